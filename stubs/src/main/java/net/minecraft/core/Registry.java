// Stand-in for Minecraft's registry keys that the mod names when it builds tag keys.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;

public interface Registry<T> {
    ResourceKey<Registry<Block>> f_122901_ = ResourceKey.m_135788_(new ResourceLocation("block"));
    ResourceKey<Registry<Item>> f_122904_ = ResourceKey.m_135788_(new ResourceLocation("item"));
    ResourceKey<Registry<Structure>> f_235725_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/structure"));
}
