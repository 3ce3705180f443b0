package com.raldalix.whatareyouvotingfor.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "whatareyouvotingfor");

    /**
     * get() on the block runs inside the supplier, which needs BlockInit.SNIFFER_EGG to be filled
     * before items register.
     */
    public static final RegistryObject<Item> SNIFFER_EGG = ITEMS.register("sniffer_egg", () -> new BlockItem(BlockInit.SNIFFER_EGG.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    /**
     * ForgeSpawnEggItem takes the RegistryObject rather than get(), so entity types may register
     * after items.
     */
    public static final RegistryObject<Item> SNIFFER_SPAWN_EGG = ITEMS.register("sniffer_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.SNIFFER, 10629178, 1669716, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> RASCAL_SPAWN_EGG = ITEMS.register("rascal_spawn_egg", () -> new ForgeSpawnEggItem(EntityTypeInit.RASCAL, 4099202, 11699004, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

}
