// Stand-in for the older Minecraft's vanilla blocks that part 001 names; registered in the one block registry.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_196625_cS = register("carved_pumpkin");
    public static final Block field_196586_al = register("note_block");

    private static Block register(String id) {
        Block block = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e));
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
