/*
 * Declares the mod's blocks in a DeferredRegister for the whatareyouvotingfor namespace. Each
 * supplier builds its block only once the register is attached to an event bus and Forge runs
 * block registration.
 */
package com.raldalix.whatareyouvotingfor.init;

import com.raldalix.whatareyouvotingfor.blocks.SnifferEggBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.StoneButtonBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    /**
     * Declared above the entries because static initializers run in order and each entry calls
     * BLOCKS.register.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "whatareyouvotingfor");

    public static final RegistryObject<Block> SNIFFER_EGG = BLOCKS.register("sniffer_egg", () -> new SnifferEggBlock(BlockBehaviour.Properties.m_60944_(Material.f_76286_, MaterialColor.f_76371_).m_60978_(0.75F).m_60918_(SoundType.f_56743_).m_60977_().m_60955_()));

    /**
     * Reuses vanilla stone button behaviour under the id copper_button, with no block class of its
     * own.
     */
    public static final net.minecraftforge.fml.RegistryObject<net.minecraft.block.Block> COPPER_BUTTON = BLOCKS.register("copper_button",
            () -> new StoneButtonBlock(AbstractBlock.Properties.func_200945_a(net.minecraft.block.material.Material.field_151594_q).func_200942_a().func_200943_b(0.75f)));
}
