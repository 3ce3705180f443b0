// Stand-in for Minecraft's creative tab keys; the loader posts one contents event per key.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab"));
    public static final ResourceKey<CreativeModeTab> f_256869_ = tab("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> f_256731_ = tab("spawn_eggs");
    public static final ResourceKey<CreativeModeTab> f_256968_ = tab("ingredients");
    public static final ResourceKey<CreativeModeTab> f_256797_ = tab("combat");
    public static final ResourceKey<CreativeModeTab> f_256788_ = tab("building_blocks");

    /**
     * Only these five tabs exist here, unlike Minecraft, which has many more.
     */
    public static List<ResourceKey<CreativeModeTab>> all() { return List.of(f_256788_, f_256869_, f_256797_, f_256968_, f_256731_); }

    private static ResourceKey<CreativeModeTab> tab(String name) { return ResourceKey.m_135785_(REGISTRY, new ResourceLocation(name)); }
}
