/*
 * Defines a copper golem mob whose oxidization level (0 to 3) slows it, changes its name and
 * animations, and stops it entirely at level 3. Three synced integers (the button-press timer, the
 * head-spin timer and the oxidization level) are shared by the update method, the AI goals and the
 * animation predicate. The update method randomly raises oxidization and counts both timers down;
 * the goals start the timers; the predicate reads them to pick an animation. An axe or a lightning
 * strike lowers oxidization, and only the level is saved.
 */
package com.raldalix.whatareyouvotingfor.entities;

import com.raldalix.whatareyouvotingfor.init.BlockInit;
import com.raldalix.whatareyouvotingfor.init.SoundEventInit;

import java.util.EnumSet;

import net.minecraft.block.AbstractButtonBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.util.text.event.ClickEvent;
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

public class CopperGolemEntity extends GolemEntity implements IAnimatable {
    /**
     * Both timers count down by one per update while above zero; getters return the raw synced
     * value, unlike OXIDIZATION, which is clamped on read.
     */
    public static final DataParameter<Integer> PRESS_BUTTON_TICKS = EntityDataManager.func_187226_a(CopperGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> HEAD_SPIN_TICKS = EntityDataManager.func_187226_a(CopperGolemEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> OXIDIZATION = EntityDataManager.func_187226_a(CopperGolemEntity.class, DataSerializers.field_187192_b);
    AnimationFactory factory = new AnimationFactory(this);

    public CopperGolemEntity(EntityType<? extends CopperGolemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Lower numbers win when goals compete for the same flags. The priority-0 goal claims
     * movement, jumping and looking at level 3, which shuts out the walking and button goals.
     */
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new DoNothingGoal());
        this.field_70714_bg.func_75776_a(2, new CopperGolemEntity.PressButtonGoal(1.0D, 15, 5));
        this.field_70714_bg.func_75776_a(5, new SpinHeadGoal());
        this.field_70714_bg.func_75776_a(8, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(10, new LookRandomlyGoal(this));
    }

    /**
     * Oxidization only advances on the server, one level at a time, and stops at 3. Both timers
     * are floored at zero. The attribute set below is the one createAttributes gives a base of
     * 0.25; each call resets it from the current level, so scraping or lightning restores it on
     * the next update.
     */
    public void func_70030_z() {
        super.func_70030_z();
        // If called once per tick at 20 ticks per second, 288000 calls average 14400 seconds,
        // matching the note.
        if (!this.field_70170_p.field_72995_K && this.getOxidization() < 3 && this.field_70146_Z.nextInt(288000) == 0) { //Roughly 4 hours
            this.setOxidization(this.getOxidization() + 1);
        }
        if (this.getPressButtonTicks() > 0) {
            this.setPressButtonTicks(this.getPressButtonTicks() - 1);
        }
        if (this.getHeadSpinTicks() > 0) {
            this.setHeadSpinTicks(this.getHeadSpinTicks() - 1);
        }
        if (getOxidization() == 1) {
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.2F);
        } else if (getOxidization() == 2) {
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.15F);
        } else if (getOxidization() == 3) {
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.0F);
        } else {
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.25F);
        }
    }

    /**
     * A custom name wins, with click actions stripped. Otherwise levels 1 to 3 get their oxidized
     * name and level 0 falls back to the type name.
     */
    public ITextComponent func_200200_C_() {
        ITextComponent itextcomponent = this.func_200201_e();
        return (itextcomponent != null ? CopperGolemEntity.removeAction(itextcomponent) : (getOxidization() > 0 ? getOxidizationName() : this.func_225513_by_()));
    }

    /**
     * The final branch covers level 3; the naming method only calls this when the level is above
     * 0.
     */
    public String getOxidizationNameId() {
        if (getOxidization() == 1) {
            return Util.func_200697_a("entity", new ResourceLocation("exposed_copper_golem"));
        } else if (getOxidization() == 2) {
            return Util.func_200697_a("entity", new ResourceLocation("weathered_copper_golem"));
        } else {
            return Util.func_200697_a("entity", new ResourceLocation("oxidized_copper_golem"));
        }
    }

    public ITextComponent getOxidizationName() {
        return new TranslationTextComponent(this.getOxidizationNameId());
    }

    /**
     * Levels 0 and 3 both yield an empty prefix. The predicate handles level 3 before using a
     * prefix, so the empty prefix there only selects the plain animations for level 0.
     */
    public String oxidizationPrefix() {
        if (getOxidization() == 1) {
            return "exposed_";
        } else if (getOxidization() == 2) {
            return "weathered_";
        } else {
            return "";
        }
    }

    protected ITextComponent func_225513_by_() {
        return this.func_200600_R().func_212546_e();
    }

    /**
     * Copies the component with its click event set to null, then appends copies of each sibling
     * treated the same way, so no nested part keeps a click action.
     */
    private static ITextComponent removeAction(ITextComponent textComponent) {
        IFormattableTextComponent iformattabletextcomponent =
                textComponent.func_230531_f_().func_230530_a_(textComponent.func_150256_b().func_240715_a_((ClickEvent) null));

        for (ITextComponent itextcomponent : textComponent.func_150253_a()) {
            iformattabletextcomponent.func_230529_a_(CopperGolemEntity.removeAction(itextcomponent));
        }

        return iformattabletextcomponent;
    }

    /**
     * An axe removes one level per use, costs the item one durability point, and fires the break
     * callback for that hand. At level 0 the axe falls through to the parent's handling.
     */
    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        if (this.getOxidization() > 0 && player.func_184586_b(hand).func_77973_b() instanceof AxeItem) {
            this.setOxidization(this.getOxidization() - 1);
            this.func_184185_a(SoundEvents.field_203255_y, 1.0F, 1.0F);
            player.func_184586_b(hand).func_222118_a(1, player, (entity) -> {
                entity.func_213334_d(hand);
            });
            for(int i = 0; i < 10; ++i) {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197624_q, this.func_226282_d_(0.5D), this.func_226279_cv_(), this.func_226287_g_(0.5D), 0.0D, 0.0D, 0.0D);
            }
            return ActionResultType.SUCCESS;
        } else {
            return super.func_230254_b_(player, hand);
        }
    }

    /**
     * Lightning resets oxidization to 0 in one step, however far it had gone.
     */
    public void func_241841_a(ServerWorld world, LightningBoltEntity lightningBolt) {
        super.func_241841_a(world, lightningBolt);
        this.setOxidization(0);
        for(int i = 0; i < 10; ++i) {
            this.field_70170_p.func_195594_a(ParticleTypes.field_197624_q, this.func_226282_d_(0.5D), this.func_226279_cv_(), this.func_226287_g_(0.5D), 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Returns the air value unchanged instead of the parent's result.
     */
    protected int func_70682_h(int air) {
        return air;
    }

    /**
     * A single controller with a 5-tick transition, driven by the predicate below.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    /**
     * Earlier branches win. At level 3 the frozen animation shows even while a timer runs. Button
     * pressing outranks head spinning. Otherwise a limb swing of 0.1 picks idle and 0.3 picks
     * walk.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        if (getOxidization() == 3) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("copper_golem_oxidized", true));
        } else if (this.getPressButtonTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(oxidizationPrefix() + "copper_golem_press_button", true));
        } else if (this.getHeadSpinTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(oxidizationPrefix() + "copper_golem_head_spin", true));
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(oxidizationPrefix() + "copper_golem_idle", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(oxidizationPrefix() + "copper_golem_walk", true));
        }
        return PlayState.CONTINUE;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * The speed base of 0.25 here matches the value the update method uses for level 0.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233820_c_, 0.5F).func_233815_a_(Attributes.field_233821_d_, 0.25F).func_233815_a_(Attributes.field_233818_a_, 30.0F).func_233815_a_(Attributes.field_233823_f_, 2.0F).func_233815_a_(Attributes.field_233819_b_, 30.0F);
    }

    /**
     * Scales the parent's value by 1.5; for example, 1.0 becomes 1.5.
     */
    protected float func_70647_i() {
        return super.func_70647_i() * 1.5F;
    }

    protected SoundEvent func_184639_G() {
        return null;
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return SoundEvents.field_187602_cF;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187599_cE;
    }

    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Volume is 0.5. The pitch is 1.0 plus the difference of two random floats times 0.2, so
        // it stays between 0.8 and 1.2.
        this.func_184185_a(SoundEventInit.COPPER_GOLEM_STEP.get(), 0.5F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
    }

    /**
     * Returns false without calling the parent, so the parent's fall handling is skipped.
     */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    /**
     * All three synced values must be registered here, each starting at 0, before any getter or
     * setter reads them.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(PRESS_BUTTON_TICKS, 0);
        this.field_70180_af.func_187214_a(HEAD_SPIN_TICKS, 0);
        this.field_70180_af.func_187214_a(OXIDIZATION, 0);
    }

    /**
     * Only the level is written; both timers restart at 0 after a reload.
     */
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("Oxidization", this.getOxidization());
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // A missing key reads as 0; an out-of-range value is stored as is and clamped when read.
        this.setOxidization(compound.func_74762_e("Oxidization"));
    }

    public int getOxidization() {
        // Clamps on read, so a stored 5 reads as 3 and a stored -1 as 0.
        return MathHelper.func_76125_a(this.field_70180_af.func_187225_a(OXIDIZATION), 0, 3);
    }

    public void setOxidization(int oxidization) {
        this.field_70180_af.func_187227_b(OXIDIZATION, oxidization);
    }

    public int getPressButtonTicks() {
        return this.field_70180_af.func_187225_a(PRESS_BUTTON_TICKS);
    }

    public void setPressButtonTicks(int ticks) {
        this.field_70180_af.func_187227_b(PRESS_BUTTON_TICKS, ticks);
    }

    public int getHeadSpinTicks() {
        return this.field_70180_af.func_187225_a(HEAD_SPIN_TICKS);
    }

    public void setHeadSpinTicks(int ticks) {
        this.field_70180_af.func_187227_b(HEAD_SPIN_TICKS, ticks);
    }

    public boolean func_70631_g_() {
        return false;
    }

    /**
     * Walks toward an unpowered copper button, waits a delay that depends on the level, then
     * presses it.
     */
    public class PressButtonGoal extends MoveToBlockGoal {
        protected int ticksWaited;

        public PressButtonGoal(double speed, int searchRange, int verticalSearchRange) {
            super(CopperGolemEntity.this, speed, searchRange, verticalSearchRange);
        }

        /**
         * The squared distance at which the golem counts as having reached the button.
         */
        public double func_203110_f() {
            return 2.5D;
        }

        /**
         * Whether the path to the target should be recomputed this tick
         */
        public boolean func_203108_i() {
            // Recomputes the path only when the goal's counter is a multiple of 100.
            return this.field_179493_e % 100 == 0;
        }

        /**
         * Waits between 10 and 19 ticks before searching again.
         */
        protected int func_203109_a(CreatureEntity creature) {
            return 10 + creature.func_70681_au().nextInt(10);
        }

        /**
         * Return true to set given position as destination
         */
        protected boolean func_179488_a(IWorldReader worldIn, BlockPos pos) {
            BlockState blockstate = worldIn.func_180495_p(pos);
            // Only unpowered copper buttons qualify, so a button that is already pressed is
            // skipped.
            return blockstate.func_203425_a(BlockInit.COPPER_BUTTON.get()) && !blockstate.func_177229_b(AbstractButtonBlock.field_176584_b);
        }

        /**
         * Each branch counts ticks once the golem stands at the target. Below the threshold it
         * starts the press animation if that timer has run out, then counts up. At the threshold
         * the post-increment comparison is true only once, so the sound plays a single time, while
         * onReachedTarget runs on every later tick. The thresholds are 25 for level 1, 30 for
         * level 2, and 20 otherwise; the animation timers are 30, 40 and 25.
         */
        public void func_75246_d() {
            if (CopperGolemEntity.this.getOxidization() == 1) {
                if (this.func_179487_f()) {
                    if (this.ticksWaited >= 25) {
                        if (this.ticksWaited++ == 25) {
                            CopperGolemEntity.this.func_184185_a(SoundEvents.field_187839_fV, 1.0F, 1.0F);
                        }
                        this.onReachedTarget();
                    } else {
                        if (CopperGolemEntity.this.getPressButtonTicks() <= 0) {
                            CopperGolemEntity.this.setPressButtonTicks(30);
                        }
                        this.ticksWaited++;
                    }
                }
            } else if (CopperGolemEntity.this.getOxidization() == 2) {
                if (this.func_179487_f()) {
                    if (this.ticksWaited >= 30) {
                        if (this.ticksWaited++ == 30) {
                            CopperGolemEntity.this.func_184185_a(SoundEvents.field_187839_fV, 1.0F, 1.0F);
                        }
                        this.onReachedTarget();
                    } else {
                        if (CopperGolemEntity.this.getPressButtonTicks() <= 0) {
                            CopperGolemEntity.this.setPressButtonTicks(40);
                        }
                        this.ticksWaited++;
                    }
                }
            } else {
                if (this.func_179487_f()) {
                    if (this.ticksWaited >= 20) {
                        if (this.ticksWaited++ == 20) {
                            CopperGolemEntity.this.func_184185_a(SoundEvents.field_187839_fV, 1.0F, 1.0F);
                        }
                        this.onReachedTarget();
                    } else {
                        if (CopperGolemEntity.this.getPressButtonTicks() <= 0) {
                            CopperGolemEntity.this.setPressButtonTicks(25);
                        }
                        this.ticksWaited++;
                    }
                }
            }
            // Runs after the level-specific logic every tick, so movement and path updates still
            // proceed.
            super.func_75246_d();
        }

        /**
         * The block is re-read because the button may have changed since it was chosen. The press
         * is also skipped when the mob-griefing event denies it.
         */
        protected void onReachedTarget() {
            if (ForgeEventFactory.getMobGriefingEvent(CopperGolemEntity.this.field_70170_p, CopperGolemEntity.this)) {
                BlockState blockstate = CopperGolemEntity.this.field_70170_p.func_180495_p(this.field_179494_b);
                if (blockstate.func_203425_a(BlockInit.COPPER_BUTTON.get())) {
                    ((AbstractButtonBlock) blockstate.func_177230_c()).func_226910_d_(blockstate, CopperGolemEntity.this.field_70170_p, this.field_179494_b);
                }
            }
        }

        public boolean func_75250_a() {
            // Cheap checks run before the parent's block search. The chance is 1 in 2 times (level
            // + 1): one in 2 at level 0, 4 at level 1, 6 at level 2 and 8 at level 3.
            return !CopperGolemEntity.this.func_70608_bn() && CopperGolemEntity.this.field_70146_Z.nextInt(2 * (CopperGolemEntity.this.getOxidization() + 1)) == 0 && super.func_75250_a();
        }

        public void func_75249_e() {
            // The reset must happen on each start, or a later button would inherit the last wait
            // and be pressed at once.
            this.ticksWaited = 0;
            super.func_75249_e();
        }
    }

    /**
     * Holds movement, jumping and looking while the golem is fully oxidized, keeping it
     * motionless.
     */
    class DoNothingGoal extends Goal {

        public DoNothingGoal() {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        public void func_75246_d() {
            super.func_75246_d();
        }

        public boolean func_75250_a() {
            return CopperGolemEntity.this.getOxidization() == 3;
        }
    }

    /**
     * Plays a head spin of a length set by the level. Because it claims movement, jumping and
     * looking, the golem stays put while spinning.
     */
    class SpinHeadGoal extends Goal {

        public SpinHeadGoal() {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        public void func_75246_d() {
            super.func_75246_d();
        }

        /**
         * Durations are 40 ticks at level 1, 50 at level 2 and 30 otherwise; the update method
         * counts them down.
         */
        public void func_75249_e() {
            super.func_75249_e();
            if (CopperGolemEntity.this.getOxidization() == 1) {
                CopperGolemEntity.this.setHeadSpinTicks(40);
            } else if (CopperGolemEntity.this.getOxidization() == 2) {
                CopperGolemEntity.this.setHeadSpinTicks(50);
            } else {
                CopperGolemEntity.this.setHeadSpinTicks(30);
            }
        }

        public boolean func_75250_a() {
            // Starts only once the previous spin has ended, with a 1 in 300 chance per check.
            return CopperGolemEntity.this.getHeadSpinTicks() <= 0 && CopperGolemEntity.this.field_70146_Z.nextInt(300) == 0;
        }

        public boolean func_75253_b() {
            // Ends when the update method's countdown reaches zero.
            return CopperGolemEntity.this.getHeadSpinTicks() > 0;
        }
    }
}
