// Stand-in for the older Minecraft's item; it is the later item type, with the older names.
package net.minecraft.item;

import net.minecraft.util.IItemProvider;

public class Item extends net.minecraft.world.item.Item implements IItemProvider {
    public Item(Properties properties) { super(properties); }

    public int func_77639_j() { return m_41459_(); }
    public Item func_199767_j() { return this; }

    public static class Properties extends net.minecraft.world.item.Item.Properties {
        /**
         * The tab is ignored here, unlike Minecraft.
         */
        public Properties func_200916_a(ItemGroup group) { return this; }
        public Properties func_200918_c(int durability) { m_41499_(durability); return this; }
    }
}
