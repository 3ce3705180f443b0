// Stand-in for Forge's lazy handle to a deferred registry entry.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> extends net.minecraftforge.fml.RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    public RegistryObject(ResourceLocation id) { this.id = id; }

    void bind(T value) { this.value = value; }

    public static <T> RegistryObject<T> bound(ResourceLocation id, T value) {
        RegistryObject<T> object = new RegistryObject<>(id);
        object.bind(value);
        return object;
    }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    public boolean isPresent() { return value != null; }
    public ResourceLocation getId() { return id; }
}
