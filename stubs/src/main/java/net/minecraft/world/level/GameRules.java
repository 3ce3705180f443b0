// Stand-in for Minecraft's game rules: the boolean rules the mod reads.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot");
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing");
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    public BooleanValue m_46170_(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public record Key<T>(String id) {
    }

    public static class BooleanValue {
        private boolean value = true;

        public boolean m_46223_() { return value; }
        /**
         * Ignores the server, unlike Minecraft, which notifies listeners of the change.
         */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
