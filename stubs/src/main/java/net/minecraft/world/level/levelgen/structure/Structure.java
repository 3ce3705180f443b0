// Stand-in for Minecraft's world-gen structure type; the vanilla ones the shipped tag names are registered.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Structure {
    static {
        for (String id : new String[]{"mineshaft", "mineshaft_mesa"}) ForgeRegistries.STRUCTURES.register(new ResourceLocation(id), new Structure());
    }
}
