package com.raldalix.whatareyouvotingfor.entities;

import com.raldalix.whatareyouvotingfor.init.SoundEventInit;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.brain.BrainUtil;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class AllayEntity extends TameableEntity implements IAnimatable
{
	
	/**
	 * Synced countdown that both throwing paths set to 40 and func_70030_z lowers by one per call.
	 * While it is above zero, DoNothingGoal holds the entity and the "allay_drop" animation plays.
	 * When it reaches 20 on the way down, the happy sound plays.
	 */
	public static final DataParameter<Integer> DROP_TICKS = EntityDataManager.func_187226_a(AllayEntity.class, DataSerializers.field_187192_b);
	/**
	 * Synced flag that drives the sit animation and is saved as "Sitting". It is kept apart from
	 * the base class state read through func_233685_eM_, which is what DoNothingGoal checks.
	 */
	public static final DataParameter<Boolean> SITTING = EntityDataManager.func_187226_a(AllayEntity.class, DataSerializers.field_187198_h);
	/**
	 * Filter for FindItemsGoal's area searches: it keeps only item entities for which
	 * func_174874_s is false and func_70089_S is true.
	 */
	private static final Predicate<ItemEntity> ALLOWED_ITEMS = (item) -> {
	   return !item.func_174874_s() && item.func_70089_S();
	};
	
	/**
	 * One factory per entity, handed to geckolib through getFactory.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	
	public AllayEntity(EntityType<? extends AllayEntity> type, World worldIn)
	{
		super(type, worldIn);
		this.field_70765_h = new FlyingMovementController(this, 20, true);
		this.func_70903_f(false);
	}
	
	@Override
	protected void func_184651_r()
	{
		// Goals with a lower priority number win. DoNothingGoal at 0 claims MOVE, JUMP and LOOK,
		// so while it runs it blocks every later goal that needs any of those flags.
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(0, new AllayEntity.DoNothingGoal());
		this.field_70714_bg.func_75776_a(1, new AllayEntity.FindItemsGoal());
		// Speed 1.5, horizontal search range 20 and vertical search range 10 for finding a deposit
		// block.
		this.field_70714_bg.func_75776_a(2, new AllayEntity.DepositItemsGoal(1.5D, 20, 10));
		this.field_70714_bg.func_75776_a(3, new AllayEntity.ReturnWithItemsGoal());
		// Speed 1.0, with the follow distances 7.5 and 3.0.
		this.field_70714_bg.func_75776_a(4, new FollowOwnerGoal(this, 1.0D, 7.5F, 3.0F, false)
		{
			public boolean func_75250_a()
			{
		         // Following is suppressed while the main hand holds anything, so a carrying
		         // entity is left to the deposit, return or find goals.
		         return super.func_75250_a() && !AllayEntity.this.isCarrying();
		    }
		});
		this.field_70714_bg.func_75776_a(8, new AllayEntity.WanderGoal());
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(10, new LookRandomlyGoal(this));
	}

	/**
	 * All three tests must pass. The block under the item must not be field_196586_al, so items
	 * dropped on deposit blocks are not taken back. The held stack must be below its item's
	 * maximum stack size. The loose item must match the held item. Example: holding 5 of an item
	 * that stacks to 64 accepts that item; holding 64 refuses it.
	 */
	public boolean wantsToPickUp(ItemEntity itemEntityIn)
	{
		return itemEntityIn.field_70170_p.func_180495_p(itemEntityIn.func_233580_cy_().func_177977_b()).func_177230_c() != Blocks.field_196586_al && this.func_184586_b(Hand.MAIN_HAND).func_190916_E() < this.func_184586_b(Hand.MAIN_HAND).func_77973_b().func_77639_j() && itemEntityIn.func_92059_d().func_77973_b() == this.func_184586_b(Hand.MAIN_HAND).func_77973_b();
	}
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		// Opens the "looting" profiler section, which must be closed at the end of the method on
		// every path.
		this.field_70170_p.func_217381_Z().func_76320_a("looting");
		// Pickup runs only on the server, only while func_70089_S is true and field_70729_aU is
		// false, and only if the Forge mob-griefing event allows it.
		if (!this.field_70170_p.field_72995_K && this.func_70089_S() && !this.field_70729_aU && ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this))
		{
		   // Checks item entities inside the bounding box grown by 1.0 horizontally and 0.5
		   // vertically.
		   for(ItemEntity itementity : this.field_70170_p.func_217357_a(ItemEntity.class, this.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D)))
		   {
		      if (!itementity.field_70128_L && !itementity.func_92059_d().func_190926_b() && !itementity.func_174874_s() && this.wantsToPickUp(itementity))
		      {
		         // Moves one item per step from the ground stack into the main hand. wantsToPickUp
		         // is re-checked on each step so transfer stops once the held stack reaches its
		         // maximum.
		         for(int i = 0; i < itementity.func_92059_d().func_190916_E(); i++)
		         {
		            if (func_230293_i_(itementity.func_92059_d()) && this.wantsToPickUp(itementity))
		            {
			            this.func_184586_b(Hand.MAIN_HAND).func_190917_f(1);
		               itementity.func_92059_d().func_190918_g(1);
		               
			            // Once the ground stack is empty, the entity is credited with the pickup
			            // and the item entity is removed.
			            if (itementity.func_92059_d().func_190916_E() == 0)
			            {
			               this.func_233630_a_(itementity);
			               this.func_71001_a(itementity, itementity.func_92059_d().func_190916_E());
			               itementity.func_70106_y();
			            }
		            }
		         }
		      }
		   }
		}
		this.field_70170_p.func_217381_Z().func_76319_b();
	}
	
	@Override
	public void func_70030_z()
	{
		super.func_70030_z();
		
		// The sound test comes before the decrement, so starting from 40 it fires on the call that
		// sees exactly 20.
		if (this.getDropTicks() > 0)
		{
			if (this.getDropTicks() == 20)
			{
				this.func_184185_a(SoundEventInit.ALLAY_HAPPY.get(), 1.0f, 1.0f);
			}
			this.setDropTicks(this.getDropTicks()-1);
		}
	}
	
	@Override
	public void registerControllers(AnimationData data)
	{
		// One controller named "controller" with a transition length of 5, choosing animations
		// through predicate.
		data.addAnimationController(new AnimationController<IAnimatable>(this, "controller", 5, this::predicate));
	}

	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
	{
		// The checks go in priority order: sit, then drop, then carrying, then idle. Each
		// animation is set to loop.
		if (this.isSitting())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("allay_sit", true));
		}
		else if (this.getDropTicks() > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("allay_drop", true));
		}
		else if (this.isCarrying() && this.getDropTicks() == 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("allay_carrying", true));
		}
		else
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("allay_idle", true));
		}
		
		return PlayState.CONTINUE;
	}
	
	public boolean isCarrying()
	{
		// Carrying means the main hand holds a non-empty stack.
		return !this.func_184586_b(Hand.MAIN_HAND).func_190926_b();
	}
	
	@Override
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
	{
		ItemStack itemstack = player.func_184586_b(hand);
		Item item = itemstack.func_77973_b();

		// An untamed entity given item field_151106_aX always consumes one item. Taming happens
		// only on a nextInt(3) roll of 0, and only if onAnimalTame does not return true. A
		// successful tame also stops navigation, clears the target and broadcasts status byte 7; a
		// failed attempt broadcasts byte 6.
		if (!this.func_70909_n() && item == Items.field_151106_aX)
		{
			itemstack.func_190918_g(1);
			if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player))
			{
				this.func_193101_c(player);
				this.field_70699_by.func_75499_g();
				this.func_70624_b(null);
				this.field_70170_p.func_72960_a(this, (byte)7);
			}
			else
			{
				this.field_70170_p.func_72960_a(this, (byte)6);
			}

			return ActionResultType.SUCCESS;
		}
		else if (this.func_70909_n() && this.func_152114_e(player))
		{
			// The owner heals it by 1 with that item only while health is below maximum. The
			// healing spawns two particles with Gaussian speeds scaled by 0.02.
			if (item == Items.field_151106_aX && this.func_110143_aJ() < this.func_110138_aP())
			{
				this.func_70691_i(1.0F);
				itemstack.func_190918_g(1);

				for(int i = 0; i < 2; ++i) 
				{
					double xSpeed = this.field_70146_Z.nextGaussian() * 0.02D;
					double ySpeed = this.field_70146_Z.nextGaussian() * 0.02D;
					double zSpeed = this.field_70146_Z.nextGaussian() * 0.02D;
					this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), xSpeed, ySpeed, zSpeed);
				}

				return ActionResultType.SUCCESS;
			}
			else if (itemstack.func_190926_b() && !this.isCarrying())
			{
				func_233687_w_(!this.func_233685_eM_());
				this.setSitting(!this.isSitting());
			}
			else if (!field_70170_p.field_72995_K && !itemstack.func_190926_b() && !this.isCarrying())
			{
				this.func_184611_a(Hand.MAIN_HAND, new ItemStack(itemstack.func_77973_b()));
				itemstack.func_190918_g(1);
			}
			else if (!field_70170_p.field_72995_K && itemstack.func_190926_b())
			{
				this.throwItemsTowardMob(this, player, this.func_184586_b(Hand.MAIN_HAND));
				this.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_190931_a));
			}

			// SUCCESS is returned even when no inner branch matched, for example a non-empty hand
			// while the entity is carrying.
			return ActionResultType.SUCCESS;
		}
		else
		{
			return super.func_230254_b_(player, hand);
		}
	}
	
	private void throwItemsTowardMob(AllayEntity allay, LivingEntity target, ItemStack stack)
	{
		// Aims at the target's position; throwItemsTowardPos raises the aim point by one block.
		this.throwItemsTowardPos(allay, stack, target.func_213303_ch());
	}

	private void throwItemsTowardPos(AllayEntity allayEntityIn, ItemStack stackIn, Vector3d posIn)
	{
		// An empty stack does nothing, so the drop countdown does not start. Otherwise it swings
		// the off hand, starts the 40-step countdown, and tosses the stack via BrainUtil toward a
		// point one block above posIn.
		if (!stackIn.func_190926_b())
		{
			allayEntityIn.func_184609_a(Hand.OFF_HAND);
			allayEntityIn.setDropTicks(40);
			BrainUtil.func_233865_a_(allayEntityIn, stackIn, posIn.func_72441_c(0.0D, 1.0D, 0.0D));
		}
	}
	
	@Override
	public boolean func_70877_b(ItemStack stack)
	{
		// Breeding is turned off: no item counts as food, no child is created, and no mate is
		// accepted.
		return false;
	}
	
	@Override
	public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity entity)
	{
		return null;
	}
	
	@Override
	public boolean func_70878_b(AnimalEntity animal)
	{
		return false;
	}
	
	public AnimationFactory getFactory()
	{
		return this.factory;
	}
	
	@Override
	protected PathNavigator func_175447_b(World worldIn)
	{
		// Replaces the default navigator with a flying one whose func_188555_b accepts a position
		// only when the block state below it fails func_196958_f.
		FlyingPathNavigator flyingpathnavigator = new FlyingPathNavigator(this, worldIn)
		{
			public boolean func_188555_b(BlockPos pos)
			{
				return !this.field_75513_b.func_180495_p(pos.func_177977_b()).func_196958_f();
			}
		};
		flyingpathnavigator.func_75489_a(10.0D);
		flyingpathnavigator.func_192879_a(false);
		flyingpathnavigator.func_212239_d(false);
		flyingpathnavigator.func_192878_b(true);
		return flyingpathnavigator;
	}
	
	@Override
	public boolean func_225503_b_(float distance, float multiplier)
	{
	   // Returns false for any distance and multiplier.
	   return false;
	}
	
	@Override
	protected float func_70647_i()
	{
	   // One and a half times the base class value.
	   return super.func_70647_i() * 1.5F;
	}
	
	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
	   // Starts from the base mob attribute builder and overrides five attributes with 3.0, 0.2,
	   // 20.0, 2.0 and 30.0.
	   return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233822_e_, 3.0D).func_233815_a_(Attributes.field_233821_d_, 0.2F).func_233815_a_(Attributes.field_233818_a_, 20.0D).func_233815_a_(Attributes.field_233823_f_, 2.0D).func_233815_a_(Attributes.field_233819_b_, 30.0D);
	}
	
	@Override
	protected SoundEvent func_184639_G()
	{
		// Returning null means no ambient sound is played.
		return null;
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return SoundEvents.field_191267_hf;
	}
	
	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundEvents.field_191266_he;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Both synced values must be registered here, with defaults 0 and false, before the
		// getters and setters below can read or write them.
		this.field_70180_af.func_187214_a(DROP_TICKS, 0);
		this.field_70180_af.func_187214_a(SITTING, false);
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound)
	{
		super.func_213281_b(compound);
		// Only SITTING is saved. DROP_TICKS is not written, so a reloaded entity starts with the
		// registered default of 0.
		compound.func_74757_a("Sitting", this.isSitting());
	}
	
	@Override
	public void func_70037_a(CompoundNBT compound)
	{
		super.func_70037_a(compound);
		// A missing "Sitting" key reads as false.
		this.setSitting(compound.func_74767_n("Sitting"));
	}

	public int getDropTicks()
	{
		return this.field_70180_af.func_187225_a(DROP_TICKS);
	}
	
	public void setDropTicks(int dropTicks)
	{
		this.field_70180_af.func_187227_b(DROP_TICKS, dropTicks);
	}

	public boolean isSitting()
	{
		return this.field_70180_af.func_187225_a(SITTING);
	}
	
	public void setSitting(boolean sit)
	{
		this.field_70180_af.func_187227_b(SITTING, sit);
	}
	
	public boolean func_70631_g_()
	{
		// Returns false in every case.
		return false;
	}
	
	/**
	 * Flies to a nearby field_196586_al block while carrying more than one item, then drops all
	 * but one there.
	 */
	public class DepositItemsGoal extends MoveToBlockGoal 
	{
		public DepositItemsGoal(double speed, int searchRange, int verticalSearchRange) 
		{
			super(AllayEntity.this, speed, searchRange, verticalSearchRange);
		}
		
		public double func_203110_f() 
		{
			// A fixed 0.75 replaces the base goal's value.
			return 0.75D;
		}
		
		protected BlockPos func_241846_j() 
		{
			// The goal aims two blocks above the found block, so the entity hovers over it instead
			// of entering it.
			return new BlockPos(this.field_179494_b.func_177958_n(), this.field_179494_b.func_177956_o() + 2.0, this.field_179494_b.func_177952_p());
		}
		
		public boolean func_203108_i() 
		{
			// True only when field_179493_e is a multiple of 50, for example 0, 50 and 100.
			return this.field_179493_e % 50 == 0;
		}
		
		protected boolean func_179488_a(IWorldReader worldIn, BlockPos pos) 
		{
			BlockState blockstate = worldIn.func_180495_p(pos);
			// Only field_196586_al blocks are accepted as targets.
			return blockstate.func_203425_a(Blocks.field_196586_al);
		}
		
		protected int func_203109_a(CreatureEntity creature) 
		{
			// Gives 10 plus nextInt(30), a value from 10 to 39.
			return 10 + creature.func_70681_au().nextInt(30); 
		}
		
		@Override
		public void func_75246_d() {
			// The reached-target work runs before the base tick each time func_179487_f reports
			// true.
			if (this.func_179487_f()) {
				this.onReachedTarget();
			}
			super.func_75246_d();
		}
		
		protected void onReachedTarget() {
			// Respects mob griefing and re-reads the block, since it may have changed since the
			// search.
			if (ForgeEventFactory.getMobGriefingEvent(AllayEntity.this.field_70170_p, AllayEntity.this)) {
				BlockState blockstate = AllayEntity.this.field_70170_p.func_180495_p(this.field_179494_b);
				if (blockstate.func_203425_a(Blocks.field_196586_al)) {
					// Drops held count minus one, then shrinks the held stack to 1 so the kept
					// item still marks what to collect. Example: holding 12 drops 11 and keeps 1.
					// After that, the "more than one" checks stop the goal.
					AllayEntity.this.dropItem(new ItemStack(AllayEntity.this.func_184586_b(Hand.MAIN_HAND).func_77973_b(), AllayEntity.this.func_184586_b(Hand.MAIN_HAND).func_190916_E() - 1));
					AllayEntity.this.setDropTicks(40);
					AllayEntity.this.func_184614_ca().func_190920_e(1);
					AllayEntity.this.field_70170_p.func_175641_c(this.field_179494_b, blockstate.func_177230_c(), 0, 0);
				}
			}
		}
		
		public boolean func_75250_a()
		{
			// Needs more than one held item. With exactly one, the entity keeps that item as its
			// collection marker.
			return !AllayEntity.this.func_70608_bn() && super.func_75250_a() && AllayEntity.this.isCarrying() && AllayEntity.this.func_184614_ca().func_190916_E() > 1;
		}
		
		public boolean func_75253_b()
		{
			return super.func_75253_b() && AllayEntity.this.isCarrying() && AllayEntity.this.func_184614_ca().func_190916_E() > 1;
		}
		
		public void func_75249_e()
		{
			// Clears SITTING when depositing starts. The base sit state used by DoNothingGoal is
			// left unchanged.
			AllayEntity.this.setSitting(false);
			super.func_75249_e();
		}
	}

	/**
	 * Has no tick body. It exists only to hold the MOVE, JUMP and LOOK flags while the base sit
	 * state is on or a drop countdown runs, which idles lower-priority goals.
	 */
	class DoNothingGoal extends Goal
	{
		public DoNothingGoal()
		{
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}
		
		public boolean func_75250_a()
		{
			return AllayEntity.this.func_233685_eM_() || AllayEntity.this.getDropTicks() > 0;
		}
	}
	
	class FindItemsGoal extends Goal
	{
		public FindItemsGoal()
		{
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}
		
		/**
		 * Returns whether the EntityAIBase should begin execution.
		 */
		public boolean func_75250_a()
		{
			// An empty hand means nothing can match in wantsToPickUp, so the search is skipped.
			if (AllayEntity.this.func_184582_a(EquipmentSlotType.MAINHAND).func_190926_b())
			{
				return false;
			}
			
			// Searches only with no target set, and only on one nextInt(5) roll in five, which
			// keeps the area scan infrequent.
			if (AllayEntity.this.func_70638_az() == null)
			{
		        if (AllayEntity.this.func_70681_au().nextInt(5) != 0)
		        {
		           return false;
		        }
		        
				// Scans the bounding box grown by 12.5 horizontally and 8.0 vertically, keeping
				// items that pass ALLOWED_ITEMS.
				List<ItemEntity> list = AllayEntity.this.field_70170_p.func_175647_a(ItemEntity.class, AllayEntity.this.func_174813_aQ().func_72314_b(12.5D, 8.0D, 12.5D), AllayEntity.ALLOWED_ITEMS);
				boolean canPickup = false;
				
				for (int i = 0; i < list.size(); i++)
				{
					if (AllayEntity.this.wantsToPickUp(list.get(i)))
					{
						canPickup = true;
					}
				}
				
				return canPickup && !list.isEmpty();
			}
			else
			{
				return false;
			}
	    }
		
		public void func_75246_d()
		{
			// No continue check is overridden, so the base Goal re-runs the start test. Each tick
			// rescans and repaths at speed 1.2 to the first matching item in the list. get() has a
			// match because canPickup was set by the same filter.
			List<ItemEntity> list = AllayEntity.this.field_70170_p.func_175647_a(ItemEntity.class, AllayEntity.this.func_174813_aQ().func_72314_b(12.5D, 8.0D, 12.5D), AllayEntity.ALLOWED_ITEMS);
			boolean canPickup = false;
			
			for (int i = 0; i < list.size(); i++)
			{
				if (AllayEntity.this.wantsToPickUp(list.get(i)))
				{
					canPickup = true;
				}
			}
			
			if (canPickup && !list.isEmpty())
			{
				// Flies to the first listed item that it wants.
				AllayEntity.this.func_70661_as().func_75497_a(list.stream().filter(AllayEntity.this::wantsToPickUp).findFirst().get(), 1.2F);
			}
	    }
		
		/**
		 * Execute a one shot task or start executing a continuous task
		 */
		public void func_75249_e()
		{
			// Repeats the tick's search on start so movement begins at once instead of one tick
			// later.
			List<ItemEntity> list = AllayEntity.this.field_70170_p.func_175647_a(ItemEntity.class, AllayEntity.this.func_174813_aQ().func_72314_b(12.5D, 8.0D, 12.5D), AllayEntity.ALLOWED_ITEMS);
			boolean canPickup = false;
			
			for (int i = 0; i < list.size(); i++)
			{
				if (AllayEntity.this.wantsToPickUp(list.get(i)))
				{
					canPickup = true;
				}
			}
			
			if (canPickup && !list.isEmpty())
			{
				AllayEntity.this.func_70661_as().func_75497_a(list.stream().filter(AllayEntity.this::wantsToPickUp).findFirst().get(), 1.2F);
			}
		}
	}
	
	/**
	 * Brings surplus items back to the owner, keeping one item as the collection marker.
	 */
	class ReturnWithItemsGoal extends Goal
	{
		public ReturnWithItemsGoal()
		{
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}
		
		public void func_75246_d()
		{
			super.func_75246_d();
			AllayEntity mob = AllayEntity.this;
			LivingEntity owner = AllayEntity.this.func_70902_q();
			
			// Beyond 2.5 blocks it paths to the owner at speed 1.5. Within 2.5 it throws held
			// count minus one and keeps one. Example: holding 8 throws 7 and keeps 1, and the
			// continue test then ends the goal.
			if (mob.func_70032_d(owner) > 2.5D)
			{
				mob.func_70661_as().func_75497_a(owner, 1.5D);
			}
			else
			{
				mob.throwItemsTowardMob(mob, owner, new ItemStack(mob.func_184586_b(Hand.MAIN_HAND).func_77973_b(), mob.func_184586_b(Hand.MAIN_HAND).func_190916_E()-1));
				mob.func_184614_ca().func_190920_e(1);
			}
		}
		
		public boolean func_75250_a()
		{
			// Starts on a one-in-50 roll, only with a live owner closer than 30 and more than one
			// held item.
			return AllayEntity.this.field_70146_Z.nextInt(50) == 0 && AllayEntity.this.func_70902_q() != null && AllayEntity.this.func_70902_q().func_70089_S() && AllayEntity.this.func_70032_d(AllayEntity.this.func_70902_q()) < 30.0F && AllayEntity.this.isCarrying() && AllayEntity.this.func_184614_ca().func_190916_E() > 1;
		}
		
		public boolean func_75253_b()
		{
			// Continuing drops the random roll and the 30-block limit, so a started return keeps
			// going while the owner lives.
			return AllayEntity.this.func_70902_q() != null && AllayEntity.this.func_70902_q().func_70089_S() && AllayEntity.this.isCarrying() && AllayEntity.this.func_184614_ca().func_190916_E() > 1;
		}
	}
	
	class WanderGoal extends Goal
	{
		WanderGoal()
		{
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a()
		{
			// Starts only when the navigator reports func_75500_f, and then only on one roll in
			// ten.
			return AllayEntity.this.field_70699_by.func_75500_f() && AllayEntity.this.field_70146_Z.nextInt(10) == 0;
		}

		public boolean func_75253_b()
		{
			// Continues while the navigator reports func_226337_n_.
			return AllayEntity.this.field_70699_by.func_226337_n_();
		}

		public void func_75249_e()
		{
			Vector3d vector3d = this.findPos();
			// If no position is found, no path is set and the navigator stays as it was.
			if (vector3d != null)
			{
				// Paths to the chosen position with 1 passed to func_179680_a, at speed 1.0.
				AllayEntity.this.field_70699_by.func_75484_a(AllayEntity.this.field_70699_by.func_179680_a(new BlockPos(vector3d), 1), 1.0D);
			}

		}

		@Nullable
		private Vector3d findPos()
		{
		   // Searches around the direction given by func_70676_i(0.0F), limited to an angle of pi
		   // over 2.
		   Vector3d vector3d = AllayEntity.this.func_70676_i(0.0F);
		      
		   // First tries a spread of 8 and 7. If that gives null, it falls back to a second search
		   // with 8, 4 and -2. Either search can still return null.
		   Vector3d vector3d2 = RandomPositionGenerator.func_226340_a_(AllayEntity.this, 8, 7, vector3d, ((float)Math.PI / 2F), 2, 1);
		      
		   return vector3d2 != null ? vector3d2 : RandomPositionGenerator.func_226338_a_(AllayEntity.this, 8, 4, -2, vector3d, ((float)Math.PI / 2F));
		}
	}

	@Nullable
	public ItemEntity dropItem(IItemProvider itemIn)
	{
		// The overloads chain down to the ItemStack and float version. The int offset is widened
		// to a float y offset.
		return this.dropItem(itemIn, 0);
	}

	@Nullable
	public ItemEntity dropItem(IItemProvider itemIn, int offset)
	{
		return this.dropItem(new ItemStack(itemIn), offset);
	}

	@Nullable
	public ItemEntity dropItem(ItemStack droppedItem)
	{
		return this.dropItem(droppedItem, 0.0F);
	}

	@Nullable
	public ItemEntity dropItem(ItemStack droppedItem, float yOffset)
	{
		// Returns null for an empty stack and on the client, so callers must allow for null.
		if (droppedItem.func_190926_b())
		{
			return null;
		}
		else if (this.field_70170_p.field_72995_K)
		{
			return null;
		}
		else
		{
			// Spawns at the entity's position raised by yOffset and calls func_174869_p on the new
			// item entity.
			ItemEntity itementity = new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_() + yOffset, this.func_226281_cx_(), droppedItem);
			itementity.func_174869_p();
			// When captureDrops returns a list, the item is added to it instead of being spawned
			// into the world.
			if (this.captureDrops() != null) this.captureDrops().add(itementity);
			else this.field_70170_p.func_217376_c(itementity);
			// Motion is zeroed so the item falls straight down instead of scattering.
			itementity.func_213293_j(0, 0, 0);
			return itementity;
		}
	}
}
