// Stand-in for Minecraft's creative tab; the older tab constant the mod names.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40753_ = new CreativeModeTab();
}
