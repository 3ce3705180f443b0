// Stand-in for Minecraft's NBT compound: a string-keyed map of plain values and nested compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    protected final Map<String, Object> values;

    public CompoundTag() { this(new LinkedHashMap<>()); }
    protected CompoundTag(Map<String, Object> values) { this.values = values; }
    /** A second view over the same entries. */
    protected CompoundTag(CompoundTag shared) { this(shared.values); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    /** Type 99 accepts any number; other types are matched by the stored value's kind. */
    public boolean m_128425_(String key, int type) {
        Object v = values.get(key);
        if (type == 99) return v instanceof Number;
        if (type == 10) return v instanceof CompoundTag;
        if (type == 8) return v instanceof String;
        // Any other type id accepts any stored value here, where the game requires the exact tag
        // type.
        return v != null;
    }

    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128344_(String key, byte v) { values.put(key, v); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public void m_128362_(String key, UUID v) { values.put(key, v); }
    public Tag m_128365_(String key, Tag v) { values.put(key, v); return v; }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public byte m_128445_(String key) { return number(key).byteValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    /**
     * Matches only a stored UUID object; the game stores UUIDs as four-int arrays.
     */
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * Plain values are stored as Java objects, not as tags, so this gives null for them, while the
     * game returns the stored tag.
     */
    public Tag m_128423_(String key) { return values.get(key) instanceof Tag t ? t : null; }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
