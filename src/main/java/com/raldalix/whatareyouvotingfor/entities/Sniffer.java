/*
 * Defines a GeckoLib-animated animal mob that sniffs now and then, walks to a random nearby spot
 * whose lower block is in the SNIFFER_DIGS_IN tag, digs an item from the SNIFFER_DIGS_UP tag out
 * of it, and lays an egg block after breeding. The nested goals share state through public fields
 * on the mob: SniffGoal picks currentPointOfInterest, GoToPointOfInterestGoal walks there while
 * counting goingToPointOfInterestFor, and DigGoal starts once wantsToDig reports the spot is in
 * reach, then clears the target and sets digDelay. Server goals set animation countdowns and send
 * entity event bytes 4, 9 and 11 so clients set the same countdowns, which the animation predicate
 * reads. Egg state is kept in synced entity data, and HasEgg and DigDelay are written to saved
 * tags.
 */
package com.raldalix.whatareyouvotingfor.entities;

import com.raldalix.whatareyouvotingfor.init.BlockInit;
import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.TagInit;
import com.raldalix.whatareyouvotingfor.util.PositionUtils;
import com.raldalix.whatareyouvotingfor.util.Utils;
import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class Sniffer extends Animal implements IAnimatable, IAnimationTickable {
    /**
     * Returned from getFactory so GeckoLib can hold this entity's animation state.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Both flags are registered with a false default in m_8097_; only HAS_EGG is written to and
     * read from the saved tag.
     */
    private static final EntityDataAccessor<Boolean> HAS_EGG = SynchedEntityData.m_135353_(Sniffer.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LAYING_EGG = SynchedEntityData.m_135353_(Sniffer.class, EntityDataSerializers.f_135035_);

    /**
     * Counts ticks spent laying; setLayingEgg puts it at 1 when laying starts and at 0 when it
     * ends.
     */
    public int layEggCounter;
    /**
     * Animation countdowns in ticks: a value above zero makes the predicate play that loop, and
     * goals time sounds and effects by comparing the countdown against its length minus an offset.
     */
    public int sniffAnimationTick;
    public int sniffAnimationLength = 40;
    public int digAnimationTick;
    public int digAnimationLength = 97;
    /**
     * The dig countdown value at which the item drops; ground sounds and particles run from
     * digAnimationLength - 40 (57) down to this value (31).
     */
    public int digAnimationActionPoint = 31;

    /**
     * Null means no target; the tempt, follow, sniff and go-to goals all check it through
     * hasPointOfInterest.
     */
    public BlockPos currentPointOfInterest = null;
    /**
     * Raised by one each tick in GoToPointOfInterestGoal; m_6075_ drops the target once it reaches
     * 600.
     */
    public int goingToPointOfInterestFor = 0;

    /**
     * Ticks left before another dig may start: DigGoal sets it to 1200, m_6075_ counts it down,
     * and while it is above zero SniffGoal starts less often and picks no targets.
     */
    public int digDelay = 0;

    public Sniffer(EntityType<? extends Sniffer> type, Level world) {
        super(type, world);
    }

    /**
     * The tempt and follow-parent goals are wrapped so that neither starts nor keeps running while
     * a point of interest is set, leaving movement to GoToPointOfInterestGoal.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new DigGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(2, new SnifferBreedGoal(this, 1));
        this.f_21345_.m_25352_(2, new SnifferLayEggGoal(this, 1));
        this.f_21345_.m_25352_(3, new SniffGoal(this));
        this.f_21345_.m_25352_(4, new GoToPointOfInterestGoal(this));
        this.f_21345_.m_25352_(5, new TemptGoal(this, 1.0D, Ingredient.m_43929_(Items.f_42732_), false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !hasPointOfInterest();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !hasPointOfInterest();
            }
        });
        this.f_21345_.m_25352_(6, new FollowParentGoal(this, 1.25D) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !hasPointOfInterest();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !hasPointOfInterest();
            }
        });
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
    }

    /**
     * The item that tempts the mob is also the only one this method accepts.
     */
    public boolean m_6898_(ItemStack pStack) {
        return pStack.m_150930_(Items.f_42732_);
    }

    /**
     * The offspring is a new Sniffer in this mob's level; the other parent is not used.
     */
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return EntityTypeInit.SNIFFER.get().m_20615_(this.f_19853_);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 40.0F).m_22268_(Attributes.f_22279_, 0.15F).m_22268_(Attributes.f_22278_, 1.0F);
    }

    public float getStepHeight() {
        return 1.0F;
    }

    @Override
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        return pSize.f_20378_ / 3.0F;
    }

    public void resetPointOfInterest() {
        this.currentPointOfInterest = null;
    }

    public boolean hasPointOfInterest() {
        return this.currentPointOfInterest != null;
    }

    /**
     * SniffGoal returns this from its m_6767_ override; the other two custom goals return
     * constants there.
     */
    public boolean shouldStartRunning() {
        return this.m_21188_() != null || this.m_203117_() || this.m_6060_();
    }

    public double requiredDistanceToDiggingSpot() {
        // When m_6162_ is true the reach is three times m_20205_, otherwise 1.75 times; with
        // m_20205_ of 2.0 that gives 6.0 or 3.5 blocks.
        return this.m_6162_() ? this.m_20205_() * 3.0F : this.m_20205_() * 1.75D;
    }

    public boolean wantsToDig() {
        // DigGoal starts only when all three hold: delay elapsed, a target exists, and the target
        // is within the reach from requiredDistanceToDiggingSpot.
        return this.digDelay <= 0 && this.hasPointOfInterest() && Utils.distanceBetweenBlocks(this.m_20183_(), this.currentPointOfInterest) <= this.requiredDistanceToDiggingSpot();
    }

    public void resetDigDelay() {
        // 1200 ticks, one minute at the standard 20 ticks per second.
        this.digDelay = 1200;
    }

    public int tickTimer() {
        return this.f_19797_;
    }

    /**
     * Chooses one looping animation in order of priority: digging, then sniffing, then idle when
     * limb swing is within ±0.05, otherwise walking.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.digAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("sniffer_dig", true));
        } else if (this.sniffAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("sniffer_sniff", true));
        } else if (event.getLimbSwingAmount() > -0.05F && event.getLimbSwingAmount() < 0.05F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("sniffer_idle", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("sniffer_walk", true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller with zero transition ticks; the predicate runs for every frame it drives.
        AnimationController controller = new AnimationController(this, "controller", 0, this::predicate);
        animationData.addAnimationController(controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    // 4 starts the sniff animation, 9 stops it, 11 starts the dig animation
    @Override
    public void m_7822_(byte pId) {
        // Unknown ids go to super so the parent's event handling still works.
        switch (pId) {
            case 4:
                this.sniffAnimationTick = this.sniffAnimationLength;

                break;
            case 9:
                this.sniffAnimationTick = 0;

                break;
            case 11:
                this.digAnimationTick = this.digAnimationLength;

                break;
            default:
                super.m_7822_(pId);
        }
    }

    /**
     * Called once per tick from m_6075_; each countdown stops at zero and never goes negative.
     */
    public void tickDownAnimTimers() {
        if (this.sniffAnimationTick > 0) {
            --this.sniffAnimationTick;
        }
        if (this.digAnimationTick > 0) {
            --this.digAnimationTick;
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both entries need a default registered here before hasEgg, isLayingEgg or their setters
        // can use them.
        this.f_19804_.m_135372_(HAS_EGG, false);
        this.f_19804_.m_135372_(LAYING_EGG, false);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Only the egg flag and dig delay are saved, so after a reload the target, the laying flag
        // and the animation counters start from their defaults.
        pCompound.m_128379_("HasEgg", this.hasEgg());
        pCompound.m_128405_("DigDelay", this.digDelay);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setHasEgg(tag.m_128471_("HasEgg"));
        this.digDelay = tag.m_128451_("DigDelay");
    }

    public boolean hasEgg() {
        return this.f_19804_.m_135370_(HAS_EGG);
    }

    public void setHasEgg(boolean pHasEgg) {
        this.f_19804_.m_135381_(HAS_EGG, pHasEgg);
    }

    public boolean isLayingEgg() {
        return this.f_19804_.m_135370_(LAYING_EGG);
    }

    public void setLayingEgg(boolean pLayingEgg) {
        // Setting the counter to 1 keeps SnifferLayEggGoal's "< 1" branch from firing again while
        // laying runs.
        this.layEggCounter = pLayingEgg ? 1 : 0;
        this.f_19804_.m_135381_(LAYING_EGG, pLayingEgg);
    }

    public void m_6075_() {
        super.m_6075_();
        this.tickDownAnimTimers();
        // A target not reached after 600 ticks of walking is given up so the mob does not keep
        // trying for an unreachable spot.
        if (this.goingToPointOfInterestFor >= 600) {
            this.resetPointOfInterest();
            this.goingToPointOfInterestFor = 0;
        }
        if (this.digDelay > 0) {
            --this.digDelay;
        }
    }

    public float m_6100_() {
        // Halves the value from super.
        return super.m_6100_() / 2.0F;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12280_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12536_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12531_;
    }

    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Plays one fixed sound at a quarter of full volume, whatever block is stepped on.
        this.m_5496_(SoundEvents.f_11963_, 0.25F, 1.0F);
    }

    /**
     * Breeding that gives an egg instead of a baby: it won't start while this sniffer already
     * carries an egg.
     */
    static class SnifferBreedGoal extends BreedGoal {
        private final Sniffer sniffer;

        SnifferBreedGoal(Sniffer sniffer, double speed) {
            super(sniffer, speed);
            this.sniffer = sniffer;
        }

        public boolean m_8036_() {
            return super.m_8036_() && !this.sniffer.hasEgg();
        }

        protected void m_8026_() {
            // Either parent's player, if one is returned, gets the stat and advancement trigger,
            // passing null where a child would go.
            ServerPlayer serverplayer = this.f_25113_.m_27592_();
            if (serverplayer == null && this.f_25115_.m_27592_() != null) {
                serverplayer = this.f_25115_.m_27592_();
            }

            if (serverplayer != null) {
                serverplayer.m_36220_(Stats.f_12937_);
                CriteriaTriggers.f_10581_.m_147278_(serverplayer, this.f_25113_, this.f_25115_, (AgeableMob)null);
            }

            // Only this goal's sniffer gets the egg flag; its partner just has m_27594_ called
            // like this one.
            this.sniffer.setHasEgg(true);
            this.f_25113_.m_27594_();
            this.f_25115_.m_27594_();
            RandomSource randomsource = this.f_25113_.m_217043_();
            if (this.f_25114_.m_46469_().m_46207_(GameRules.f_46135_)) {
                // m_188503_(7) + 1 gives an orb of 1 to 7 experience, spawned only when the game
                // rule is on.
                this.f_25114_.m_7967_(new ExperienceOrb(this.f_25114_, this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), randomsource.m_188503_(7) + 1));
            }

        }
    }

    /**
     * Walks within a 16-block search range to a position that passes m_6465_ and lays an egg
     * there; it starts and continues only while the mob has an egg.
     */
    static class SnifferLayEggGoal extends MoveToBlockGoal {
        private final Sniffer sniffer;

        SnifferLayEggGoal(Sniffer sniffer, double speed) {
            super(sniffer, speed, 16);
            this.sniffer = sniffer;
        }

        public boolean m_8036_() {
            return this.sniffer.hasEgg() && super.m_8036_();
        }

        public boolean m_8045_() {
            return super.m_8045_() && this.sniffer.hasEgg();
        }

        public double m_8052_() {
            // The goal counts as arrived within 3.0 of the target.
            return 3.0F;
        }

        public void m_8037_() {
            super.m_8037_();
            BlockPos blockpos = this.sniffer.m_20183_();
            // Out of water and arrived: the first tick starts laying (counter 1), each later tick
            // adds one, and once the counter passes the adjusted 200-tick threshold the egg is
            // placed and the flags cleared.
            if (!this.sniffer.m_20069_() && this.m_25625_()) {
                if (this.sniffer.layEggCounter < 1) {
                    this.sniffer.setLayingEgg(true);
                } else if (this.sniffer.layEggCounter > this.m_183277_(200)) {
                    Level level = this.sniffer.f_19853_;
                    level.m_5594_((Player)null, blockpos, SoundEvents.f_12486_, SoundSource.BLOCKS, 0.3F, 0.9F + level.f_46441_.m_188501_() * 0.2F);
                    // Puts the egg at the same m_7494_ offset of the target that m_6465_ requires
                    // to pass m_46859_, with update flag 3.
                    level.m_7731_(this.f_25602_.m_7494_(), BlockInit.SNIFFER_EGG.get().m_49966_(), 3);
                    this.sniffer.setHasEgg(false);
                    this.sniffer.setLayingEgg(false);
                    // After laying, both flags are cleared, which also puts layEggCounter back to
                    // 0, so the increment below is skipped on this tick.
                    this.sniffer.m_27601_(600);
                }

                if (this.sniffer.isLayingEgg()) {
                    this.sniffer.layEggCounter++;
                }
            }

        }

        protected boolean m_6465_(LevelReader reader, BlockPos pos) {
            // A spot is valid only if its m_7494_ neighbour passes m_46859_ and the block itself
            // passes m_60783_ for its upward face.
            if (!reader.m_46859_(pos.m_7494_())) {
                return false;
            } else {
                BlockState blockstate = reader.m_8055_(pos);
                return blockstate.m_60783_(reader, pos, Direction.UP);
            }
        }
    }

    /**
     * Randomly stops the mob to play a sniff, and near the end of that sniff may choose a dig
     * target from the blocks around the mob.
     */
    class SniffGoal extends Goal {
        public Sniffer mob;
        public int searchRange;
        public int verticalSearchRange;
        public int verticalSearchStart;
        public int findPointOfInterestChance;

        public SniffGoal(Sniffer mob) {
            // Loops use an exclusive upper bound, so the search box spans x and z from -15 to 14
            // and y from -3 to 2 around the mob: 30 × 30 × 6 = 5400 positions.
            this.searchRange = 15;
            this.verticalSearchRange = 3;
            this.verticalSearchStart = -3;
            this.findPointOfInterestChance = 2;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
            this.mob = mob;
        }

        public boolean m_6767_() {
            return this.mob.shouldStartRunning();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            // Each start check succeeds with a chance of 1 in 50, or 1 in 300 while the dig delay
            // is still running.
            int chance = this.mob.digDelay > 0 ? 300 : 50;
            return this.mob.f_19796_.m_188503_(chance) == 0;
        }

        public boolean m_8045_() {
            // Keeps running while the sniff countdown, ticked down by the mob, is above zero, so a
            // sniff lasts about sniffAnimationLength (40) ticks.
            return !animationsUseable();
        }

        public void m_8056_() {
            // Sets the countdown on the server and sends byte 4 so clients start the same
            // animation.
            this.mob.sniffAnimationTick = this.mob.sniffAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 4);
            this.mob.m_8032_();
        }

        public void m_8037_() {
            // Stops navigation every tick so the mob stands still while sniffing.
            this.mob.m_21573_().m_26573_();
            if (this.mob.sniffAnimationTick == this.mob.sniffAnimationLength - 10) {
                this.mob.m_5496_(SoundEvents.f_11951_, 1.0F, 0.1F);
            }
            // On the last counted tick (countdown 1), with no target and no delay, a 1-in-2 roll
            // decides whether to search.
            if (this.mob.digDelay <= 0 && !this.mob.hasPointOfInterest() && this.mob.sniffAnimationTick == 1) {
                if (this.mob.f_19796_.m_188503_(this.findPointOfInterestChance) == 0) {
                    this.findPointOfInterest();
                }
            }
        }

        public void m_8041_() {
            super.m_8041_();
            // Sends byte 9 so clients stop the sniff animation even if the goal ended early.
            this.mob.sniffAnimationTick = 0;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 9);
        }

        protected void findPointOfInterest() {
            List<BlockPos> foundBlockPositions = Lists.newArrayList();
            for (int y = this.verticalSearchStart; y < this.verticalSearchRange; y++) {
                for (int x = -this.searchRange; x < this.searchRange; x++) {
                    for (int z = -this.searchRange; z < this.searchRange; z++) {
                        BlockPos foundBlockPos = new BlockPos(this.mob.m_20183_().m_7918_(x, y, z));
                        if (isValidTarget(this.mob.f_19853_, foundBlockPos)) {
                            foundBlockPositions.add(foundBlockPos);
                        }
                    }
                }
            }
            if (foundBlockPositions.size() > 0) {
                // Picks a found position uniformly at random; if none matched, the target stays
                // null.
                this.mob.currentPointOfInterest = foundBlockPositions.get(this.mob.f_19796_.m_188503_(foundBlockPositions.size()));
            }
        }

        public boolean isValidTarget(Level level, BlockPos pos) {
            // Requires the lower block to be in SNIFFER_DIGS_IN, the states at pos and its
            // m_7494_, m_6630_(2) and m_6630_(3) offsets to pass m_60795_, and a distance above
            // reach + 2; with an adult reach of 3.5 the spot must be more than 5.5 away.
            return level.m_8055_(pos.m_7495_()).m_204336_(TagInit.Blocks.SNIFFER_DIGS_IN) && level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_() && level.m_8055_(pos.m_6630_(2)).m_60795_() && level.m_8055_(pos.m_6630_(3)).m_60795_() && Utils.distanceBetweenBlocks(this.mob.m_20183_(), pos) > this.mob.requiredDistanceToDiggingSpot() + 2;
        }

        public boolean animationsUseable() {
            return this.mob.sniffAnimationTick <= 0;
        }
    }

    /**
     * Walks toward the current target at speed 1.2, turning to look at it and counting ticks,
     * until DigGoal or the 600-tick limit clears the target.
     */
    class GoToPointOfInterestGoal extends Goal {
        public Sniffer mob;

        public GoToPointOfInterestGoal(Sniffer mob) {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
            this.mob = mob;
        }

        public boolean m_6767_() {
            return true;
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            return this.mob.hasPointOfInterest();
        }

        public boolean m_8045_() {
            return this.mob.hasPointOfInterest();
        }

        public void m_8056_() {
            if (this.mob.currentPointOfInterest != null) {
                this.mob.m_21573_().m_26519_(this.mob.currentPointOfInterest.m_123341_(), this.mob.currentPointOfInterest.m_123342_(), this.mob.currentPointOfInterest.m_123343_(), 1.2D);
            }
        }

        public void m_8037_() {
            if (this.mob.currentPointOfInterest != null) {
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(this.mob.currentPointOfInterest.m_123341_(), this.mob.currentPointOfInterest.m_123342_(), this.mob.currentPointOfInterest.m_123343_()));
                this.mob.goingToPointOfInterestFor++;
                // Paths again when navigation has no path or has finished one, so the mob keeps
                // heading for the target until it is cleared.
                if (this.mob.m_21573_().m_26570_() == null || this.mob.m_21573_().m_26571_()) {
                    this.mob.m_21573_().m_26519_(this.mob.currentPointOfInterest.m_123341_(), this.mob.currentPointOfInterest.m_123342_(), this.mob.currentPointOfInterest.m_123343_(), 1.2D);
                }
            }
        }
    }

    /**
     * Plays the dig animation in place and drops items at its action point; starting needs
     * wantsToDig, and stopping clears the target.
     */
    class DigGoal extends Goal {
        public Sniffer mob;

        public DigGoal(Sniffer mob) {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
            this.mob = mob;
        }

        public boolean m_6767_() {
            // Returns false here, unlike the other two custom goals, so the dig plays to its end
            // once started.
            return false;
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            return this.animationsUseable() && this.mob.wantsToDig();
        }

        public boolean m_8045_() {
            return !animationsUseable();
        }

        public void m_8056_() {
            this.mob.digAnimationTick = this.mob.digAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte)11);
            this.mob.m_8032_();
        }

        public void m_8037_() {
            // Sounds at countdown values 93 and 82, shortly after the dig starts.
            if (this.mob.digAnimationTick == this.mob.digAnimationLength - 4) {
                this.mob.m_5496_(SoundEvents.f_12405_, 1.0F, 0.1F);
            }
            if (this.mob.digAnimationTick == this.mob.digAnimationLength - 15) {
                this.mob.m_5496_(SoundEvents.f_11951_, 1.0F, 0.1F);
            }

            // The head point is set forward by 1.08 or 2.4 depending on m_6162_ and turned by
            // f_20883_; effects and drops appear there.
            Vec3 headPosition = PositionUtils.getOffsetPos(this.mob, 0.0D, 0.0D, this.mob.m_6162_() ? 1.08D : 2.4D, this.mob.f_20883_);

            // From countdown 56 down to 31: a block sound every fourth tick of the mob's tick
            // count, plus 3 particles when the block fails m_60795_.
            if (this.mob.digAnimationTick < this.mob.digAnimationLength - 40 && this.mob.digAnimationTick >= this.mob.digAnimationActionPoint) {
                // Samples the block 0.2 below the head point.
                BlockPos pos = new BlockPos(headPosition).m_7637_(0.0D, -0.20000000298023224D, 0.0D);
                BlockState blockstate = this.mob.f_19853_.m_8055_(pos);
                if (this.mob.f_19797_ % 4 == 0) {
                    this.mob.m_5496_(blockstate.m_60827_().m_56778_(), 1.0F, 0.5F);
                }
                if (!blockstate.m_60795_()) {
                    ((ServerLevel)this.mob.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockstate).setPos(pos), headPosition.f_82479_, headPosition.f_82480_, headPosition.f_82481_, 3, 0.2D, 0.2D, 0.2D, 0.0D);
                }
            }

            // At the action point the item is picked at random from SNIFFER_DIGS_UP, falling back
            // to Items.f_42733_ when the tag is empty.
            if (this.mob.digAnimationTick == this.mob.digAnimationActionPoint) {
                BlockPos pos = new BlockPos(headPosition).m_7637_(0.0D, -0.20000000298023224D, 0.0D);
                BlockState blockstate = this.mob.f_19853_.m_8055_(pos);

                this.mob.m_5496_(blockstate.m_60827_().m_56775_(), 1.0F, 0.5F);
                Item item = Items.f_42733_;
                List<Item> diggableItems = ForgeRegistries.ITEMS.tags().getTag(TagInit.Items.SNIFFER_DIGS_UP).stream().collect(Collectors.toList());
                if (diggableItems.size() > 0) {
                    item = diggableItems.get(this.mob.f_19796_.m_188503_(diggableItems.size()));
                }
                // When m_6162_ is true exactly one item drops, because m_188503_(1) can only
                // return 0; otherwise 1 to 3 copies drop.
                int itemsFound = this.mob.m_6162_() ? 1 + this.mob.f_19796_.m_188503_(1) : 1 + this.mob.f_19796_.m_188503_(3);
                for (int i = 0; i < itemsFound; i++) {
                    ItemEntity itementity = new ItemEntity(this.mob.f_19853_, headPosition.f_82479_, headPosition.f_82480_, headPosition.f_82481_, new ItemStack(item));
                    itementity.m_32060_();
                    this.mob.f_19853_.m_7967_(itementity);
                }
                ((ServerLevel)this.mob.f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockstate).setPos(pos), headPosition.f_82479_, headPosition.f_82480_, headPosition.f_82481_, 25, 0.2D, 0.2D, 0.2D, 0.0D);
            }

            // Stops navigation every tick so the mob stays put while digging.
            this.mob.m_21573_().m_26573_();
        }

        public void m_8041_() {
            // On stop: start the 1200-tick delay, drop the target, and reset the walk counter so
            // the next target gets the full 600 ticks.
            this.mob.resetDigDelay();
            this.mob.resetPointOfInterest();
            this.mob.goingToPointOfInterestFor = 0;
        }

        public boolean animationsUseable() {
            return this.mob.digAnimationTick <= 0;
        }
    }
}
