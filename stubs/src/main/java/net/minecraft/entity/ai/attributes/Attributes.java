// Stand-in for the older Minecraft's vanilla attributes that part 001 names.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = new Attribute("generic.max_health", 20.0);
    public static final Attribute field_233819_b_ = new Attribute("generic.follow_range", 32.0);
    public static final Attribute field_233820_c_ = new Attribute("generic.knockback_resistance", 0.0);
    public static final Attribute field_233821_d_ = new Attribute("generic.movement_speed", 0.7);
    public static final Attribute field_233822_e_ = new Attribute("generic.flying_speed", 0.4);
    public static final Attribute field_233823_f_ = new Attribute("generic.attack_damage", 2.0);
}
