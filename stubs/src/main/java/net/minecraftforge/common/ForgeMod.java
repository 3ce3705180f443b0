// Stand-in for Forge's own attributes: block reach.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> BLOCK_REACH = RegistryObject.bound(new net.minecraft.resources.ResourceLocation("forge", "block_reach"), new Attribute("forge.block_reach", 4.5));
}
