// Stand-in for Minecraft's server: its levels, advancements and loot tables read from the data on the classpath.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final LootTables lootTables = new LootTables();

    public MinecraftServer() { ServerLifecycleHooks.setCurrentServer(this); }

    public List<ServerLevel> levels() { return levels; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public LootTables m_129898_() { return lootTables; }

    public Player player(UUID id) {
        for (ServerLevel level : levels)
            for (Player p : level.m_6907_()) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /**
     * Ticks only the levels, over a copy of the list, unlike the game's much fuller server tick.
     */
    public void tick() { for (ServerLevel level : List.copyOf(levels)) level.tick(); }
}
