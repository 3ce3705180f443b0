/*
 * Declares the mod's items in one DeferredRegister. These are spawn eggs for crab, armadillo,
 * sniffer, rascal, glare, allay and copper golem, block items for the sniffer egg and copper
 * button, the CrabClawItem, and plain scute and wolf armour items. Each field is a RegistryObject
 * whose supplier builds the item only when the register is processed.
 */
package com.raldalix.whatareyouvotingfor.init;

import com.raldalix.whatareyouvotingfor.items.CrabClawItem;
import com.raldalix.whatareyouvotingfor.items.CustomSpawnEggItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit{

    /**
     * The suppliers below run only after ITEMS is registered on a mod event bus and the item
     * registry event fires. Before then, get() on an entry has no item to return.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "whatareyouvotingfor");

    /**
     * ForgeSpawnEggItem takes the entity type as an unresolved supplier, so EntityTypeInit.CRAB
     * need not be filled yet; the two ints are the egg's colour pair.
     */
    public static final RegistryObject<Item> CRAB_SPAWN_EGG = ITEMS.register("crab_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityTypeInit.CRAB, 0x476aba, 0xe46723, new Item.Properties()));

    public static final RegistryObject<Item> ARMADILLO_SPAWN_EGG = ITEMS.register("armadillo_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityTypeInit.ARMADILLO, 0xaa6047, 0x633525, new Item.Properties()));

    /**
     * CrabClawEvents recognises the claw by comparing a held stack's item with CRAB_CLAW.get(), so
     * this one instance is what both of its handlers look for.
     */
    public static final RegistryObject<Item> CRAB_CLAW = ITEMS.register("crab_claw",
            () -> new CrabClawItem(new Item.Properties().m_41487_(1).m_41499_(100)));

    public static final RegistryObject<Item> ARMADILLO_SCUTE = ITEMS.register("armadillo_scute",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> WOLF_ARMOUR = ITEMS.register("wolf_armour",
            () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * BlockInit.SNIFFER_EGG.get() runs inside the supplier, which relies on Forge registering
     * blocks before items.
     */
    public static final RegistryObject<Item> SNIFFER_EGG = ITEMS.register("sniffer_egg", () -> new BlockItem(BlockInit.SNIFFER_EGG.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    public static final RegistryObject<Item> SNIFFER_SPAWN_EGG = ITEMS.register("sniffer_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.SNIFFER, 10629178, 1669716, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> RASCAL_SPAWN_EGG = ITEMS.register("rascal_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.RASCAL, 4099202, 11699004, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    public static final net.minecraftforge.fml.RegistryObject<net.minecraft.item.Item> COPPER_BUTTON = ITEMS.register("copper_button",
            () -> new net.minecraft.item.BlockItem(BlockInit.COPPER_BUTTON.get(),
                    new net.minecraft.item.Item.Properties().func_200916_a(ItemGroup.field_78028_d)));

    /**
     * The glare, allay and copper golem eggs use the mod's own CustomSpawnEggItem, with the same
     * shape of arguments: an entity type, then two colours, then properties.
     */
    public static final net.minecraftforge.fml.RegistryObject<net.minecraft.item.Item> GLARE_SPAWN_EGG = ITEMS.register("glare_spawn_egg",
            () -> new CustomSpawnEggItem(EntityTypeInit.GLARE, 0x83a61c, 0x191b0b,
                    new net.minecraft.item.Item.Properties().func_200916_a(ItemGroup.field_78026_f)));

    public static final net.minecraftforge.fml.RegistryObject<net.minecraft.item.Item> ALLAY_SPAWN_EGG = ITEMS.register("allay_spawn_egg",
            () -> new CustomSpawnEggItem(EntityTypeInit.ALLAY, 0x4bb3cf, 0x4ed4d1,
                    new net.minecraft.item.Item.Properties().func_200916_a(ItemGroup.field_78026_f)));

    public static final net.minecraftforge.fml.RegistryObject<net.minecraft.item.Item> COPPER_GOLEM_SPAWN_EGG = ITEMS.register("copper_golem_spawn_egg",
            () -> new CustomSpawnEggItem(EntityTypeInit.COPPER_GOLEM, 0xd67b5b, 0x9a5038,
                    new net.minecraft.item.Item.Properties().func_200916_a(ItemGroup.field_78026_f)));
}
