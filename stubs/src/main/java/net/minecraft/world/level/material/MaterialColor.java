// Stand-in for Minecraft's map colour constants that the mod names.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76371_ = new MaterialColor();
}
