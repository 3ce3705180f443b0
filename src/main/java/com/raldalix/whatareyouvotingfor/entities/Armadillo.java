/*
 * Defines a breedable animal that curls up and hides when scared. Damage, Enemy mobs, newly seen
 * other mobs and sudden moves or turns of a tracked player each set scaredTime, and HideGoal turns
 * that fear into the hiding state. While hiding, the wrapped movement goals refuse to run, arrows
 * are ignored and the server adds a 20-point armour modifier. HideGoal passes entity events 4 and
 * 5 to m_7605_, and m_7822_ turns them into animation timers on the receiving side.
 * tickDownAnimTimers then lowers those timers every tick and clears hiding near the end of the
 * open timer.
 */
package com.raldalix.whatareyouvotingfor.entities;

import com.raldalix.whatareyouvotingfor.init.EntityTypeInit;
import com.raldalix.whatareyouvotingfor.init.ItemInit;
import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class Armadillo extends Animal {

    private static final UUID HIDING_ARMOR_MODIFIER_UUID = UUID.fromString("0da06039-5f18-47b4-be77-a132a05c76d0");
    /**
     * The fixed UUID lets m_6075_ test for this exact modifier, add it once and remove it again;
     * ADDITION puts the 20 on top of the base value.
     */
    private static final AttributeModifier HIDING_ARMOR_MODIFIER = new AttributeModifier(HIDING_ARMOR_MODIFIER_UUID, "Hiding armor bonus", 20, AttributeModifier.Operation.ADDITION);

    public AnimationState hideAnimationState = new AnimationState();
    public int hideAnimationTick;
    /**
     * Tick lengths loaded into the tick fields by m_7822_ and HideGoal; tickDownAnimTimers lowers
     * those fields by one per tick.
     */
    public final int hideAnimationLength = 12;
    public AnimationState openAnimationState = new AnimationState();
    /**
     * openAnimationTick also works as the unhide timer: hiding clears once it drops below 5, so
     * from 25 the mob stays hidden for 21 more ticks.
     */
    public int openAnimationTick;
    public final int openAnimationLength = 25;

    public boolean hiding;
    /**
     * Ticks of fear left. Each trigger overwrites it rather than adding (140 damage, 80 near a
     * damaged armadillo, 60 mobs, 40 player), so a weaker trigger can cut a longer fear short.
     */
    public int scaredTime;
    /**
     * Non-Enemy mobs that have already scared this armadillo, so one standing nearby does not
     * reset scaredTime on every scan.
     */
    public List<Mob> nearbyNonMonsters = Lists.newArrayList();
    public Player nearestPlayer;
    /**
     * The tracked player's position from the previous tick, compared with its current one to
     * detect movement.
     */
    public double nearestPlayerLastX, nearestPlayerLastY, nearestPlayerLastZ;

    public Armadillo(EntityType<? extends Armadillo> pEntityType, Level pLevel)
    {
        super(pEntityType, pLevel);
    }

    /**
     * HideGoal sits at priority 0 and claims MOVE, JUMP and LOOK. The stroll, breed, tempt and
     * follow goals are also wrapped so their start and continue checks return false while hiding.
     */
    protected void m_8099_()
    {
        // Makes the mob hide
       this.f_21345_.m_25352_(0, new HideGoal(this));
        // Basic goals all mobs have
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.3));

        // Breeding
       this.f_21345_.m_25352_(3, new BreedGoal(this, 0.6) {
            // Checking hiding in both methods stops breeding already under way as soon as this mob
            // hides, not only new attempts.
            @Override
            public boolean m_8036_() {
                if (hiding)
                    return false;

                return super.m_8036_();
            }

           @Override
           public boolean m_8045_() {
               if (hiding)
                   return false;

               return super.m_8045_();
           }
       });

       // Tempting
       this.f_21345_.m_25352_(4, new TemptGoal(this, 0.6, Ingredient.m_43929_(Items.f_42521_), false) {
            @Override
            public boolean m_8036_() {
                if (hiding)
                    return false;

                return super.m_8036_();
            }

           @Override
           public boolean m_8045_() {
               if (hiding)
                   return false;

               return super.m_8045_();
           }
       });

       // Following parents
       this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.3) {
           @Override
           public boolean m_8036_() {
               if (hiding)
                   return false;

               return super.m_8036_();
           }

           @Override
           public boolean m_8045_() {
               if (hiding)
                   return false;

               return super.m_8045_();
           }
       });

       // Passive stuff
       this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1) {
           @Override
           public boolean m_8036_() {
               if (hiding)
                   return false;

               return super.m_8036_();
           }

           @Override
           public boolean m_8045_() {
               if (hiding)
                   return false;

               return super.m_8045_();
           }
       });
       // The two look goals are not wrapped; while HideGoal runs, its LOOK flag is what keeps them
       // from running.
       this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 12));
       this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    /**
     * Adds no condition of its own beyond the inherited m_218104_ check it forwards to.
     */
    public static boolean canSpawn(EntityType<Armadillo> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random){
        return m_218104_(type, level, spawnType, pos, random);
    }

    /**
     * Arrows are rejected before super runs, so while hiding they neither hurt nor scare. On a
     * hit, this mob gets 140 ticks of fear. Every other Armadillo the level returns for the area
     * m_20191_().m_82400_(5) gets 80, overwriting any larger value.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (hiding && pSource.m_7640_() instanceof AbstractArrow)
            return false;

        boolean hurt = super.m_6469_(pSource, pAmount);
        if (hurt) {
            scaredTime = 140;
            for(Armadillo armadillo : m_9236_().m_45976_(Armadillo.class, this.m_20191_().m_82400_(5))) {
                if (armadillo != this) {
                    armadillo.scaredTime = 80;
                }
            }
        }
        return hurt;
    }

    /**
     * True only while hiding, with m_6084_ true and m_213877_ false.
     */
    public boolean m_5829_() {
        return m_6084_() && !m_213877_() && hiding;
    }

    protected SoundEvent m_7515_() {
        // Returns null while hiding, so this method supplies no sound then.
        return hiding ? null : SoundEvents.f_11944_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11946_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12415_;
    }

    @Override
    public float m_6100_() {
        // The hide and open sounds multiply this by 1.25 again, giving 0.75 × 1.25 = 0.9375 of the
        // inherited value.
        return super.m_6100_() * 0.75f;
    }

    protected void m_7355_(BlockPos blockPos, BlockState blockState) {
        this.m_5496_(SoundEvents.f_12412_, 0.15f, 1.5f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The attribute set to 6 here is the one HIDING_ARMOR_MODIFIER is applied to, so it reads
        // 26 while hiding.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 14).m_22268_(Attributes.f_22284_, 6).m_22268_(Attributes.f_22278_, 0.75D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // Timers count down before the armour check, so hiding cleared by tickDownAnimTimers
        // removes the modifier in the same tick.
        tickDownAnimTimers();

        if(scaredTime > 0)
            scaredTime--;

        //Sets armour points of armadillo's depending on if they are in hiding state
        if (!m_9236_().f_46443_) {
            // The modifier is only added or removed when its presence disagrees with hiding, so it
            // is never added twice.
            if (!hiding && m_21051_(Attributes.f_22284_).m_22109_(HIDING_ARMOR_MODIFIER))
                m_21051_(Attributes.f_22284_).m_22130_(HIDING_ARMOR_MODIFIER);
            else if (hiding && !m_21051_(Attributes.f_22284_).m_22109_(HIDING_ARMOR_MODIFIER))
                m_21051_(Attributes.f_22284_).m_22125_(HIDING_ARMOR_MODIFIER);
        }

        var player = this.m_9236_().m_45930_(this, 7.5);
        if (!m_9236_().f_46443_) {
            // Nothing changes while the lookup keeps returning the tracked player. A different
            // result is adopted only if it passes all four checks; otherwise tracking stops and
            // the stored position is reset to 0.
            if (player != nearestPlayer) {
                if (player != null && player.m_6087_() && this.m_142582_(player) && !player.m_150110_().f_35937_) {
                    nearestPlayer = player;
                    // Storing the current position on adoption means the comparison later in this
                    // same tick sees no movement.
                    nearestPlayerLastX = nearestPlayer.m_20185_();
                    nearestPlayerLastY = nearestPlayer.m_20186_();
                    nearestPlayerLastZ = nearestPlayer.m_20189_();
                }
                else {
                    nearestPlayer = null;
                    nearestPlayerLastX = 0;
                    nearestPlayerLastY = 0;
                    nearestPlayerLastZ = 0;
                }
            }

            if (nearestPlayer != null) {
                // A stored X or Z of 0 means the position was just reset, so that axis is not
                // compared. Movement over 0.1 blocks per tick while not crouching, a fall distance
                // above 0.6, or a turn of more than 15 degrees scares the mob.
                if ((!nearestPlayer.m_6047_() && nearestPlayerLastX != 0 && Mth.m_14154_((float) (nearestPlayer.m_20185_() - nearestPlayerLastX)) > 0.1) || nearestPlayer.f_19789_ > 0.6 || (!nearestPlayer.m_6047_() && nearestPlayerLastZ != 0 && Mth.m_14154_((float) (nearestPlayer.m_20189_() - nearestPlayerLastZ)) > 0.1) || Mth.m_14154_(nearestPlayer.f_20885_ - nearestPlayer.f_20886_) > 15 || Mth.m_14154_(nearestPlayer.m_146909_() - nearestPlayer.f_19860_) > 15) {
                    // Example: X going from 10.0 to 10.2 between ticks differs by 0.2, above 0.1,
                    // so fear becomes 40 ticks; the same step is ignored while m_6047_ is true.
                    scaredTime = 40;
                }

                // Refreshed every tick, so movement is measured per tick; steady motion under 0.1
                // blocks per tick on X and Z never triggers.
                nearestPlayerLastX = nearestPlayer.m_20185_();
                nearestPlayerLastY = nearestPlayer.m_20186_();
                nearestPlayerLastZ = nearestPlayer.m_20189_();
            }
        }

        // The mob scan runs only when f_19797_ is a multiple of 10; it is not limited to one side.
        if(f_19797_ % 10 == 0) {
            for(Mob entity : m_9236_().m_45976_(Mob.class, this.m_20191_().m_82400_(5))){
                // Other armadillos never scare. Enemy mobs reset fear to 60 on every scan that
                // sees them, whereas other mobs do so only when first added to nearbyNonMonsters.
                if(this.m_142582_(entity) && entity.m_6084_() && !(entity instanceof Armadillo)){
                    if(entity instanceof Enemy) {
                        scaredTime = 60;
                    }
                    if(!(entity instanceof Enemy) && !nearbyNonMonsters.contains(entity)) {
                        scaredTime = 60;
                        nearbyNonMonsters.add(entity);
                    }
                }
            }
            // Removals are gathered first and applied after the loop, because removing from the
            // ArrayList while iterating it would throw ConcurrentModificationException.
            List<Mob> entitiesToRemoveFromNearbyNonMonsters = Lists.newArrayList();
            for(Mob entity : nearbyNonMonsters) {
                // Leaving beyond 10 blocks forgets the mob, so it can scare again when it comes
                // back; a mob that died or was removed is forgotten too.
                if (this.m_20270_(entity) > 10 || !entity.m_6084_()) {
                    entitiesToRemoveFromNearbyNonMonsters.add(entity);
                }
            }
            for(Mob entity : entitiesToRemoveFromNearbyNonMonsters) {
                if(nearbyNonMonsters.contains(entity))
                    nearbyNonMonsters.remove(entity);
            }
        }

        //Plays sound after a certain point in animation
        if (openAnimationTick == openAnimationLength - 13) {
            // The open sound fires when the timer reads 12, after 13 decrements from 25.
            this.m_5496_(SoundEvents.f_12416_, m_6121_(), m_6100_() * 1.25f);
        }

        if (hideAnimationTick == hideAnimationLength - 4) {
            // The hide sound fires at 8, after 4 decrements from 12.
            this.m_5496_(SoundEvents.f_12412_, m_6121_(), m_6100_() * 1.25f);
        }
    }

    @Override
    protected void m_30232_() {
        super.m_30232_();

        // After the inherited behaviour, passes one ARMADILLO_SCUTE to m_20000_, only when m_6162_
        // is false and game rule f_46135_ is on.
        if (!m_6162_() && m_9236_().m_46469_().m_46207_(GameRules.f_46135_)){
            this.m_20000_(ItemInit.ARMADILLO_SCUTE.get(), 1);
        }
    }

    /**
     * Called every tick from m_6075_ on both sides. Each side clears hiding from its own open
     * timer, which the server sets in HideGoal and clients set through event 5. The animation
     * states are only stopped when f_46443_ is true and their timer has reached 0.
     */
    public void tickDownAnimTimers() {
        if (hideAnimationTick > 0) {
            hideAnimationTick--;
        }

        if(m_9236_().f_46443_ && hideAnimationTick <= 0) {
            hideAnimationState.m_216973_();
        }

        if (openAnimationTick > 0) {
            openAnimationTick--;
            // Clearing at 4 rather than 0 lets the wrapped goals run again during the last ticks
            // of the open animation.
            if (openAnimationTick < 5)
                hiding = false;
        }

        if(m_9236_().f_46443_ && openAnimationTick <= 0) {
            openAnimationState.m_216973_();
        }
    }

    @Override
    public void m_7822_(byte pId) {
        // Event 4 sets hiding and starts the hide timer and state at the current tick count. Event
        // 5 only starts the open timer and leaves hiding for tickDownAnimTimers to clear. Any
        // other id goes to super, so inherited events still work.
        if (pId == 4) {
            hiding = true;
            hideAnimationTick = hideAnimationLength;
            hideAnimationState.m_216977_(f_19797_);
        }
        else if (pId == 5) {
            openAnimationTick = openAnimationLength;
            openAnimationState.m_216977_(f_19797_);
        }
        else {
            super.m_7822_(pId);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Interaction fails while hidden unless the player builds instantly, as in creative.
        if (hiding && !player.m_150110_().f_35937_) {
            return InteractionResult.FAIL;
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        return pStack.m_150930_(Items.f_42521_);
    }

    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Creates a fresh ARMADILLO whatever the other parent is.
        return EntityTypeInit.ARMADILLO.get().m_20615_(level);
    }

    class HideGoal extends Goal {
        public Armadillo mob;

        public HideGoal(Armadillo mob) {
            // Claiming these flags keeps other goals that need them from running alongside
            // HideGoal.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
        }

        @Override
        public boolean m_8036_() {
            // Starts when scared or already hiding, never while m_20072_ is true, and never while
            // an open timer is still counting down, so it cannot restart mid-unroll.
            return (mob.scaredTime > 0 || mob.hiding) && !mob.m_20072_() && mob.openAnimationTick <= 0;
        }

        @Override
        public boolean m_8045_() {
            // The goal ends only when tickDownAnimTimers clears hiding.
            return mob.hiding;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();

            // The server sets hiding itself, then passes byte 4 to m_7605_, the id that m_7822_
            // treats as the start of hiding.
            mob.hiding = true;
            mob.hideAnimationTick = hideAnimationLength;
            mob.m_9236_().m_7605_(mob, (byte) 4);
            mob.m_5496_(SoundEvents.f_11949_, mob.m_6121_(), mob.m_6100_() * 1.25f);
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            mob.m_21573_().m_26573_();

            // Opening starts once fear runs out or m_20072_ is true, and only when no open timer
            // is running, so the event and sound fire once per unroll. Example: damage sets fear
            // to 140, so a mob left alone starts opening after about 140 ticks and leaves hiding
            // 21 ticks later.
            if ((mob.scaredTime <= 0 || mob.m_20072_()) && mob.openAnimationTick <= 0) {
                mob.openAnimationTick = openAnimationLength;
                mob.m_9236_().m_7605_(mob, (byte) 5);
                mob.m_5496_(SoundEvents.f_12416_, mob.m_6121_(), mob.m_6100_() * 1.25f);
            }
        }
    }
}
