// Stand-in for Minecraft's vanilla items: the ones the mod names, plus those its shipped loot tables list.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = net.minecraft.item.Items.field_190931_a;
    public static final Item f_42521_ = register("spider_eye", new Item(new Item.Properties()));
    public static final Item f_42740_ = register("shield", new Item(new Item.Properties().m_41499_(336)));
    public static final Item f_42732_ = register("melon_seeds", new Item(new Item.Properties()));
    public static final Item f_42733_ = register("pumpkin_seeds", new Item(new Item.Properties()));

    static {
        register("emerald", new Item(new Item.Properties()));
    }

    public static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
