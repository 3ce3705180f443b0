// Stand-in for the older Minecraft's attribute defaults and their builder; they are the later ones, with the older names.
package net.minecraft.entity.ai.attributes;

import java.util.Map;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class AttributeModifierMap extends AttributeSupplier {
    public AttributeModifierMap(Map<Attribute, Double> defaults) { super(defaults); }

    public static class MutableAttribute extends AttributeSupplier.Builder {
        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            m_22268_(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_() { return new AttributeModifierMap(m_22265_().defaults()); }
    }
}
