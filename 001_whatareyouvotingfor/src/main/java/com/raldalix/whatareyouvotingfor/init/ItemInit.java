package com.raldalix.whatareyouvotingfor.init;

import com.raldalix.whatareyouvotingfor.items.CustomSpawnEggItem;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Items resolve blocks and entity types through RegistryObject suppliers, so these registries must
 * fire after blocks and entity types.
 */
public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "whatareyouvotingfor");

    /**
     * The copper button's item form; its registry name matches the block so the two pair up.
     */
    public static final RegistryObject<Item> COPPER_BUTTON = ITEMS.register("copper_button",
            () -> new BlockItem(BlockInit.COPPER_BUTTON.get(),
                    new Item.Properties().func_200916_a(ItemGroup.field_78028_d)));

    /**
     * Spawn eggs get the RegistryObject itself, not its value, because entity types may not be
     * registered yet when items are built. The two hex values are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> GLARE_SPAWN_EGG = ITEMS.register("glare_spawn_egg",
            () -> new CustomSpawnEggItem(EntityTypeInit.GLARE, 0x83a61c, 0x191b0b,
                    new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));

    /**
     * Allay egg colours, both in the cyan range.
     */
    public static final RegistryObject<Item> ALLAY_SPAWN_EGG = ITEMS.register("allay_spawn_egg",
            () -> new CustomSpawnEggItem(EntityTypeInit.ALLAY, 0x4bb3cf, 0x4ed4d1,
                    new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));

    /**
     * Copper golem egg colours, in copper brown tones.
     */
    public static final RegistryObject<Item> COPPER_GOLEM_SPAWN_EGG = ITEMS.register("copper_golem_spawn_egg",
            () -> new CustomSpawnEggItem(EntityTypeInit.COPPER_GOLEM, 0xd67b5b, 0x9a5038,
                    new Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
}
