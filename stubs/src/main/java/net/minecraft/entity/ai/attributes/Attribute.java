// Stand-in for the older Minecraft's attribute; it is the later attribute type.
package net.minecraft.entity.ai.attributes;

public class Attribute extends net.minecraft.world.entity.ai.attributes.Attribute {
    public Attribute(String name, double defaultValue) { super(name, defaultValue); }
}
