/*
 * A crab animal that keeps two synced values: a flag byte whose lowest bit marks climbing, and a
 * claw size that is clamped to 0–2 whenever it is read. The per-tick method m_8119_ decides
 * climbing only when the level's f_46443_ is false, then applies the wall motion, a post-climb
 * cooldown and a short frozen pose. The method m_6075_ counts clawGrowTime down and grows the
 * claw, and each setClawSize call rerolls that timer. WaveGoal runs a 42-step wave that starts and
 * stops through entity events 4 and 5, and may drop a claw item partway through.
 */
package com.raldalix.whatareyouvotingfor.entities;

import com.raldalix.whatareyouvotingfor.init.ItemInit;
import com.raldalix.whatareyouvotingfor.util.MiscUtils;
import com.raldalix.whatareyouvotingfor.util.PositionUtils;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class Crab extends Animal {
    /**
     * Bit 0 is the climbing flag; setClimbing and isClimbing touch no other bit.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(Crab.class, EntityDataSerializers.f_135027_);
    /**
     * Stored unclamped, so it can hold 3 after growth past 2 even though getClawSize never returns
     * more than 2.
     */
    private static final EntityDataAccessor<Integer> CLAW_SIZE = SynchedEntityData.m_135353_(Crab.class, EntityDataSerializers.f_135028_);
    /**
     * Each call to m_6075_ lowers this by one, and setClawSize replaces it with a fresh
     * randomClawGrowTime value.
     */
    public int clawGrowTime = randomClawGrowTime();
    public AnimationState waveAnimationState = new AnimationState();
    /**
     * Counts down from waveAnimationLength in tickDownAnimTimers; WaveGoal continues only while it
     * is above 0.
     */
    public int waveAnimationTick;
    public final int waveAnimationLength = 42;
    /**
     * A claw drops only when the countdown equals exactly this value, i.e. after 42 - 19 = 23
     * decrements from the wave's start.
     */
    public final int waveAnimationActionPoint = 19;
    /**
     * Set to 5 on every climbing call and decremented the same call, so rotations stay zeroed for
     * 4 more calls after climbing ends.
     */
    public int climbPoseFor;
    public float targetYRotClimbing;
    public float targetXRotClimbing;
    public float yRotClimbing;
    public float xRotClimbing;
    public float targetYRotWalking;
    public float yRotWalking;
    /**
     * Set to 20 when climbing is turned off and counted down in m_8119_; climbing cannot restart
     * until it reaches 0.
     */
    public int climbCooldown;
    /**
     * Replaced on every m_8119_ call, so the stuck test measures movement since the previous call,
     * not over the last 10.
     */
    public Vec3 lastTickPos = Vec3.f_82478_;


    public Crab(EntityType<? extends Crab> type, Level level) {
        super(type, level);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5));
        this.f_21345_.m_25352_(2, new Crab.WaveGoal());
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Requires one of three specific blocks directly beneath pos, and m_186209_ must also pass.
     */
    public static boolean canSpawn(EntityType<Crab> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return (level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_220864_) || level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_220833_) || level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_220834_)) && m_186209_(level, pos);

    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12536_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12531_;
    }

    public float m_6100_() {
        return super.m_6100_() * 2.0F;
    }

    protected float m_6108_() {
        return this.m_20096_() ? 0.95F : super.m_6108_();
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12435_, 0.25F, 1.5F);
    }

    public int randomClawGrowTime() {
        // The minimum grow time is 6000, plus a random extra drawn from f_19796_ with bound 6000.
        return 6000 + this.f_19796_.m_188503_(6000);
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    protected int m_7302_(int air) {
        return air;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0).m_22268_(Attributes.f_22279_, 0.3F);
    }

    protected PathNavigation m_6037_(Level level) {
        return new WallClimberNavigation(this, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        // Registers both synced values with defaults of not climbing and claw size 0, which hold
        // until m_6518_ or load sets the size.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
        this.f_19804_.m_135372_(CLAW_SIZE, 0);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("ClawGrowTime", this.clawGrowTime);
        // Writes the clamped size, so a stored 3 is saved as 2.
        compound.m_128405_("ClawSize", this.getClawSize());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // setClawSize rerolls the grow time, so the saved value is restored afterwards
        this.setClawSize(compound.m_128451_("ClawSize"));
        this.clawGrowTime = compound.m_128451_("ClawGrowTime");
    }

    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // climb when there is room above and a solid block on any horizontal side
            boolean canClimb = !this.m_9236_().m_45772_(m_20191_().m_82377_(0.2D, -0.1D, 0.2D)) && this.climbCooldown <= 0 && ((this.m_9236_().m_8055_(this.m_20183_().m_7494_()).m_60795_() || this.m_9236_().m_8055_(this.m_20183_().m_7494_()).m_60812_(this.m_9236_(), this.m_20183_().m_7494_()).m_83281_()) && (!this.m_9236_().m_8055_(this.m_20183_().m_122019_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_().m_122019_()).m_60812_(this.m_9236_(), this.m_20183_().m_122019_()).m_83281_() || !this.m_9236_().m_8055_(this.m_20183_().m_122024_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_().m_122024_()).m_60812_(this.m_9236_(), this.m_20183_().m_122024_()).m_83281_() || !this.m_9236_().m_8055_(this.m_20183_().m_122012_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_().m_122012_()).m_60812_(this.m_9236_(), this.m_20183_().m_122012_()).m_83281_() || !this.m_9236_().m_8055_(this.m_20183_().m_122029_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_().m_122029_()).m_60812_(this.m_9236_(), this.m_20183_().m_122029_()).m_83281_()));
            // Every 10th f_19797_ value, a climbing crab that has moved 0.1 or less since the
            // previous call drops the climb, so it does not hang against a wall it cannot scale.
            if (isClimbing() && this.f_19797_ % 10 == 0 && MiscUtils.distanceBetweenVecs(m_20182_(), this.lastTickPos) <= 0.1D) {
                canClimb = false;
            }
            // Starts the cooldown only on the change from climbing to not climbing, not on every
            // call where canClimb is false.
            if(isClimbing() && !canClimb){
                climbCooldown = 20;
            }
            this.setClimbing(canClimb);
        }
        this.lastTickPos = m_20182_();

        if(climbCooldown > 0){
            climbCooldown--;
            // Five calls into the cooldown, a crab still in the air gets a small random horizontal
            // nudge, each axis scaled by 0.1, with no vertical part.
            if(climbCooldown == 15 && !m_20096_()){
                m_5997_(this.f_19796_.m_188583_() * 0.1D, 0.0D, this.f_19796_.m_188583_() * 0.1D);
            }
        }

        // Runs on both sides using the synced flag, so either side can apply the climb motion even
        // though only one side sets the flag.
        if (isClimbing()) {
            climbPoseFor = 5;
            if (this.f_19797_ % 5 == 0) {
                m_7355_(this.m_20097_(), this.m_20075_());
            }
            Vec3 newMotion = new Vec3(0.0, 0.0, 0.0);
            // Neighbours are tested in the same order as the canClimb check, and the first solid
            // one sets the motion: 0.2 up and 0.1 along a single horizontal axis. If none is
            // solid, the motion is set to zero.
            if (!this.m_9236_().m_8055_(this.m_20183_().m_122019_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_().m_122019_()).m_60812_(this.m_9236_(), this.m_20183_().m_122019_()).m_83281_()) {
                newMotion = new Vec3(0.0, 0.2, 0.1);
            } else if (!this.m_9236_().m_8055_(this.m_20183_().m_122024_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_().m_122024_()).m_60812_(this.m_9236_(), this.m_20183_().m_122024_()).m_83281_()) {
                newMotion = new Vec3(-0.1, 0.2, 0.00);
            } else if (!this.m_9236_().m_8055_(this.m_20183_().m_122012_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_().m_122012_()).m_60812_(this.m_9236_(), this.m_20183_().m_122012_()).m_83281_()) {
                newMotion = new Vec3(0.0, 0.2, -0.1);
            } else if (!this.m_9236_().m_8055_(this.m_20183_().m_122029_()).m_60795_() && !this.m_9236_().m_8055_(this.m_20183_().m_122029_()).m_60812_(this.m_9236_(), this.m_20183_().m_122029_()).m_83281_()) {
                newMotion = new Vec3(0.1, 0.2, 0.00);
            }
            this.m_20256_(newMotion);
        }
        if (this.climbPoseFor > 0) {
            this.climbPoseFor--;
            // Zeroes the rotation values each call while the pose lasts and copies the result into
            // f_19859_, so the previous and current values agree.
            this.m_146922_(0.0F);
            this.m_5618_(0.0F);
            this.m_5616_(0.0F);
            this.f_19859_ = this.m_146908_();
        }

    }


    public void m_6075_() {
        super.m_6075_();
        this.tickDownAnimTimers();
        // When the timer reaches 0, size goes up by one and setClawSize resets the timer. For
        // example, a stored 2 becomes 3 and still reads as 2; later steps write 2 + 1 = 3 again,
        // so growth alone never stores more than 3.
        if(this.clawGrowTime > 0){
            this.clawGrowTime--;
        } else {
            setClawSize(getClawSize() + 1);
        }
    }


    public void tickDownAnimTimers() {
        // The countdown runs on both sides. Only the side where f_46443_ is true stops the
        // animation state once the countdown reaches 0.
        if (this.waveAnimationTick > 0) {
            this.waveAnimationTick--;
        }
        if (this.m_9236_().f_46443_) {
            if (this.waveAnimationTick <= 0) {
                this.waveAnimationState.m_216973_();
            }
        }

    }


    public void m_7822_(byte id) {
        // 4 starts the wave animation, 5 stops it
        if (id == 4) {
            this.waveAnimationTick = this.waveAnimationLength;
            this.waveAnimationState.m_216977_(this.f_19797_);
        } else if (id == 5) {
            this.waveAnimationTick = 0;
            this.waveAnimationState.m_216973_();
        } else {
            super.m_7822_(id);
        }

    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Picks a random starting size with bound 3; since setClawSize is used, the grow timer is
        // also rerolled here.
        setClawSize(this.f_19796_.m_188503_(3));
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    public boolean m_6147_() {
        return this.isClimbing();
    }

    public boolean isClimbing() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (climbing) {
            flags = (byte) (flags | 1);
        } else {
            // -2 is all ones except bit 0, so only the climbing bit is cleared; for example, 0b101
            // & -2 gives 0b100.
            flags = (byte) (flags & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, flags);
    }

    public int getClawSize() {
        // Clamps on read, so stored values outside 0–2 from growth or loading still report 0 to 2.
        return Mth.m_14045_(this.f_19804_.m_135370_(CLAW_SIZE), 0, 2);
    }

    public void setClawSize(int level) {
        // The timer resets on every call, including the drop to 0 after a claw falls off and the
        // growth step in m_6075_.
        this.clawGrowTime = this.randomClawGrowTime();
        this.f_19804_.m_135381_(CLAW_SIZE, level);
    }

    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    public boolean m_6162_() {
        return false;
    }

    public boolean m_7848_(Animal otherAnimal) {
        return false;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        return null;
    }

    class WaveGoal extends Goal {
        public int nextUseTime;

        public WaveGoal() {
            // Claims only the MOVE flag, so waving competes with the stroll goal but not with the
            // look goals.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // Besides the cooldown set in m_8041_, each check passes with a roll of m_188503_(100)
            // equal to 0. The crab must not be panicking, moving on land or climbing.
            return Crab.this.f_19797_ >= this.nextUseTime && Crab.this.f_19796_.m_188503_(100) == 0 && !this.shouldPanic() && !MiscUtils.isMovingOnLand(Crab.this) && !Crab.this.isClimbing();
        }

        public boolean m_8045_() {
            // The wave ends by itself once waveAnimationTick reaches 0 after 42 decrements. It
            // also stops early if panic, land movement or climbing begins.
            return !this.shouldPanic() && !MiscUtils.isMovingOnLand(Crab.this) && !Crab.this.isClimbing() && Crab.this.waveAnimationTick > 0;
        }

        public boolean m_183429_() {
            return true;
        }

        protected boolean shouldPanic() {
            // The crab panics once something has hurt it, or while it is freezing or on fire.
            return Crab.this.m_21188_() != null || Crab.this.m_203117_() || Crab.this.m_6060_();
        }

        public void m_8056_() {
            super.m_8056_();
            // Sets the countdown on this side, and event 4 sets the same countdown on receivers
            // and starts their animation from the current f_19797_.
            Crab.this.waveAnimationTick = Crab.this.waveAnimationLength;
            Crab.this.m_9236_().m_7605_(Crab.this, (byte) 4);
            Crab.this.m_5496_(SoundEvents.f_276434_, Crab.this.m_6121_(), Crab.this.m_6100_() / 4.0F);
        }

        public void m_8037_() {
            super.m_8037_();
            // The 1-in-50 roll is made on every call while the claw is full size, but it can only
            // lead to a drop on the call where the countdown equals the action point.
            if(Crab.this.getClawSize() >= 2 && Crab.this.f_19796_.m_188503_(50) == 0) {
                // a fully grown claw may drop off at the action point of the wave
                if(Crab.this.waveAnimationTick == Crab.this.waveAnimationActionPoint) {

                    Vec3 itemPos = PositionUtils.getOffsetPos(Crab.this, -0.5, 1.0, 0.0, 0.0F, Crab.this.f_20883_);
                    // Resetting the size first rerolls the grow timer, so a new claw starts
                    // growing from this moment.
                    Crab.this.setClawSize(0);
                    ItemEntity itementity = new ItemEntity(Crab.this.m_9236_(), itemPos.f_82479_, itemPos.f_82480_, itemPos.f_82481_, new ItemStack(ItemInit.CRAB_CLAW.get()));
                    itementity.m_32060_();
                    itementity.lifespan = 1200;
                    // When a drop-capture list exists the item goes there; otherwise it is added
                    // to the level directly.
                    if (Crab.this.captureDrops() != null) {
                        Crab.this.captureDrops().add(itementity);
                    } else {
                        Crab.this.m_9236_().m_7967_(itementity);
                    }
                    Crab.this.m_216990_(SoundEvents.f_12019_);

                }
            }
        }

        public void m_8041_() {
            super.m_8041_();
            // Blocks a new wave until 60 f_19797_ steps later. Clearing the countdown and sending
            // event 5 stops the animation on receivers too, even when the wave ended early.
            this.nextUseTime = Crab.this.f_19797_ + 60;
            Crab.this.waveAnimationTick = 0;
            Crab.this.m_9236_().m_7605_(Crab.this, (byte) 5);
        }
    }
}
