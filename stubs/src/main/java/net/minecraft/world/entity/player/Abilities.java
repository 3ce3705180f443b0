// Stand-in for Minecraft's player abilities; instabuild is creative building.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
    public boolean f_35937_;
}
