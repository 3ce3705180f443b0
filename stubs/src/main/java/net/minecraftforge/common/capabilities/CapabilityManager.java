// Stand-in for Forge's capability manager: one capability object per type name.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) get(token.typeName());
    }

    static Capability<?> get(String typeName) {
        return CAPABILITIES.computeIfAbsent(typeName, Capability::new);
    }
}
