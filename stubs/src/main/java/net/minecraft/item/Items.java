// Stand-in for the older Minecraft's vanilla items that part 001 names; registered in the one item registry.
package net.minecraft.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air");
    public static final Item field_151106_aX = register("cookie");
    public static final Item field_222112_pR = register("sweet_berries");
    public static final Item field_221634_ae = register("moss_block");

    private static Item register(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
