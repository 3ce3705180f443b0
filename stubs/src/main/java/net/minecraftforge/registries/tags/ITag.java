// Stand-in for Forge's resolved tag: the registry values a tag names.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

public interface ITag<V> extends Iterable<V> {
    Stream<V> stream();
    boolean contains(V value);
    boolean isEmpty();
    default java.util.Iterator<V> iterator() { return stream().iterator(); }
}
