// Stand-in for the older Minecraft's synched entity data: values keyed by parameter, registered before use.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

public class EntityDataManager {
    private final Map<DataParameter<?>, Object> values = new HashMap<>();

    /**
     * Ignores both arguments; the game numbers each key within its entity class.
     */
    public static <T> DataParameter<T> func_187226_a(Class<?> owner, IDataSerializer<T> serializer) { return new DataParameter<>(); }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Duplicate id value");
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data key");
        return (T) values.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data key");
        values.put(key, value);
    }
}
