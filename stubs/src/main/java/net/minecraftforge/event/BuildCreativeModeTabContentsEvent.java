// Stand-in for Forge's creative tab contents event, posted once per tab.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tab;
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tab) { this.tab = tab; }

    public ResourceKey<CreativeModeTab> getTabKey() { return tab; }
    /**
     * Stores the bare item, while Forge stores an item stack together with its tab and search
     * visibility.
     */
    public void accept(Supplier<? extends Item> item) { entries.add(item.get()); }
    public List<Item> getEntries() { return entries; }
}
