// Stand-in for Minecraft's vanilla block tags that the mod names.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13089_ = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("wool"));
}
