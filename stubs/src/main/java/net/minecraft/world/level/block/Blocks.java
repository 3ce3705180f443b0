// Stand-in for Minecraft's vanilla blocks: the ones the mod names, plus those the shipped tags list.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(props().air()));
    public static final Block f_152496_ = register("tuff", new Block(props()));
    public static final Block f_50033_ = register("cobweb", new Block(props().m_60910_()));
    public static final Block f_50504_ = register("glass", new Block(props()));
    public static final Block f_220864_ = register("mud", new Block(props()));
    public static final Block f_220833_ = register("mangrove_roots", new Block(props()));
    public static final Block f_220834_ = register("muddy_mangrove_roots", new Block(props()));

    static {
        for (String id : new String[]{"stone", "dirt", "grass_block", "jack_o_lantern"}) register(id, new Block(props()));
        for (String colour : new String[]{"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"})
            register(colour + "_wool", new Block(props()));
    }

    /**
     * Every block here gets the same default properties, so all but air and cobweb are solid full
     * cubes with one sound, unlike their varied vanilla properties.
     */
    private static BlockBehaviour.Properties props() { return BlockBehaviour.Properties.m_60939_(Material.f_76286_); }

    public static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
