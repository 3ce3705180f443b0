/*
 * Defines a flying tameable mob whose behavior rests on two synced values in the entity's data
 * manager: a grumpy countdown and a sitting flag. The goals, the animation predicate and the
 * ambient sound all read these values. The update override sets the countdown to 20 when an owner
 * exists and a monster could spawn at the entity's position, then lowers it by one, so it stays
 * positive while that holds. A positive countdown, or the state read by func_233685_eM_, lets
 * DoNothingGoal hold the movement flags at priority 0. Taming, healing and sit toggling all go
 * through the player interaction override.
 */
package com.raldalix.whatareyouvotingfor.entities;

import com.raldalix.whatareyouvotingfor.init.SoundEventInit;

import java.util.EnumSet;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GlareEntity extends TameableEntity implements IAnimatable {
    /**
     * Synced countdown, registered with default 0 in func_70088_a. Any positive value selects the
     * grumpy animation and ambient sound and starts DoNothingGoal.
     */
    public static final DataParameter<Integer> GRUMPY_TICKS = EntityDataManager.func_187226_a(GlareEntity.class,
            DataSerializers.field_187192_b);
    /**
     * Synced flag, registered with default false and saved under the "Sitting" key. The owner's
     * interaction flips it together with func_233687_w_.
     */
    public static final DataParameter<Boolean> SITTING = EntityDataManager.func_187226_a(GlareEntity.class, DataSerializers.field_187198_h);

    /**
     * Animation state holder that getFactory hands back to GeckoLib.
     */
    AnimationFactory factory = new AnimationFactory(this);

    public GlareEntity(EntityType<? extends GlareEntity> type, World worldIn) {
        super(type, worldIn);
        // Swaps in a flying movement controller to pair with the flying navigator built in
        // func_175447_b.
        this.field_70765_h = new FlyingMovementController(this, 20, true);
        this.func_70903_f(false);
    }


    /**
     * Allows spawning only when the cavesandcliffs mod is loaded, the block below pos is that
     * mod's moss_block, and func_226659_b_ at pos with 0 exceeds 8. The mod check comes first, so
     * the registry lookup and block test are skipped when the mod is absent.
     */
    public static boolean checkMossySpawnRules(EntityType<GlareEntity> entry, IWorld worldIn, SpawnReason reason, BlockPos pos, Random random) {
        return ModList.get().isLoaded("cavesandcliffs") && worldIn.func_180495_p(pos.func_177977_b()).func_203425_a((Block)ForgeRegistries.BLOCKS.getValue(new ResourceLocation("cavesandcliffs", "moss_block"))) && worldIn.func_226659_b_(pos, 0) > 8;
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        // DoNothingGoal at 0 holds MOVE, JUMP and LOOK. While it is active, the MOVE-flagged
        // darkness and wander goals cannot start.
        this.field_70714_bg.func_75776_a(0, new DoNothingGoal());
        // FlyToDarknessGoal only starts once an owner exists and the navigator is idle.
        this.field_70714_bg.func_75776_a(2, new FlyToDarknessGoal());
        this.field_70714_bg.func_75776_a(1, new FollowOwnerGoal(this, 1.0D, 7.5F, 3.0F, false));

        this.field_70714_bg.func_75776_a(8, new GlareEntity.WanderGoal());
        this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(10, new LookRandomlyGoal(this));
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        // On the client canMonsterSpawn is always false, so only the server refreshes the
        // countdown; the data manager carries the value to clients.
        if (this.func_70902_q() != null && this.canMonsterSpawn(this.func_233580_cy_())) {
            this.setGrumpyTicks(20);
        }
        Vector3d motion = this.func_213322_ci();
        // Takes the length of the x/z motion only. For example, motion (0.3, y, 0.4) gives 0.5.
        float horizontalSpeed = MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);

        // The fly sound plays at most once per 20 counts of field_70173_aa, and only above 0.1
        // horizontal speed.
        if (horizontalSpeed > 0.1 && this.field_70173_aa % 20 == 0) {
            this.func_184185_a(SoundEventInit.GLARE_FLY.get(), 0.5F, this.func_70647_i());
        }

        // When rising with no horizontal speed at all, motion is replaced by a slight downward
        // drift, so a hovering glare sinks instead of climbing straight up.
        if(this.func_213322_ci().field_72448_b > 0 && horizontalSpeed == 0){
            this.func_213293_j(0,-0.025,0);
        }
        // This decrement comes after the refresh, so while the spawn condition holds, other code
        // sees 19. Once the condition fails, the value reaches 0 after 19 more calls.
        if(this.getGrumpyTicks() > 0){
            this.setGrumpyTicks(this.getGrumpyTicks()-1);
        }
    }

    public boolean canMonsterSpawn(BlockPos blockpos) {
        // Returning false on the client also keeps the ServerWorld cast from running on a client
        // world.
        return !(this.field_70170_p.field_72995_K) && MonsterEntity.func_223323_a((ServerWorld) this.field_70170_p, blockpos, this.field_70146_Z);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers one controller with transition length 5, driven by predicate on every
        // animation update.
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Grumpy takes precedence over movement. Otherwise a limb swing strictly between -0.15 and
        // 0.15 counts as idle, so exactly 0.15 plays the fly loop.
        if (this.getGrumpyTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("glare_grumpy", true));
        } else {
            if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("glare_idle", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("glare_fly", true));
                return PlayState.CONTINUE;
            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        Item item = itemstack.func_77973_b();

        // Each taming attempt uses up one item. Success needs a 1-in-3 roll and a Forge tame event
        // that is not cancelled (cancelled returns true). Success and failure broadcast different
        // entity event bytes.
        if (!this.func_70909_n() && item == Items.field_222112_pR) {
            itemstack.func_190918_g(1);
            if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.func_193101_c(player);
                // Drops the current path and clears the target through func_70624_b, so the newly
                // tamed mob does not carry on with its old movement.
                this.field_70699_by.func_75499_g();
                this.func_70624_b(null);
                this.field_70170_p.func_72960_a(this, (byte)7);
            } else {
                this.field_70170_p.func_72960_a(this, (byte)6);
            }

            return ActionResultType.SUCCESS;
        }
        // Only the owner reaches this branch. The healing item heals 1 point and is used up only
        // below max health. Any other item, including the healing item at full health, toggles
        // both sit states.
        if(this.func_70909_n() && func_152114_e(player)){
            if(item == Items.field_221634_ae && func_110143_aJ() < func_110138_aP()){
                this.func_70691_i(1.0F);
                itemstack.func_190918_g(1);
                this.func_184185_a(SoundEvents.field_232699_cR_, 1.0F, 1.5F);
                // Spawns two particles with small Gaussian velocities, each axis scaled by 0.02.
                for (int i = 0; i < 2; ++i)
                {
                    double xSpeed = this.field_70146_Z.nextGaussian() * 0.02D;
                    double ySpeed = this.field_70146_Z.nextGaussian() * 0.02D;
                    double zSpeed = this.field_70146_Z.nextGaussian() * 0.02D;
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), xSpeed, ySpeed, zSpeed);
                }
                return ActionResultType.SUCCESS;
            }else{
                this.func_233687_w_(!this.func_233685_eM_());
                this.setSitting(!this.isSitting());
                return ActionResultType.SUCCESS;
            }
        }

        // Non-owners, and untamed players holding other items, fall through to the parent
        // handling.
        return super.func_230254_b_(player, hand);
    }

    /**
     * Returns false for every stack, so no item passes this check.
     */
    public boolean func_70877_b(ItemStack itemStack) {
        return false;
    }

    /**
     * Rejects every other animal.
     */
    public boolean func_70878_b(AnimalEntity animal) {
        return false;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * When the navigator is idle, a 1-in-10 roll per check lets the entity wander toward a random
     * spot ahead of its look direction. The goal keeps running while the navigator reports a path
     * in progress.
     */
    class WanderGoal extends Goal {
        WanderGoal() {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            return GlareEntity.this.field_70699_by.func_75500_f() && GlareEntity.this.field_70146_Z.nextInt(10) == 0;
        }

        public boolean func_75253_b() {
            return GlareEntity.this.field_70699_by.func_226337_n_();
        }

        public void func_75249_e() {
            @Nullable
            Vector3d vector3d = this.findPos();
            // A null position leaves the navigator untouched, so the goal ends on its next
            // continue check.
            if (vector3d != null) {
                GlareEntity.this.field_70699_by.func_75484_a(GlareEntity.this.field_70699_by.func_179680_a(new BlockPos(vector3d), 1), 1.0D);
            }

        }

        @Nullable
        private Vector3d findPos() {
            Vector3d lookVec = GlareEntity.this.func_70676_i(0.0F);
            // The angle is π/2 radians, so the search is limited to a 90° cone around
            // the look direction. If that search finds nothing, a second search with different
            // vertical bounds is tried.
            Vector3d target = RandomPositionGenerator.func_226340_a_(GlareEntity.this, 8, 7, lookVec, ((float)Math.PI / 2F), 2, 1);
            return target != null ? target : RandomPositionGenerator.func_226338_a_(GlareEntity.this, 8, 4, -2, lookVec, ((float)Math.PI / 2F));
        }
    }

    /**
     * Has no tick logic of its own. Holding MOVE, JUMP and LOOK is enough to block any other goal
     * that needs those flags while the entity is grumpy or in the func_233685_eM_ state.
     */
    private class DoNothingGoal extends Goal{
        public DoNothingGoal() {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        public boolean func_75250_a() {
            return GlareEntity.this.getGrumpyTicks() > 0 || GlareEntity.this.func_233685_eM_();
        }
    }

    /**
     * Moves to a nearby random spot, preferring one where a monster could spawn, and gives up
     * after 600 ticks of running.
     */
    class FlyToDarknessGoal extends Goal {
        /**
         * Counts func_75246_d calls since the goal started. It is reset to 0 in func_75251_c, so
         * every run gets the full 600.
         */
        public int activeTicks = 0;
        FlyToDarknessGoal() {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            return GlareEntity.this.func_70902_q() != null &&
                    GlareEntity.this.field_70699_by.func_75500_f();
        }

        public boolean func_75253_b() {
            return GlareEntity.this.field_70699_by.func_226337_n_();
        }

        public void func_75249_e() {
            @Nullable
            Vector3d vector3d = this.findPos();
            if (vector3d != null) {
                GlareEntity.this.field_70699_by.func_75484_a(GlareEntity.this.field_70699_by.func_179680_a(new BlockPos(vector3d), 1), 1.0D);
            } else {
                // With no candidate, this still calls func_75251_c, so the counter is reset.
                this.func_75251_c();
            }
        }

        public void func_75246_d() {
            this.activeTicks++;
            // An exact comparison is enough because the counter rises by one per call and is reset
            // on stop.
            if(this.activeTicks==600){
                GlareEntity.this.field_70699_by.func_75499_g();
                this.func_75251_c();
            }
        }

        public void func_75251_c(){
            super.func_75251_c();
            this.activeTicks = 0;
        }

        @Nullable
        private Vector3d findPos() {
            Vector3d target = RandomPositionGenerator.func_191377_b(GlareEntity.this, 5, 2);
            // If the first candidate is non-null and a monster could spawn there, it is the
            // result. Otherwise a second candidate is drawn and returned without the spawn check.
            return target != null && GlareEntity.this.canMonsterSpawn(new BlockPos(target.field_72450_a, target.field_72448_b, target.field_72449_c)) ? target : RandomPositionGenerator.func_191377_b(GlareEntity.this, 5, 2);
        }
    }

    /**
     * Builds a flying navigator where a position counts as valid only if the block below it fails
     * the func_196958_f test.
     */
    protected PathNavigator func_175447_b(World worldIn) {
        FlyingPathNavigator flyingpathnavigator = new FlyingPathNavigator(this, worldIn) {

            public boolean func_188555_b(BlockPos pos) {
                return !this.field_75513_b.func_180495_p(pos.func_177977_b()).func_196958_f();
            }
        };
        flyingpathnavigator.func_75489_a(10.0F);
        flyingpathnavigator.func_192879_a(false);
        flyingpathnavigator.func_212239_d(false);
        flyingpathnavigator.func_192878_b(true);
        return flyingpathnavigator;
    }

    /**
     * Adds five attribute values on top of MobEntity's defaults.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233822_e_, 3.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.2F)
                .func_233815_a_(Attributes.field_233818_a_, 15.0D)
                .func_233815_a_(Attributes.field_233823_f_, 2.0D)
                .func_233815_a_(Attributes.field_233819_b_, 30.0D);
    }

    public int func_70627_aG() {
        return 60;
    }

    @Nullable
    protected SoundEvent func_184639_G() {
        // The ambient sound plays only while grumpy; null keeps the entity silent otherwise.
        return this.getGrumpyTicks() > 0? SoundEventInit.GLARE_GRUMPY.get() : null;
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187577_bU;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187571_bR;
    }

    /**
     * Returns false without calling the parent, so the inherited handling is skipped for every
     * distance and multiplier.
     */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both keys must be registered here before the getters below are used. Their defaults are
        // a countdown of 0 and not sitting.
        this.field_70180_af.func_187214_a(GRUMPY_TICKS, 0);
        this.field_70180_af.func_187214_a(SITTING, false);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Only the sitting flag is saved. The grumpy countdown starts again at 0 after a reload.
        compound.func_74757_a("Sitting", this.isSitting());
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // A missing "Sitting" key reads as false.
        this.setSitting(compound.func_74767_n("Sitting"));
    }

    public int getGrumpyTicks() {
        return this.field_70180_af.func_187225_a(GRUMPY_TICKS);
    }

    public void setGrumpyTicks(int ticks) {
        this.field_70180_af.func_187227_b(GRUMPY_TICKS, ticks);
    }

    public boolean isSitting() {
        return this.field_70180_af.func_187225_a(SITTING);
    }
    public void setSitting(boolean sitting){
        this.field_70180_af.func_187227_b(SITTING, sitting);
    }

    @Nullable
    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity entity) {
        // Returns null for every partner, so no offspring is produced through this path.
        return null;
    }

    @Override
    public boolean func_70631_g_() {
        // Always false, whatever state the entity is in.
        return false;
    }
}
