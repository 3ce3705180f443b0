// Stand-in for Minecraft's mob: goal selectors, navigation and look control run on the server's ai step; interaction and spawn setup.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected LookControl f_21365_ = new LookControl(this);
    protected PathNavigation f_21344_;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    /**
     * Minecraft's mob attributes set follow range to 16 and add attack knockback; here follow
     * range keeps its default of 32 and there is no knockback attribute.
     */
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22266_(Attributes.f_22277_); }

    protected void m_8099_() { }
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }
    public PathNavigation m_21573_() { return f_21344_; }
    public LookControl m_21563_() { return f_21365_; }
    public void m_21441_(BlockPathTypes type, float malus) { }
    public LivingEntity m_5448_() { return target; }
    public int m_21216_() { return 0; }
    public int m_8100_() { return 80; }
    public void m_8032_() { }
    public boolean m_6785_(double distance) { return false; }
    public boolean m_6573_(Player player) { return true; }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType type, SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Minecraft's version checks isAlive and handles leads, name tags and spawn eggs before
        // m_6071_; here only a dying mob is turned away.
        return m_21224_() ? InteractionResult.PASS : m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only the goal selectors run here; Minecraft's server AI step also ticks navigation and
        // the move, look and jump controls.
        if (!m_9236_().f_46443_) {
            boolean fullUpdate = f_19797_ % 2 == 0;
            f_21346_.tick(fullUpdate);
            f_21345_.tick(fullUpdate);
        }
    }
}
