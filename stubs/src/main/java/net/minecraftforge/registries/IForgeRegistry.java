// Stand-in for Forge's registry view: name <-> value lookups, tags and a codec by id.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.Collection;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<net.minecraft.core.Registry<V>> getRegistryKey();
    void register(ResourceLocation key, V value);
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    boolean containsKey(ResourceLocation key);
    Collection<V> getValues();
    ITagManager<V> tags();
    Codec<V> getCodec();
}
