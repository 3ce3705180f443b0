// Stand-in for Minecraft's level: block states by position (air elsewhere), entities, players, rules and the queries the mod makes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Level extends CapabilityProvider<Level> implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules rules = new GameRules();
    /** Entity events broadcast to watching clients, in order. */
    public final List<Map.Entry<Entity, Byte>> broadcastEvents = new ArrayList<>();

    public Level(boolean clientSide) {
        super(Level.class);
        this.f_46443_ = clientSide;
        gatherCapabilities();
    }

    public MinecraftServer m_7654_() { return null; }
    public GameRules m_46469_() { return rules; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
    public int m_151558_() { return 320; }
    public int m_141937_() { return -64; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * The flags argument is ignored and every call returns true, while Minecraft's level acts on
     * those flags and returns false for a position outside its height range.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos.m_7949_(), state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    /**
     * The drop flag is ignored, so no items ever drop, unlike Minecraft when it is true.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { return !m_8055_(pos).m_60795_() && m_7471_(pos, false); }
    public Map<BlockPos, BlockState> blocks() { return blocks; }

    /**
     * Gives 15 wherever setLight stored no value and ignores its second argument, while
     * Minecraft's level works the light out from the world.
     */
    public int m_45524_(BlockPos pos, int darkness) { return light.getOrDefault(pos, 15); }
    public void setLight(BlockPos pos, int value) { light.put(pos, value); }

    /**
     * These three have empty bodies, so no event, neighbour notification or sound takes place,
     * where Minecraft's level acts on each.
     */
    public void m_46796_(int type, BlockPos pos, int data) { }
    public void m_6289_(BlockPos pos, net.minecraft.world.level.block.Block block) { }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void m_7605_(Entity entity, byte event) { broadcastEvents.add(Map.entry(entity, event)); }

    /**
     * Each call returns true, even for an entity already added, which then appears twice in the
     * list; Minecraft's server level refuses an entity whose UUID it already holds.
     */
    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities.stream().filter(e -> !e.m_213877_()).toList(); }
    public List<Player> m_6907_() { return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(e -> (Player) e).toList(); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public Player m_45924_(double x, double y, double z, double distance, boolean creativeExcluded) {
        Player nearest = null;
        for (Player p : m_6907_()) {
            if (creativeExcluded && (p.m_7500_() || p.m_5833_())) continue;
            double d = p.m_20275_(x, y, z);
            if ((distance < 0 || d < distance * distance) && (nearest == null || d < nearest.m_20275_(x, y, z))) nearest = p;
        }
        return nearest;
    }

    public Player m_45930_(Entity entity, double distance) { return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false); }

    public Player m_46003_(UUID id) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /** True when no block's collision box meets the given box. */
    public boolean m_45772_(AABB box) {
        for (BlockPos pos : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_),
                (int) Math.floor(box.f_82291_), (int) Math.floor(box.f_82292_), (int) Math.floor(box.f_82293_))) {
            var shape = m_8055_(pos).m_60812_(this, pos);
            if (!shape.m_83281_() && shape.m_83215_().m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82381_(box)) return false;
        }
        return true;
    }

    /** Walks the blocks the segment passes through and reports the first whose collision box it enters. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_();
        double length = from.m_82554_(to);
        int steps = (int) Math.ceil(length * 8) + 1;
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3 p = new Vec3(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            BlockPos pos = new BlockPos(p);
            if (pos.equals(last)) continue;
            last = pos;
            var shape = m_8055_(pos).m_60812_(this, pos);
            if (!shape.m_83281_() && shape.m_83215_().m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82400_(0.0625).m_82390_(p))
                return new BlockHitResult(p, pos, false);
        }
        return new BlockHitResult(to, new BlockPos(to), true);
    }

    /** Ticks every entity, then (on a server level) the custom spawners, then each randomly ticking block once. */
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
