// Stand-in for the older Minecraft's attribute instance; it is the later instance, with the older names.
package net.minecraft.entity.ai.attributes;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class ModifiableAttributeInstance extends AttributeInstance {
    public ModifiableAttributeInstance(net.minecraft.world.entity.ai.attributes.Attribute attribute, double base) { super(attribute, base); }

    public void func_111128_a(double value) { m_22100_(value); }
    public double func_111125_b() { return m_22115_(); }
    public double func_111126_e() { return m_22135_(); }
}
