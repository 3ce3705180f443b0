/*
 * Defines a golem that sleeps at a home spot, wakes at random, wanders, takes one nearby item to
 * display, then goes back home and freezes. Synced data holds the cloak flag and colour, the awake
 * flag and the displayed item. Plain fields hold the animation countdowns, the home position and
 * rotation, and the awake timer. AwakenGoal wakes the golem and records its home, m_6075_ counts
 * awake time and sets returning, ReturnHomeGoal heads for home, a steering block in m_6075_ covers
 * the last two blocks, and FreezeGoal puts the golem back to sleep. Goals start countdowns and
 * broadcast byte ids that m_7822_ turns into the same countdowns, so predicate picks the same
 * animation on every side.
 */
package com.raldalix.whatareyouvotingfor.entities;

import com.raldalix.whatareyouvotingfor.util.MiscUtils;
import com.raldalix.whatareyouvotingfor.util.PositionUtils;
import com.raldalix.whatareyouvotingfor.util.Utils;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TuffGolem extends AbstractGolem implements IAnimatable, IAnimationTickable {

    /**
     * Four synced keys, each read and written only through the getters and setters below, with
     * defaults set in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> HAS_CLOAK = SynchedEntityData.m_135353_(TuffGolem.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CLOAK_COLOUR = SynchedEntityData.m_135353_(TuffGolem.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> AWAKE = SynchedEntityData.m_135353_(TuffGolem.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<ItemStack> DISPLAYED_ITEM = SynchedEntityData.m_135353_(TuffGolem.class, EntityDataSerializers.f_135033_);

    /**
     * Handed out by getFactory for the animation library and created once per entity.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Countdown that is nonzero while the awaken animation plays; AwakenGoal and m_7822_ set it to
     * awakenAnimationLength and tickDownAnimTimers lowers it by one per m_6075_ call.
     */
    public int awakenAnimationTick;
    public int awakenAnimationLength = 37;

    /**
     * Countdown for the pick-up animation; FindItemsGoal takes the item when it equals
     * pickUpItemAnimationActionPoint.
     */
    public int pickUpItemAnimationTick;
    public int pickUpItemAnimationLength = 45;
    public int pickUpItemAnimationActionPoint = 25;

    public int freezeAnimationTick;
    public int freezeAnimationLength = 40;

    /**
     * Home spot that FreezeGoal and ReturnHomeGoal aim for, set by AwakenGoal when the golem wakes
     * and stored as HomePos.
     */
    public BlockPos returnToPos = BlockPos.f_121853_;
    /**
     * Body rotation taken at wake-up, put back by FreezeGoal so the golem sleeps facing the way it
     * did before.
     */
    public float returnToRotation = 0;

    /**
     * Number of server m_6075_ calls spent awake; compared against minAwakeForSeconds and
     * maxAwakeForSeconds times 20.
     */
    public int awakeFor = 0;
    public boolean returning = false;
    public int minAwakeForSeconds = 30;
    public int maxAwakeForSeconds = 90;

    /**
     * Filter for the item entities FindItemsGoal may choose from.
     */
    static final Predicate<ItemEntity> ALLOWED_ITEMS = (item) -> {
        return !item.m_32063_() && item.m_6084_();
    };

    public TuffGolem(EntityType<? extends TuffGolem> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Lower numbers run first, so waking (0) and staying still while asleep (1) come before
     * freezing, item search, going home and strolling.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new AwakenGoal(this));
        this.f_21345_.m_25352_(1, new TuffGolem.RemainStationaryGoal());
        this.f_21345_.m_25352_(2, new FreezeGoal(this));
        this.f_21345_.m_25352_(3, new TuffGolem.FindItemsGoal(this));
        this.f_21345_.m_25352_(4, new TuffGolem.ReturnHomeGoal(this));
        this.f_21345_.m_25352_(7, new TuffGolemRandomStrollGoal(this, 1.F));
    }

    public boolean canDisplayItem() {
        return this.hasCloak();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.2F).m_22268_(Attributes.f_22278_, 0.5D);
    }

    @Override
    public float getStepHeight() {
        return 1.0F;
    }

    @Override
    public int tickTimer() {
        return f_19797_;
    }

    /**
     * Picks one looping animation per frame in priority order: awaken, freeze, asleep, pick-up,
     * then idle or walk by limb swing. Every name except the pick-up one gets the _displaying
     * suffix when an item is shown, so the pick-up animation has a single form. A limb swing
     * strictly between -0.05 and 0.05 counts as standing still.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        String displayingItem = this.noDisplayedItem() ? "" : "_displaying";

        if (awakenAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("tuff_golem_awaken" + displayingItem, true));
        } else if (freezeAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("tuff_golem_freeze" + displayingItem, true));
        } else if (!this.isAwake()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("tuff_golem_asleep" + displayingItem, true));
        } else if (pickUpItemAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("tuff_golem_pick_up_item", true));
        } else if (event.getLimbSwingAmount() > -0.05F && event.getLimbSwingAmount() < 0.05F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("tuff_golem_idle" + displayingItem, true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("tuff_golem_walk" + displayingItem, true));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    // Entity events broadcast by the goals to start the matching animation on clients
    public void m_7822_(byte id) {
        // Ids 4, 11 and 9 match the bytes that AwakenGoal, FreezeGoal and FindItemsGoal pass to
        // m_7605_; any other id goes to the base class.
        if (id == 4) {
            awakenAnimationTick = awakenAnimationLength;
        } else if (id == 11) {
            freezeAnimationTick = freezeAnimationLength;
        } else if (id == 9) {
            pickUpItemAnimationTick = pickUpItemAnimationLength;

        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Runs on every side from m_6075_, since the client's animation predicate reads these same
     * counters after m_7822_ sets them. Each stops at zero, so a counter never goes negative.
     */
    public void tickDownAnimTimers() {
        if (awakenAnimationTick > 0) {
            --awakenAnimationTick;
        }
        if (freezeAnimationTick > 0) {
            --freezeAnimationTick;
        }
        if (pickUpItemAnimationTick > 0) {
            --pickUpItemAnimationTick;
        }
    }

    /**
     * After the base call, the displayed item is passed to m_19983_, so the one item the golem
     * holds goes with it.
     */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        m_19983_(getDisplayedItem());
    }

    /**
     * The air value is returned unchanged.
     */
    protected int m_7302_(int air) {
        return air;
    }

    public boolean m_6094_() {
        return isAwake();
    }

    /**
     * True only while asleep and m_21224_ is false.
     */
    public boolean m_5829_() {
        return !this.isAwake() && !this.m_21224_();
    }

    /**
     * Treats a null stack and an empty stack alike, so callers need not check both.
     */
    public boolean noDisplayedItem() {
        return this.getDisplayedItem() == null || this.getDisplayedItem().m_41619_();
    }

    /**
     * An empty main hand takes back the displayed item and clears the slot. A held item is
     * displayed only when the slot is empty and the golem has a cloak. Any other case, such as an
     * empty off hand or a full slot, goes to the base class.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        if (itemStack.m_41619_() && hand == InteractionHand.MAIN_HAND && !this.noDisplayedItem()) {
            player.m_36356_(this.getDisplayedItem());
            player.m_6674_(hand);
            this.setDisplayedItem(ItemStack.f_41583_);
            return InteractionResult.SUCCESS;
        } else if (!itemStack.m_41619_() && this.noDisplayedItem() && this.canDisplayItem()) {
            // Only a copy of one item is displayed. The player's stack shrinks by one unless the
            // player builds instantly, as in creative.
            ItemStack displayedStack = itemStack.m_41777_();
            displayedStack.m_41764_(1);
            player.m_6674_(hand);
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }

            this.setDisplayedItem(displayedStack);

            // The advancement is granted only for a server-side player.
            if(player instanceof ServerPlayer) {
                Utils.awardWhatAreYouVotingForAdvancement((ServerPlayer) player, "adventure/give_tuff_golem_item", "given");
            }

            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Every golem spawned through this path gets a cloak, whatever the saved data says; the
        // value is set before the base call.
        this.setHasCloak(true);
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults: cloaked, red cloak, asleep and holding nothing, which are the values a fresh
        // golem starts from before any load.
        this.f_19804_.m_135372_(HAS_CLOAK, true);
        this.f_19804_.m_135372_(CLOAK_COLOUR, DyeColor.RED.m_41060_());
        this.f_19804_.m_135372_(AWAKE, false);
        this.f_19804_.m_135372_(DISPLAYED_ITEM, ItemStack.f_41583_);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("HasCloak", this.hasCloak());
        // The colour is saved as a byte of its id and read back as an int in m_7378_.
        tag.m_128344_("CloakColor", (byte)this.getCloakColor().m_41060_());
        tag.m_128379_("Awake", this.isAwake());
        ItemStack itemstack = this.getDisplayedItem();
        CompoundTag compoundtag = new CompoundTag();
        // DisplayedItem is always written, as an empty compound when nothing is shown, so m_7378_
        // can read it without a presence check.
        if(!this.noDisplayedItem()) {
            itemstack.m_41739_(compoundtag);
        }

        // HomePos is skipped when returnToPos is null; m_7378_ then keeps the field's current
        // value.
        if (returnToPos != null) {
            tag.m_128365_("HomePos", NbtUtils.m_129224_(returnToPos));
        }
        tag.m_128379_("Returning", returning);
        tag.m_128405_("AwakeFor", awakeFor);
        tag.m_128350_("HomeRotation", returnToRotation);

        tag.m_128365_("DisplayedItem", compoundtag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // HasCloak is read without a presence check, unlike CloakColor and HomePos, which keep
        // their current values when absent.
        this.setHasCloak(tag.m_128471_("HasCloak"));
        if (tag.m_128441_("CloakColor")) {
            this.setCloakColour(DyeColor.m_41053_(tag.m_128451_("CloakColor")));
        }

        if (tag.m_128441_("HomePos")) {
            returnToPos = NbtUtils.m_129239_(tag.m_128469_("HomePos"));
        }
        returning = tag.m_128471_("Returning");
        awakeFor = tag.m_128451_("AwakeFor");
        returnToRotation = tag.m_128457_("HomeRotation");

        // The awake flag is restored after the home and timer fields, so the golem resumes
        // mid-trip with returning and awakeFor intact.
        this.setAwake(tag.m_128471_("Awake"));

        this.setDisplayedItem(ItemStack.m_41712_(tag.m_128469_("DisplayedItem")));
    }

    /**
     * Centre of the home block on x and z with y unchanged; home (10, 64, -3) gives (10.5, 64,
     * -2.5), the point FreezeGoal measures the 0.1 distance to.
     */
    public Vec3 homePos() {
        return new Vec3(returnToPos.m_123341_() + 0.5, returnToPos.m_123342_(), returnToPos.m_123343_() + 0.5);
    }

    public ItemStack getDisplayedItem() {
        return this.f_19804_.m_135370_(DISPLAYED_ITEM);
    }

    public void setDisplayedItem(ItemStack stack) {
        this.f_19804_.m_135381_(DISPLAYED_ITEM, stack);
    }

    public boolean hasCloak() {
        return this.f_19804_.m_135370_(HAS_CLOAK);
    }

    public void setHasCloak(boolean hasCloak) {
        this.f_19804_.m_135381_(HAS_CLOAK, hasCloak);
    }

    public DyeColor getCloakColor() {
        return DyeColor.m_41053_(this.f_19804_.m_135370_(CLOAK_COLOUR));
    }

    public void setCloakColour(DyeColor colour) {
        this.f_19804_.m_135381_(CLOAK_COLOUR, colour.m_41060_());
    }

    public boolean isAwake() {
        return this.f_19804_.m_135370_(AWAKE);
    }

    public void setAwake(boolean awake) {
        this.f_19804_.m_135381_(AWAKE, awake);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        this.tickDownAnimTimers();

        // Steering and the awake timer run only when f_46443_ is false, while the animation timers
        // above run on every side.
        if(!this.f_19853_.f_46443_) {
            // When closer than 2 blocks the path is dropped and the golem is steered straight at
            // the centre. The lower bound of 0.1 keeps the distance above zero in the division
            // below and leaves the last stretch to FreezeGoal, which starts at 0.1 or less.
            if (returning && MiscUtils.distanceBetweenVecs(this.m_20182_(), homePos()) <= 2F && MiscUtils.distanceBetweenVecs(this.m_20182_(), homePos()) > 0.1) {
                this.m_20334_(0, 0, 0);
                this.m_21573_().m_26573_();
                // The step is the unit vector toward home scaled by 0.2, then the sum scaled by
                // 0.4. With motion zeroed just before, home 1.5 blocks due east gives dx 1.5,
                // distance 1.5 and a step of (0.08, 0, 0).
                double dx = this.homePos().f_82479_ - this.m_20185_();
                double dy = this.homePos().f_82480_ - this.m_20186_();
                double dz = this.homePos().f_82481_ - this.m_20189_();
                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                this.m_20256_(this.m_20184_().m_82520_(dx / distance * 0.2F, dy / distance * 0.2F, dz / distance * 0.2F).m_82490_(0.4D));
                this.m_7618_(EntityAnchorArgument.Anchor.FEET, homePos());
            }

            // awakeFor counts up only while awake, and FreezeGoal sets it back to 0.
            if (isAwake()) {
                awakeFor++;
            }
            // From 600 calls (30 x 20) each call has a 1 in 100 chance of sending the golem home;
            // at 1800 calls (90 x 20) it goes home for sure. The !returning checks stop a set flag
            // from being set again.
            if (awakeFor >= (minAwakeForSeconds * 20) && this.f_19796_.m_188503_(100) == 0 && !returning) {
                returning = true;
            }
            if (awakeFor >= (maxAwakeForSeconds * 20) && !returning) {
                returning = true;
            }
        }

    }

    protected SoundEvent m_7515_() {
        return null;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_144135_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_144126_;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_144119_, 0.5F, 1.0F);
    }

    /**
     * Holds MOVE, JUMP and LOOK while the golem is asleep, so lower priority goals that need any
     * of them, such as the random stroll, cannot run then.
     */
    class RemainStationaryGoal extends Goal {
        public RemainStationaryGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return !TuffGolem.this.isAwake();
        }
    }

    /**
     * Runs whenever returning is set and a home exists, and stops when FreezeGoal clears returning
     * at the home spot.
     */
    class ReturnHomeGoal extends Goal {
        public TuffGolem mob;

        public ReturnHomeGoal(TuffGolem mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
            this.mob = mob;
        }

        @Override
        public boolean m_6767_() {
            return true;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public boolean m_8036_() {
            return this.mob.returning && mob.returnToPos != null;
        }

        @Override
        public boolean m_8045_() {
            return this.mob.returning && mob.returnToPos != null;
        }

        /**
         * A path to returnToPos is asked for once at start at speed 1.0, and m_8037_ asks again
         * whenever the path is null or m_26571_ reports it finished, so a blocked or ended path is
         * replaced.
         */
        @Override
        public void m_8056_() {
            if (mob.returnToPos != null) {
                this.mob.m_21573_().m_26536_(this.mob.m_21573_().m_7864_(mob.returnToPos, 0), 1.0D);
            }
        }

        @Override
        public void m_8037_() {
            if (mob.returnToPos != null && (this.mob.m_21573_().m_26570_() == null || this.mob.m_21573_().m_26571_())) {
                this.mob.m_21573_().m_26536_(this.mob.m_21573_().m_7864_(mob.returnToPos, 0), 1.0D);
            }
        }
    }

    /**
     * Wakes a sleeping golem: it starts with a 1 in 600 chance on each check and runs until the
     * awaken countdown reaches zero.
     */
    class AwakenGoal extends Goal {
        public TuffGolem mob;

        public AwakenGoal(TuffGolem mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public boolean m_8036_() {
            return !this.mob.isAwake() && this.mob.f_19796_.m_188503_(600) == 0;
        }

        @Override
        public boolean m_8045_() {
            return !this.animationsUseable();
        }

        /**
         * Sets the countdown here and broadcasts id 4 so that clients start the same 37-step
         * animation.
         */
        @Override
        public void m_8056_() {
            this.mob.awakenAnimationTick = this.mob.awakenAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte)4);
            this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 1.0F);
        }

        /**
         * Navigation is stopped every tick so the golem stays put while waking. With a length of
         * 37, sounds play when the countdown reads 25 and 15, a louder one at 4, and at 2 the
         * golem is set awake.
         */
        @Override
        public void m_8037_() {
            this.mob.m_21573_().m_26573_();
            if (this.mob.awakenAnimationTick == this.mob.awakenAnimationLength - 12 || this.mob.awakenAnimationTick == this.mob.awakenAnimationLength - 22) {
                this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 1.5F);
            }
            if (this.mob.awakenAnimationTick == this.mob.awakenAnimationLength - 33) {
                this.mob.m_5496_(SoundEvents.f_144236_, 1.0F, 0.5F);
            }
            // Waking records the current block and body rotation as home and resets returning and
            // awakeFor, so each wake starts a fresh trip from where the golem slept.
            if (this.mob.awakenAnimationTick == 2) {
                this.mob.setAwake(true);
                this.mob.returnToPos = this.mob.m_20183_();
                this.mob.returnToRotation = this.mob.f_20883_;
                this.mob.returning = false;
                this.mob.awakeFor = 0;
            }
        }

        public boolean animationsUseable() {
            return this.mob.awakenAnimationTick <= 0;
        }
    }

    /**
     * Puts the golem back to sleep once it is within 0.1 of homePos while returning; m_6075_
     * steers it inside 2 blocks and leaves this last 0.1 to this goal.
     */
    class FreezeGoal extends Goal {
        public TuffGolem mob;
        public float rotateSpeed = 5.0F;

        public FreezeGoal(TuffGolem mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public boolean m_8036_() {
            return this.mob.returning && mob.returnToPos != null && MiscUtils.distanceBetweenVecs(this.mob.m_20182_(), mob.homePos()) <= 0.1;
        }

        @Override
        public boolean m_8045_() {
            return !this.animationsUseable();
        }

        /**
         * Turns the golem to returnToRotation and points its look one block ahead along it, then
         * broadcasts id 11 and clears awake, returning and awakeFor. Clearing returning here ends
         * ReturnHomeGoal and the steering block in m_6075_.
         */
        @Override
        public void m_8056_() {
            super.m_8056_();
            this.mob.m_146922_(this.mob.returnToRotation);
            this.mob.m_5618_(this.mob.returnToRotation);
            this.mob.m_5616_(this.mob.returnToRotation);
            this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, PositionUtils.getOffsetPos(this.mob, 0d, 0d, 1d, this.mob.returnToRotation));
            this.mob.freezeAnimationTick = this.mob.freezeAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte)11);
            this.mob.setAwake(false);
            this.mob.returning = false;
            this.mob.awakeFor = 0;
            if (this.mob.noDisplayedItem()) {
                this.mob.m_5496_(SoundEvents.f_144236_, 1.0F, 0.5F);
            } else {
                this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 1.5F);
            }
        }

        /**
         * With a length of 40: a sound at 10 in both cases. Without an item there are sounds at
         * 35, 30 and 17; with an item at 27, 18 and 15, matching the two freeze animations chosen
         * by predicate.
         */
        @Override
        public void m_8037_() {
            if (this.mob.freezeAnimationTick == this.mob.freezeAnimationLength - 30) {
                this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 1.0F);
            }
            if (this.mob.noDisplayedItem()) {
                if (this.mob.freezeAnimationTick == this.mob.freezeAnimationLength - 5) {
                    this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 1.75F);
                }
                if (this.mob.freezeAnimationTick == this.mob.freezeAnimationLength - 10) {
                    this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 1.5F);
                }
                if (this.mob.freezeAnimationTick == this.mob.freezeAnimationLength - 23) {
                    this.mob.m_5496_(SoundEvents.f_144236_, 1.0F, 0.5F);
                }
            } else {
                if (this.mob.freezeAnimationTick == this.mob.freezeAnimationLength - 13) {
                    this.mob.m_5496_(SoundEvents.f_144236_, 1.0F, 0.5F);
                }
                if (this.mob.freezeAnimationTick == this.mob.freezeAnimationLength - 22) {
                    this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 1.75F);
                }
                if (this.mob.freezeAnimationTick == this.mob.freezeAnimationLength - 25) {
                    this.mob.m_5496_(SoundEvents.f_144236_, 1.0F, 0.5F);
                }
            }
            // Motion and navigation are cleared every tick so the golem does not drift off its
            // home spot while freezing.
            this.mob.m_20334_(0, 0, 0);
            this.mob.m_21573_().m_26573_();
        }

        public boolean animationsUseable() {
            return this.mob.freezeAnimationTick <= 0;
        }
    }
    /**
     * Random wander goal for the golem, built with speed 1.0 and so the default interval of 30; it
     * claims only MOVE.
     */
    public class TuffGolemRandomStrollGoal extends Goal {
        public static final int DEFAULT_INTERVAL = 120;
        protected final PathfinderMob mob;
        protected double wantedX;
        protected double wantedY;
        protected double wantedZ;
        protected final double speedModifier;
        protected int interval;
        protected boolean forceTrigger;
        private final boolean checkNoActionTime;

        /**
         * The shorter constructors fall back to interval 30 and checkNoActionTime true.
         */
        public TuffGolemRandomStrollGoal(PathfinderMob mob, double speedModifier) {
            this(mob, speedModifier, 30);
        }

        public TuffGolemRandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
            this(mob, speedModifier, interval, true);
        }

        public TuffGolemRandomStrollGoal(PathfinderMob mob, double speedModifier, int interval, boolean checkNoActionTime) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.interval = interval;
            this.checkNoActionTime = checkNoActionTime;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        /**
         * Gives up when m_20160_ is true. Unless forceTrigger is set, it also gives up when
         * checkNoActionTime holds and m_21216_ is 100 or more, or when the random draw bounded by
         * m_186073_(interval) is not 0. A found target is stored and clears forceTrigger, so
         * trigger() forces only one start.
         */
        public boolean m_8036_() {
            if (this.mob.m_20160_()) {
                return false;
            } else {
                if (!this.forceTrigger) {
                    if (this.checkNoActionTime && this.mob.m_21216_() >= 100) {
                        return false;
                    }

                    if (this.mob.m_217043_().m_188503_(m_186073_(this.interval)) != 0) {
                        return false;
                    }
                }

                Vec3 vec3 = this.getPosition();
                if (vec3 == null) {
                    return false;
                } else {
                    this.wantedX = vec3.f_82479_;
                    this.wantedY = vec3.f_82480_;
                    this.wantedZ = vec3.f_82481_;
                    this.forceTrigger = false;
                    return true;
                }
            }
        }

        /**
         * When m_20072_ is true, a land point up to 10 across and 5 up or down is tried first,
         * with a 7 by 5 point from DefaultRandomPos if none is found; otherwise only a 7 by 5 land
         * point is tried. Null means no target, and the goal does not start.
         */
        @Nullable
        protected Vec3 getPosition() {
            if (this.mob.m_20072_()) {
                Vec3 vec3 = LandRandomPos.m_148488_(this.mob, 10, 5);
                return vec3 == null ? DefaultRandomPos.m_148403_(this.mob, 7, 5) : vec3;
            } else {
                return LandRandomPos.m_148488_(this.mob, 7, 5);
            }
        }

        public boolean m_8045_() {
            return !this.mob.m_21573_().m_26571_() && !this.mob.m_20160_();
        }

        public void m_8056_() {
            this.mob.m_21573_().m_26519_(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
        }

        /**
         * Stopping navigation when the goal ends keeps a stroll from carrying on under a higher
         * priority goal.
         */
        public void m_8041_() {
            this.mob.m_21573_().m_26573_();
            super.m_8041_();
        }

        public void trigger() {
            this.forceTrigger = true;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }

    /**
     * Walks to a nearby loose item and takes one of it to display, using the pick-up countdown to
     * time the grab.
     */
    class FindItemsGoal extends Goal {
        public TuffGolem mob;
        public float rotateSpeed = 5.0F;
        public ItemEntity chosenItem = null;

        public FindItemsGoal(TuffGolem mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        /**
         * Searches the bounding box grown by 10, 5 and 10 for item entities allowed by
         * ALLOWED_ITEMS. A single match is index 0, and several give a random pick. The goal
         * starts only if the golem has a cloak, is awake, is not returning, shows nothing and has
         * a chosen item.
         */
        @Override
        public boolean m_8036_() {
            List<ItemEntity> nearbyItems = this.mob.f_19853_.m_6443_(ItemEntity.class, this.mob.m_20191_().m_82377_(10.0D, 5.0D, 10.0D), ALLOWED_ITEMS);
            if (!nearbyItems.isEmpty()) {
                if (nearbyItems.size() <= 1) {
                    this.chosenItem = nearbyItems.get(nearbyItems.size() - 1);
                } else {
                    this.chosenItem = nearbyItems.get(this.mob.f_19796_.m_188503_(nearbyItems.size()));
                }
            }
            return this.mob.canDisplayItem() && this.chosenItem != null && !this.mob.returning && this.mob.noDisplayedItem() && this.mob.isAwake();
        }

        @Override
        public boolean m_8045_() {
            // The goal keeps running while an item is chosen and none is displayed, or while the
            // pick-up countdown is still going, so an animation that has started always finishes.
            return this.mob.canDisplayItem() && (this.chosenItem != null && this.mob.noDisplayedItem() || !this.animationsUseable());
        }

        /**
         * Checked first so that a chosen entity for which m_213877_ is true is dropped before it
         * is used below.
         */
        @Override
        public void m_8037_() {
            if (this.chosenItem != null && this.chosenItem.m_213877_()) {
                this.chosenItem = null;
            }

            // Length 45 minus 27 puts this sound at 18, after the grab at 25; it sits outside the
            // chosenItem check so it still plays once chosenItem is null.
            if(this.mob.pickUpItemAnimationTick == this.mob.pickUpItemAnimationLength - 27) {
                this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 2.0F);
            }

            if (this.chosenItem != null) {
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, this.chosenItem.m_146892_());
                // Within 1.5 blocks, or once the countdown is running, the golem stops and the
                // countdown is started only when it is 0 or less, so repeated ticks do not restart
                // it. The broadcast of id 9 makes clients play the same animation.
                if (this.mob.m_20270_(this.chosenItem) <= 1.5 || !this.animationsUseable()) {
                    this.mob.m_21573_().m_26573_();
                    if (this.mob.pickUpItemAnimationTick <= 0) {
                        this.mob.pickUpItemAnimationTick = this.mob.pickUpItemAnimationLength;
                        this.mob.f_19853_.m_7605_(this.mob, (byte)9);

                        this.mob.m_5496_(SoundEvents.f_11998_, 0.25F, 1.5F);
                    }

                    // The countdown starts at 45, so the item is taken at tick 25, 20 ticks into
                    // the animation, unless one was given meanwhile. One item is copied and the
                    // entity's stack shrinks by one, or the entity is removed if only one is left.
                    if(this.mob.pickUpItemAnimationTick == this.mob.pickUpItemAnimationActionPoint && this.mob.noDisplayedItem()) {
                        ItemStack itemstack = this.chosenItem.m_32055_().m_41777_();
                        itemstack.m_41764_(1);
                        this.mob.setDisplayedItem(itemstack);
                        if (this.chosenItem.m_32055_().m_41613_() > 1) {
                            this.chosenItem.m_32055_().m_41774_(1);
                        } else {
                            this.chosenItem.m_146870_();
                        }

                        this.chosenItem = null;
                    }

                } else if(this.mob.m_21573_().m_26570_() == null || this.mob.m_21573_().m_26571_()) {
                    this.mob.m_21573_().m_26536_(this.mob.m_21573_().m_7864_(chosenItem.m_20183_(), 0), 1.0D);
                }
            }
        }

        /**
         * The choice is cleared on stop so the next start picks afresh.
         */
        @Override
        public void m_8041_() {
            super.m_8041_();
            this.chosenItem = null;
        }

        public boolean animationsUseable() {
            return this.mob.pickUpItemAnimationTick <= 0;
        }

    }
}
