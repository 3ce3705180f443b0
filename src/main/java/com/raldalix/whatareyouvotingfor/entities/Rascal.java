/*
 * Runs a hide-and-seek mob. When it can see a player within 10 blocks and no game is running, it
 * makes that player the seeker and sets gameProgress to 1. After that, each server tick it
 * searches for a hiding spot, walks or teleports there, and hides. When the seeker comes within 4
 * blocks with line of sight, FoundGoal plays the found animation and advances gameProgress, which
 * selects the next of three stored spots. Once gameProgress reaches 4 the mob walks to the seeker,
 * plays the gift animation, throws loot-table items and removes itself. The hiding flag and seeker
 * UUID are synced entity data, while entity events 4 and 11 start the matching animation timers
 * that the animation predicate reads.
 */
package com.raldalix.whatareyouvotingfor.entities;

import com.raldalix.whatareyouvotingfor.init.TagInit;
import com.raldalix.whatareyouvotingfor.util.PositionUtils;
import com.raldalix.whatareyouvotingfor.util.Utils;
import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class Rascal extends PathfinderMob implements IAnimatable, IAnimationTickable
{
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * Kept in synched entity data rather than plain fields so the hiding state and seeker are
     * readable on both sides; default values are defined in m_8097_.
     */
    protected static final EntityDataAccessor<Optional<UUID>> SEEKING_PLAYER_UUID = SynchedEntityData.m_135353_(Rascal.class, EntityDataSerializers.f_135041_);
    protected static final EntityDataAccessor<Boolean> HIDING = SynchedEntityData.m_135353_(Rascal.class, EntityDataSerializers.f_135035_);
    /**
     * Ticks spent hiding, summed over the whole game; reaching 18000 in m_6075_ cancels the game.
     */
    public int hidingFor = 0;
    /**
     * 0 means no game; 1 to 3 select which hiding spot is current; 4 or more means the seeker has
     * won and the gift goals take over.
     */
    public int gameProgress = 0;
    /**
     * Spots for rounds 1, 2 and 3, written by setHidingSpot and kept across rounds so later
     * searches can avoid them.
     */
    public BlockPos firstHidingSpot = null;
    public BlockPos secondHidingSpot = null;
    public BlockPos thirdHidingSpot = null;
    /**
     * Countdown ticks, decremented once per tick by tickDownAnimTimers; positive values drive the
     * animation predicate and the found and gift goals.
     */
    public int foundAnimationTick;
    public int foundAnimationLength = 13;
    public int giftAnimationTick;
    public int giftAnimationLength = 90;
    /**
     * Gift countdown value at which the loot is thrown; with a length of 90 that is 33 ticks after
     * the gift starts.
     */
    public int giftAnimationActionPoint = 57;
    /**
     * Search box for hiding spots: y from -5 up to 4, and x and z from -30 up to 29 around the
     * mob, giving 10 × 60 × 60 = 36000 candidate positions per search.
     */
    private int hidingSpotVerticalSearchStart = -5;
    private int hidingSpotVerticalSearchRange = 5;
    private int hidingSpotSearchRange = 30;
    /**
     * Distances in blocks that a candidate must exceed from the seeker and from every earlier
     * spot.
     */
    private int requiredHidingSpotPlayerDistance = 15;
    private int requiredHidingSpotPreviousSpotDistance = 10;
    /**
     * Game tick before which FoundGoal cannot fire again; set 100 ticks ahead at the end of each
     * found animation.
     */
    private int nextAllowedFoundTime;
    /**
     * Ticks until the next automatic search in m_6075_; each search sets it to 100 and each new
     * round resets it to 0.
     */
    private int hidingSpotSearchCooldown = 0;
    /**
     * Ticks left before removal while no game is running; 0 disables the countdown.
     */
    private int despawnDelay;

    public Rascal(EntityType<? extends Rascal> type, Level level)
    {
        super(type, level);
        // Path cost for both rail types is set to 0, so routes may cross rails.
        this.m_21441_(BlockPathTypes.RAIL, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    @Override
    protected void m_8099_()
    {
        // Lower numbers win: the gift and found sequences outrank walking to the winner, which
        // outranks heading to a hiding spot, and idle wandering and looking come last.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(2, new GiftWinningPlayerGoal(this));
        this.f_21345_.m_25352_(3, new FoundGoal(this));
        this.f_21345_.m_25352_(4, new ApproachWinningPlayerGoal(this));
        this.f_21345_.m_25352_(5, new GoToHidingSpotGoal(this));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 6f));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
    }

    @Override
    protected PathNavigation m_6037_(Level level)
    {
        GroundPathNavigation groundpathnavigation = new GroundPathNavigation(this, level);
        groundpathnavigation.m_26477_(false);
        groundpathnavigation.m_148214_(true);
        return groundpathnavigation;
    }

    private void throwItemsToSeekingPlayer(Rascal rascal, List<ItemStack> list)
    {
        if (rascal.getSeekingPlayer() != null)
        {
            throwItemsTowardPlayer(rascal, rascal.getSeekingPlayer(), list);
        }
        else
        {
            throwItemsTowardRandomPos(rascal, list);
        }
    }

    private void throwItemsTowardRandomPos(Rascal rascal, List<ItemStack> list)
    {
        throwItemsTowardPos(rascal, list, this.getRandomNearbyPos(rascal));
    }

    private Vec3 getRandomNearbyPos(Rascal rascal)
    {
        // LandRandomPos picks a land position within 4 horizontal and 2 vertical blocks; when it
        // finds none, the mob's own position is used.
        Vec3 vector3d = LandRandomPos.m_148488_(rascal, 4, 2);
        return vector3d == null ? rascal.m_20182_() : vector3d;
    }

    private void throwItemsTowardPlayer(Rascal rascal, Player player, List<ItemStack> list)
    {
        throwItemsTowardPos(rascal, list, player.m_20182_());
    }

    private void throwItemsTowardPos(Rascal rascal, List<ItemStack> list, Vec3 target)
    {
        if (!list.isEmpty())
        {
            for (ItemStack stack : list)
            {
                // Each stack is aimed one block above the target, so a seeker at (5, 64, 5) gets
                // items thrown toward (5, 65, 5).
                BehaviorUtils.m_22613_(rascal, stack, target.m_82520_(0.0D, 1.0D, 0.0D));
            }

        }
    }

    private List<ItemStack> getSeekerVictoryItems(Rascal rascal)
    {
        // Builds a loot context with the mob as this entity and its position as origin, using the
        // level's random source; the cast to ServerLevel limits this to the server, where the gift
        // goal calls it.
        LootTable loot = rascal.f_19853_.m_7654_().m_129898_().m_79217_(new ResourceLocation("whatareyouvotingfor", "gameplay/rascal_rewards"));
        return loot.m_230922_((new LootContext.Builder((ServerLevel) rascal.f_19853_)).m_78972_(LootContextParams.f_81455_, rascal).m_78972_(LootContextParams.f_81460_, rascal.m_20182_()).m_230911_(rascal.f_19853_.f_46441_).m_78975_(LootContextParamSets.f_81416_));
    }

    public float getStepHeight()
    {
        return 2.0F;
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 15.0D).m_22268_(Attributes.f_22279_, 0.3F);
    }

    public boolean canBeFound()
    {
        // Compares the mob's tick counter with nextAllowedFoundTime, so a freshly found mob cannot
        // be found again for 100 ticks.
        return f_19797_ >= nextAllowedFoundTime;
    }

    public boolean hasBeenFound()
    {
        // All four conditions must hold: hiding, seeker resolvable, within 4 blocks and in line of
        // sight.
        return isHiding() && getSeekingPlayer() != null && m_20270_(getSeekingPlayer()) <= 4.0F && m_142582_(getSeekingPlayer());
    }

    public boolean playingHideAndSeek()
    {
        return gameProgress > 0;
    }

    public void cancelHideAndSeek()
    {
        // Clears every piece of game state, so playingHideAndSeek turns false and maybeDespawn
        // resumes counting.
        setSeekingPlayerUUID(null);
        firstHidingSpot = null;
        secondHidingSpot = null;
        thirdHidingSpot = null;
        resetHidingFor();
        gameProgress = 0;
        setHiding(false);
    }

    public void startGame(Player seeker)
    {
        if (seeker != null)
        {
            if (seeker instanceof ServerPlayer)
            {
                // The advancement is granted as soon as the seeker is chosen, before any round has
                // been played.
                Utils.awardWhatAreYouVotingForAdvancement((ServerPlayer) seeker, "adventure/find_rascal", "found");
            }
            this.setSeekingPlayerUUID(seeker.m_20148_());
            // Moves gameProgress from 0 to 1, which makes firstHidingSpot current and lets the
            // search in m_6075_ run on the next tick.
            this.increaseGameProgress();
        }

    }

    public void increaseGameProgress()
    {
        gameProgress++;
        resetHidingFor();
        // Zeroing the cooldown lets m_6075_ search for the new round's spot at once instead of
        // waiting up to 100 ticks.
        hidingSpotSearchCooldown = 0;
    }

    public void resetHidingFor()
    {
        hidingFor = 0;
    }

    public void setHidingSpot(BlockPos setTo)
    {
        // A gameProgress of 0 or 1 writes the first slot, 2 the second and anything higher the
        // third; a reevaluation within a round overwrites the same slot.
        if (gameProgress <= 1)
        {
            firstHidingSpot = setTo;
        }
        else if (gameProgress == 2)
        {
            secondHidingSpot = setTo;
        }
        else
        {
            thirdHidingSpot = setTo;
        }
    }

    public List<BlockPos> previousHidingSpots()
    {
        // Returns only the non-null spots in round order, so its size runs from 0 to 3.
        List<BlockPos> previousHidingSpots = Lists.newArrayList();
        if (firstHidingSpot != null)
        {
            previousHidingSpots.add(firstHidingSpot);
        }
        if (secondHidingSpot != null)
        {
            previousHidingSpots.add(secondHidingSpot);
        }
        if (thirdHidingSpot != null)
        {
            previousHidingSpots.add(thirdHidingSpot);
        }
        return previousHidingSpots;
    }

    // Each round of the game uses its own hiding spot; rounds past the third keep the third one
    public BlockPos getCurrentHidingSpot()
    {
        if (gameProgress == 1)
        {
            return firstHidingSpot;
        }
        else if (gameProgress == 2)
        {
            return secondHidingSpot;
        }
        else
        {
            // Also reached when gameProgress is 0 or below, returning thirdHidingSpot.
            return thirdHidingSpot;
        }
    }

    protected void findNextHidingSpot()
    {
        // Set before the scan, so a search that finds nothing is not retried for 100 ticks.
        hidingSpotSearchCooldown = 100;
        List<BlockPos> foundBlockPositions = Lists.newArrayList();

        for (int y = hidingSpotVerticalSearchStart; y < hidingSpotVerticalSearchRange; y++)
        {
            for (int x = -hidingSpotSearchRange; x < hidingSpotSearchRange; x++)
            {
                for (int z = -hidingSpotSearchRange; z < hidingSpotSearchRange; z++)
                {
                    // Offsets are taken from the mob's current block, so the search box moves with
                    // the mob between searches.
                    BlockPos foundBlockPos = new BlockPos(m_20183_().m_7918_(x, y, z));
                    if (isValidHidingSpot(f_19853_, foundBlockPos))
                    {
                        foundBlockPositions.add(foundBlockPos);
                    }
                }
            }
        }

        if (foundBlockPositions.size() > 0)
        {
            // Chooses uniformly among all valid positions; when none qualify, the current spot is
            // left unchanged.
            setHidingSpot(foundBlockPositions.get(f_19796_.m_188503_(foundBlockPositions.size())));
        }
    }

    public boolean isValidHidingSpot(Level level, BlockPos pos)
    {
        // Counts non-empty cells in the 3×3 ring one block above pos. Because the same condition
        // needs pos.above() to be empty, the centre cell never counts, so at most 8 walls are
        // possible and at least 3 are required.
        int foundWalls = 0;
        for (int x = -1; x < 2; x++)
        {
            for (int z = -1; z < 2; z++)
            {
                if (!level.m_46859_(pos.m_7918_(x, 1, z)) && level.m_46859_(pos.m_7494_()))
                {
                    foundWalls++;
                }
            }
        }

        boolean isPositionInAcceptableStructure = true;
        if (level instanceof ServerLevel)
        {
            ServerLevel serverlevel = (ServerLevel) level;

            // The candidate must also lie in a structure tagged RASCAL_SPAWNS_IN only when the mob
            // itself stands in one; outside such structures every position passes this check.
            boolean shouldPerformMineshaftCheck = isInMineshaft(serverlevel, this.m_20183_());
            if (shouldPerformMineshaftCheck)
            {
                if (!isInMineshaft(serverlevel, pos))
                {
                    isPositionInAcceptableStructure = false;
                }
            }
        }

        boolean tooCloseOrSeenByPreviousHidingSpot = false;
        // Each previous spot, including the current round's, rejects candidates within 10 blocks
        // or in line of sight, so a reevaluated spot lies more than 10 blocks from the one it
        // replaces.
        if (previousHidingSpots().size() > 0)
        {
            for (BlockPos hidingSpot : previousHidingSpots())
            {
                if (Utils.distanceBetweenBlocks(pos, hidingSpot) <= requiredHidingSpotPreviousSpotDistance || PositionUtils.hasLineOfSight(f_19853_, hidingSpot, pos))
                {
                    tooCloseOrSeenByPreviousHidingSpot = true;
                    break;
                }
            }
        }
        LivingEntity seeker = getSeekingPlayer();
        // Without a living seeker no position is valid, so searches only succeed during a game.
        if (seeker != null && !seeker.m_21224_())
        {
            if (Utils.distanceBetweenBlocks(pos, seeker.m_20183_()) <= requiredHidingSpotPlayerDistance)
            {
                return false;
            }
            // Line of sight is tested from the seeker's eye height to the block above pos, where
            // the mob would stand.
            if (PositionUtils.hasLineOfSight(f_19853_, new BlockPos(seeker.m_20185_(), seeker.m_20188_(), seeker.m_20189_()), pos.m_7494_()))
            {
                return false;
            }
            // Rejects spots closer to the seeker than the mob is now: with the mob 20 blocks from
            // the seeker, a spot 18 blocks from the seeker fails.
            if (Utils.distanceBetweenBlocks(seeker.m_20183_(), pos) < Utils.distanceBetweenBlocks(seeker.m_20183_(), m_20183_()))
            {
                return false;
            }
            // The remaining checks need at least 3 walls, a floor whose top face is sturdy, and
            // two empty blocks above it for the mob to occupy.
            return isPositionInAcceptableStructure && !tooCloseOrSeenByPreviousHidingSpot && foundWalls > 2 && level.m_8055_(pos).m_60783_(level, pos, Direction.UP) && level.m_46859_(pos.m_7494_()) && level.m_46859_(pos.m_6630_(2));
        }

        return false;
    }

    public int tickTimer()
    {
        return this.f_19797_;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        // Checked in priority order: gift, then found, then hiding or idle while limb swing is
        // within ±0.05, otherwise walking.
        if (giftAnimationTick > 0)
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rascal_gift", true));
        }
        else if (foundAnimationTick > 0)
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rascal_found", true));
        }
        else if (event.getLimbSwingAmount() > -0.05F && event.getLimbSwingAmount() < 0.05F)
        {
            if (isHiding())
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("rascal_hiding", true));
            }
            else
            {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("rascal_idle", true));
            }
        }
        else
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rascal_walk", true));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        // A transition length of 0 switches animations immediately.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    // Entity event 4 starts the found animation, 11 the gift animation
    @Override
    public void m_7822_(byte id)
    {
        if (id == 4)
        {
            foundAnimationTick = foundAnimationLength;
        }
        else if (id == 11)
        {
            giftAnimationTick = giftAnimationLength;
        }
        else
        {
            super.m_7822_(id);
        }

    }

    /**
     * Called from m_6075_ on both sides; the server copies time the goals, while the client copies
     * set by m_7822_ drive the animations.
     */
    public void tickDownAnimTimers()
    {
        if (foundAnimationTick > 0)
        {
            foundAnimationTick--;
        }
        if (giftAnimationTick > 0)
        {
            giftAnimationTick--;
        }
    }

    @Override
    public boolean m_6785_(double distance)
    {
        // Returns false for any distance, so removal comes from maybeDespawn and the gift
        // sequence.
        return false;
    }

    public void setDespawnDelay(int delay)
    {
        despawnDelay = delay;
    }

    public int getDespawnDelay()
    {
        return despawnDelay;
    }

    public void m_8107_()
    {
        super.m_8107_();
        if (!this.f_19853_.f_46443_)
        {
            this.maybeDespawn();
        }

    }

    private void maybeDespawn()
    {
        // Short-circuit order matters: the delay counts down only while it is positive and no game
        // runs, so a game pauses it. A delay of 3 reaches 0 on the third eligible call, and the
        // mob is removed then.
        if (despawnDelay > 0 && !playingHideAndSeek() && --despawnDelay == 0)
        {
            this.m_146870_();
        }
    }

    public void m_7601_(BlockState block, Vec3 vec)
    {
        // Skips the parent handling for this one block type only.
        if (!block.m_60713_(Blocks.f_50033_))
        {
            super.m_7601_(block, vec);
        }
    }

    protected void m_8097_()
    {
        super.m_8097_();
        f_19804_.m_135372_(HIDING, false);
        f_19804_.m_135372_(SEEKING_PLAYER_UUID, Optional.empty());
    }

    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        tag.m_128379_("Hiding", isHiding());
        if (getSeekingPlayerUUID() != null)
        {
            // The seeker is written only when one exists, and each spot only when set, so loading
            // keeps absent ones null.
            tag.m_128362_("SeekingPlayer", getSeekingPlayerUUID());
        }
        tag.m_128405_("HidingFor", hidingFor);
        tag.m_128405_("GameProgress", gameProgress);
        if (firstHidingSpot != null)
        {
            tag.m_128365_("FirstHidingSpot", NbtUtils.m_129224_(firstHidingSpot));
        }
        if (secondHidingSpot != null)
        {
            tag.m_128365_("SecondHidingSpot", NbtUtils.m_129224_(secondHidingSpot));
        }
        if (thirdHidingSpot != null)
        {
            tag.m_128365_("ThirdHidingSpot", NbtUtils.m_129224_(thirdHidingSpot));
        }
        tag.m_128405_("DespawnDelay", despawnDelay);
    }

    public void m_7378_(CompoundTag tag)
    {
        super.m_7378_(tag);
        setHiding(tag.m_128471_("Hiding"));
        UUID uuid;
        // A UUID-typed entry is read directly; otherwise the value is treated as a player name and
        // resolved through OldUsersConverter, which may yield null.
        if (tag.m_128403_("SeekingPlayer"))
        {
            uuid = tag.m_128342_("SeekingPlayer");
        }
        else
        {
            String seekingPlayer = tag.m_128461_("SeekingPlayer");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), seekingPlayer);
        }
        if (uuid != null)
        {
            try
            {
                this.setSeekingPlayerUUID(uuid);
            }
            catch (Throwable throwable1)
            {
                // On failure cancelHideAndSeek resets the game state before the remaining fields
                // below are read.
                cancelHideAndSeek();
            }
        }
        hidingFor = tag.m_128451_("HidingFor");
        gameProgress = tag.m_128451_("GameProgress");
        if (tag.m_128441_("FirstHidingSpot"))
        {
            firstHidingSpot = NbtUtils.m_129239_(tag.m_128469_("FirstHidingSpot"));
        }
        if (tag.m_128441_("SecondHidingSpot"))
        {
            secondHidingSpot = NbtUtils.m_129239_(tag.m_128469_("SecondHidingSpot"));
        }
        if (tag.m_128441_("ThirdHidingSpot"))
        {
            thirdHidingSpot = NbtUtils.m_129239_(tag.m_128469_("ThirdHidingSpot"));
        }
        // DespawnDelay is checked with type 99 before reading; when it is absent, despawnDelay
        // keeps its current value.
        if (tag.m_128425_("DespawnDelay", 99))
        {
            this.despawnDelay = tag.m_128451_("DespawnDelay");
        }

    }

    public boolean isHiding()
    {
        return this.f_19804_.m_135370_(HIDING);
    }

    public void setHiding(boolean isHiding)
    {
        this.f_19804_.m_135381_(HIDING, isHiding);
    }

    @Nullable
    public UUID getSeekingPlayerUUID()
    {
        return this.f_19804_.m_135370_(SEEKING_PLAYER_UUID).orElse(null);
    }

    public void setSeekingPlayerUUID(@Nullable UUID uuid)
    {
        this.f_19804_.m_135381_(SEEKING_PLAYER_UUID, Optional.ofNullable(uuid));
    }

    @Nullable
    public Player getSeekingPlayer()
    {
        try
        {
            UUID uuid = this.getSeekingPlayerUUID();
            // Resolves the player in the current level; null comes back when no UUID is stored or
            // the lookup throws IllegalArgumentException.
            return uuid == null ? null : this.f_19853_.m_46003_(uuid);
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            return null;
        }
    }

    public void m_6075_()
    {
        super.m_6075_();
        this.tickDownAnimTimers();
        if (!this.f_19853_.f_46443_)
        {
            if (hidingSpotSearchCooldown > 0)
            {
                hidingSpotSearchCooldown--;
            }

            if (isHiding())
            {
                hidingFor++;
            }
            // Hiding for 18000 ticks in total without being found ends the game.
            if (hidingFor >= 18000)
            {
                cancelHideAndSeek();
            }

            // Searches only while a game runs, the current round has no spot yet and the 100-tick
            // cooldown has expired.
            if (playingHideAndSeek() && getCurrentHidingSpot() == null && hidingSpotSearchCooldown <= 0)
            {
                findNextHidingSpot();
            }

            // Nearest player within 10 blocks; if the mob can see that player while no game runs,
            // the player becomes the seeker.
            Player player = this.f_19853_.m_45924_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 10, true);

            if (!playingHideAndSeek() && player != null && m_142582_(player))
            {
                startGame(player);
            }
            if (getSeekingPlayer() != null)
            {
                // Ends the game when the seeker is dead, a spectator or in creative mode.
                if (getSeekingPlayer().m_21224_() || getSeekingPlayer().m_5833_() || getSeekingPlayer().m_7500_())
                {
                    cancelHideAndSeek();
                }
            }

            if (isHiding() && getSeekingPlayer() != null && this.m_142582_(getSeekingPlayer()))
            {
                // While hiding, the mob keeps looking at a seeker it can see.
                this.m_21563_().m_148051_(getSeekingPlayer());
            }

            // Hiding is recomputed every tick. It is true only within 2 blocks of the current spot
            // and outside the 100-tick cooldown after being found, so leaving the spot ends
            // hiding.
            if (getCurrentHidingSpot() != null && canBeFound() && Utils.distanceBetweenBlocks(m_20183_(), getCurrentHidingSpot()) < 2)
            {
                setHiding(true);
            }
            else
            {
                setHiding(false);
            }
        }
    }

    public float m_6100_()
    {
        // Raises the parent voice pitch by 75%.
        return super.m_6100_() * 1.75f;
    }

    @Nullable
    protected SoundEvent m_7515_()
    {
        return isHiding() ? SoundEvents.f_12588_ : SoundEvents.f_12582_;
    }

    public int m_8100_()
    {
        // While hiding, the ambient interval becomes 200 and the volume below becomes 2.5, pairing
        // with the hiding ambient sound.
        return isHiding() ? 200 : super.m_8100_();
    }

    protected float m_6121_()
    {
        return isHiding() ? 2.5f : super.m_6121_();
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSource)
    {
        return SoundEvents.f_12587_;
    }

    @Nullable
    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_12583_;
    }

    protected void m_7355_(BlockPos pos, BlockState state)
    {
        this.m_5496_(SoundEvents.f_215712_, 0.25F, 1.0F);
    }

    public static boolean isInMineshaft(ServerLevel level, BlockPos pos)
    {
        // True when pos lies inside any structure in the RASCAL_SPAWNS_IN tag.
        return level.m_215010_().m_220491_(pos, TagInit.Structures.RASCAL_SPAWNS_IN).m_73603_();
    }

    /**
     * Active once gameProgress reaches 4. It paths to the seeker at speed 0.75 and repaths
     * whenever the path is missing or finished, since the seeker keeps moving.
     */
    class ApproachWinningPlayerGoal extends Goal
    {
        public Rascal mob;

        public ApproachWinningPlayerGoal(Rascal mob)
        {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
        }

        public boolean m_8036_()
        {
            return mob.getSeekingPlayer() != null && mob.gameProgress >= 4;
        }

        public boolean m_8045_()
        {
            return mob.getSeekingPlayer() != null && mob.gameProgress >= 4;
        }

        public void m_8056_()
        {
            mob.m_21573_().m_26519_(mob.getSeekingPlayer().m_20185_(), mob.getSeekingPlayer().m_20186_(), mob.getSeekingPlayer().m_20189_(), 0.75);
        }

        public void m_8037_()
        {
            mob.m_21563_().m_148051_(mob.getSeekingPlayer());
            if (mob.m_21573_().m_26570_() == null || mob.m_21573_().m_26571_())
            {
                mob.m_21573_().m_26519_(mob.getSeekingPlayer().m_20185_(), mob.getSeekingPlayer().m_20186_(), mob.getSeekingPlayer().m_20189_(), 0.75);
            }
        }
    }

    /**
     * Fires once the winner is within 3 blocks; its MOVE, JUMP and LOOK flags keep lower goals
     * using those flags from running until the gift countdown ends.
     */
    class GiftWinningPlayerGoal extends Goal
    {
        public Rascal mob;

        public GiftWinningPlayerGoal(Rascal mob)
        {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
        }

        /**
         * Not interruptible and ticked every game tick, so the exact countdown checks in m_8037_
         * are never skipped or cut short.
         */
        public boolean m_6767_()
        {
            return false;
        }

        @Override
        public boolean m_183429_()
        {
            return true;
        }

        public boolean m_8036_()
        {
            return animationsUseable() && mob.getSeekingPlayer() != null && mob.gameProgress >= 4 && mob.m_20270_(mob.getSeekingPlayer()) <= 3f;
        }

        public boolean m_8045_()
        {
            // Continues while the gift countdown runs; the countdown itself is decremented in
            // m_6075_.
            return !animationsUseable();
        }

        public void m_8056_()
        {
            // Sets the server timer directly and sends event 11, so clients start the same 90-tick
            // animation.
            mob.giftAnimationTick = mob.giftAnimationLength;
            mob.f_19853_.m_7605_(mob, (byte) 11);
        }

        public void m_8037_()
        {
            // Stops navigation every tick, so the mob stays put during the sequence.
            mob.m_21573_().m_26573_();

            if (mob.giftAnimationTick == mob.giftAnimationActionPoint)
            {
                mob.m_5496_(SoundEvents.f_12538_, 1.0F, mob.m_6100_());
                if (mob.getSeekingPlayer() instanceof ServerPlayer)
                {
                    Utils.awardWhatAreYouVotingForAdvancement((ServerPlayer) mob.getSeekingPlayer(), "adventure/win_hide_and_seek", "won");
                }
                mob.throwItemsToSeekingPlayer(mob, mob.getSeekerVictoryItems(mob));
            }
            // 90 - 87 = 3, so the closing sound and entity event 60 come three ticks before the
            // end.
            if (mob.giftAnimationTick == mob.giftAnimationLength - 87)
            {
                mob.m_5496_(SoundEvents.f_12052_, 1.0F, 1.0F);
                mob.f_19853_.m_7605_(mob, (byte) 60);
            }
            // At 1 the mob removes itself, so the countdown does not reach 0 while this goal runs.
            if (mob.giftAnimationTick == 1)
            {
                mob.m_146870_();
            }
        }

        public boolean animationsUseable()
        {
            return mob.giftAnimationTick <= 0;
        }
    }

    class FoundGoal extends Goal
    {
        public Rascal mob;

        public FoundGoal(Rascal mob)
        {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
        }

        public boolean m_6767_()
        {
            return false;
        }

        @Override
        public boolean m_183429_()
        {
            return true;
        }

        public boolean m_8036_()
        {
            // Needs the proximity test in hasBeenFound, the post-found cooldown, and no found
            // animation already playing.
            return animationsUseable() && mob.hasBeenFound() && mob.canBeFound();
        }

        public boolean m_8045_()
        {
            return !animationsUseable();
        }

        public void m_8056_()
        {
            mob.foundAnimationTick = mob.foundAnimationLength;
            // Event 4 starts the 13-tick found animation on clients.
            mob.f_19853_.m_7605_(mob, (byte) 4);
            mob.m_5496_(SoundEvents.f_12539_, 1.0F, mob.m_6100_());
        }

        public void m_8037_()
        {
            mob.m_21573_().m_26573_();
            // Progress advances only on the animation's last tick, so the next spot is searched
            // for after the animation rather than at its start.
            if (mob.foundAnimationTick == 1)
            {
                mob.nextAllowedFoundTime = mob.f_19797_ + 100;
                mob.increaseGameProgress();
                mob.setHiding(false);
            }
        }

        public boolean animationsUseable()
        {
            return mob.foundAnimationTick <= 0;
        }
    }

    /**
     * Moves the mob to the current spot, and falls back to a teleport when it stalls or keeps
     * losing sight of the seeker.
     */
    class GoToHidingSpotGoal extends Goal
    {
        public Rascal mob;
        /**
         * Stall tracking: currentPos is the anchor block, and timeAtPos counts ticks spent within
         * 2 blocks of it.
         */
        public int playerHasntSeenTicks;
        public BlockPos currentPos;
        public int timeAtPos;
        public int timesReevaluated;

        public GoToHidingSpotGoal(Rascal mob)
        {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
            this.mob = mob;
        }

        public boolean m_8036_()
        {
            return mob.getCurrentHidingSpot() != null;
        }

        public boolean m_8045_()
        {
            return mob.getCurrentHidingSpot() != null;
        }

        public void m_8056_()
        {
            timeAtPos = 0;
            currentPos = null;
            timesReevaluated = 0;
            playerHasntSeenTicks = 0;
            // Speed 2, double the wandering speed of 1 used by the stroll goal.
            mob.m_21573_().m_26519_(mob.getCurrentHidingSpot().m_123341_(), mob.getCurrentHidingSpot().m_123342_(), mob.getCurrentHidingSpot().m_123343_(), 2D);
        }

        public void m_8037_()
        {
            if (mob.getCurrentHidingSpot() != null)
            {
                if (!mob.isHiding())
                {
                    // Moving more than 2 blocks from the anchor resets it; staying near it counts
                    // toward a 20-tick stall.
                    if (currentPos == null || Utils.distanceBetweenBlocks(mob.m_20183_(), currentPos) > 2F)
                    {
                        currentPos = mob.m_20183_();
                        timeAtPos = 0;
                    }
                    else
                    {
                        timeAtPos++;
                    }
                    // After 20 stalled ticks, a new search replaces the spot if any qualifies;
                    // either way it counts as one reevaluation.
                    if (timeAtPos >= 20)
                    {
                        mob.findNextHidingSpot();
                        timeAtPos = 0;
                        timesReevaluated++;
                        playerHasntSeenTicks = 0;
                    }

                    // Counts ticks with the seeker out of sight; regaining sight does not reset
                    // the count, only a reevaluation or teleport does.
                    if (mob.getSeekingPlayer() != null && !mob.m_142582_(mob.getSeekingPlayer()))
                    {
                        playerHasntSeenTicks++;
                    }
                    // Ten unseen ticks or three reevaluations end the walk with a teleport.
                    if (playerHasntSeenTicks >= 10 || timesReevaluated >= 3)
                    {
                        mob.f_19853_.m_7605_(mob, (byte) 60);
                        mob.m_5496_(SoundEvents.f_12052_, 0.5F, 1.0F);
                        // Places the mob centred on top of the floor block: a spot at (10, 64, -3)
                        // puts it at (10.5, 65.5, -2.5).
                        mob.m_6021_(mob.getCurrentHidingSpot().m_123341_() + 0.5D, mob.getCurrentHidingSpot().m_123342_() + 1.5D, mob.getCurrentHidingSpot().m_123343_() + 0.5D);
                        mob.f_19853_.m_7605_(mob, (byte) 60);
                        mob.setHiding(true);
                        mob.m_21573_().m_26573_();
                        // Zeroing velocity and stopping navigation keep the mob from drifting off
                        // the spot right after arriving.
                        mob.m_20334_(0,0,0);
                        playerHasntSeenTicks = 0;
                        timeAtPos = 0;
                        currentPos = null;
                        timesReevaluated = 0;
                    }
                }
                // Rechecked because the teleport above may have just set hiding; only a mob still
                // walking repaths, and only when its path is missing or done.
                if (!mob.isHiding())
                {
                    if (mob.m_21573_().m_26570_() == null || mob.m_21573_().m_26571_())
                    {
                        mob.m_21573_().m_26519_(mob.getCurrentHidingSpot().m_123341_(), mob.getCurrentHidingSpot().m_123342_(), mob.getCurrentHidingSpot().m_123343_(), 2D);
                    }
                }
            }
        }
    }
}
