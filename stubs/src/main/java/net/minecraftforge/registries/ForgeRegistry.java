// Stand-in for Forge's registry: an insertion-ordered id map whose tags come from data JSON.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final String tagFolder;
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();
    private final List<V> order = new ArrayList<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key, String tagFolder) {
        this.key = key;
        this.tagFolder = tagFolder;
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    public String tagFolder() { return tagFolder; }

    public void register(ResourceLocation id, V value) {
        if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        entries.put(id, value);
        order.add(value);
    }

    public V getValue(ResourceLocation id) { return entries.get(id); }
    public ResourceLocation getKey(V value) { return entries.inverse().get(value); }
    public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }
    public Collection<V> getValues() { return List.copyOf(order); }
    public Iterator<V> iterator() { return getValues().iterator(); }

    public ITagManager<V> tags() {
        return tag -> {
            List<V> values = new ArrayList<>();
            // Reads the tag's files through TagLoader on every getTag call, where Forge's tag
            // manager serves tags bound at data load; ids not registered here are dropped.
            for (ResourceLocation id : TagLoader.load(tagFolder, tag.location()))
                if (entries.containsKey(id)) values.add(entries.get(id));
            return new ITag<>() {
                public java.util.stream.Stream<V> stream() { return values.stream(); }
                public boolean contains(V value) { return values.contains(value); }
                public boolean isEmpty() { return values.isEmpty(); }
            };
        };
    }

    public boolean isIn(V value, TagKey<V> tag) {
        ResourceLocation id = getKey(value);
        return id != null && TagLoader.load(tagFolder, tag.location()).contains(id);
    }

    public Codec<V> getCodec() {
        return Codec.STRING.xmap(s -> {
            V v = getValue(new ResourceLocation(s));
            // Throws for an unknown id, where Forge's codec returns an error result.
            if (v == null) throw new IllegalArgumentException("Unknown registry entry " + s + " in " + key.m_135782_());
            return v;
        }, v -> getKey(v).toString());
    }
}
