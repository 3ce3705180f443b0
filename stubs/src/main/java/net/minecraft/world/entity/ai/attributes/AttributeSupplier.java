// Stand-in for Minecraft's per-type attribute defaults and their builder.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> defaults;

    public AttributeSupplier(Map<Attribute, Double> defaults) { this.defaults = Map.copyOf(defaults); }

    public Map<Attribute, Double> defaults() { return defaults; }

    public static class Builder {
        private final Map<Attribute, Double> defaults = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.m_22082_()); }
        public Builder m_22268_(Attribute attribute, double value) {
            defaults.put(attribute, value);
            return this;
        }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(defaults); }
    }
}
