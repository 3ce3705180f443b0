// Stand-in for the older Minecraft's vanilla attributes that part 001 names; those the later era names are the same attributes.
package net.minecraft.entity.ai.attributes;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class Attributes {
    public static final Attribute field_233818_a_ = net.minecraft.world.entity.ai.attributes.Attributes.f_22276_;
    public static final Attribute field_233819_b_ = net.minecraft.world.entity.ai.attributes.Attributes.f_22277_;
    public static final Attribute field_233820_c_ = net.minecraft.world.entity.ai.attributes.Attributes.f_22278_;
    public static final Attribute field_233821_d_ = net.minecraft.world.entity.ai.attributes.Attributes.f_22279_;
    public static final Attribute field_233822_e_ = new Attribute("generic.flying_speed", 0.4);
    public static final Attribute field_233823_f_ = new Attribute("generic.attack_damage", 2.0);
}
