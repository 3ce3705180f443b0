// Stand-in for Minecraft's server level: custom spawners (open to the mod's ServerLevelAccessor mixin), structures, random ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements net.minecraft.world.level.ServerLevelAccessor, com.raldalix.whatareyouvotingfor.mixin.ServerLevelAccessor {
    private final MinecraftServer server;
    private final StructureManager structures = new StructureManager();
    private List<CustomSpawner> customSpawners = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.levels().add(this);
    }

    @Override public MinecraftServer m_7654_() { return server; }
    public ServerLevel m_6018_() { return this; }
    public StructureManager m_215010_() { return structures; }

    public List<CustomSpawner> getCustomSpawners() { return customSpawners; }
    public void setCustomSpawners(List<CustomSpawner> spawners) { customSpawners = spawners; }

    public Entity m_8791_(UUID id) {
        if (id == null) return null;
        for (Entity e : entities()) if (e.m_20148_().equals(id)) return e;
        return null;
    }

    public ServerPlayer m_8890_() {
        List<ServerPlayer> players = m_6907_().stream().filter(p -> p instanceof ServerPlayer && p.m_6084_()).map(p -> (ServerPlayer) p).toList();
        return players.isEmpty() ? null : players.get(f_46441_.m_188503_(players.size()));
    }

    /**
     * Sends nothing and returns 0, where the game returns how many players it sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    @Override
    public void tick() {
        super.tick();
        for (CustomSpawner spawner : List.copyOf(customSpawners)) spawner.m_7995_(this, true, true);
        // Every randomly-ticking block ticks on every tick here; the game picks a few random
        // blocks per chunk section.
        for (Map.Entry<BlockPos, BlockState> block : new ArrayList<>(blocks().entrySet()))
            if (block.getValue().m_60734_().isRandomlyTicking() && m_8055_(block.getKey()) == block.getValue())
                block.getValue().m_60734_().m_213898_(block.getValue(), this, block.getKey(), f_46441_);
    }

    @Override public Player m_46003_(UUID id) { return server.player(id); }
}
