// Stand-in for Forge's list of loaded mods.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps bare mod ids instead of Forge's mod info records.
 */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modid) { return mods.contains(modid); }
    public Set<String> mods() { return mods; }
}
