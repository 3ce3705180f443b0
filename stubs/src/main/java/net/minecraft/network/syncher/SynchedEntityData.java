// Stand-in for Minecraft's synched entity data: values keyed by accessor, defined before use.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Object entity) {
    }

    /**
     * Numbers keys globally, ignoring owner, unlike the game's per-class count.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.id());
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data key " + key.id());
        return (T) values.get(key);
    }

    /**
     * Stores with no dirty flag or entity callback, unlike the game.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data key " + key.id());
        values.put(key, value);
    }
}
