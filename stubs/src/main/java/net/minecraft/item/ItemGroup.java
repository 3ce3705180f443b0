// Stand-in for the older Minecraft's creative tabs that part 001 names.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78028_d = new ItemGroup();
    public static final ItemGroup field_78026_f = new ItemGroup();
}
