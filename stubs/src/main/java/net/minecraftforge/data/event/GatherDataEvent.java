// Stand-in for Forge's data-generation event, posted on the mod bus in the data run.
package net.minecraftforge.data.event;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;

    public GatherDataEvent(DataGenerator generator) { this.generator = generator; }

    public DataGenerator getGenerator() { return generator; }
    /**
     * Always true in this stub; Forge reports whether server data was asked for.
     */
    public boolean includeServer() { return true; }
}
