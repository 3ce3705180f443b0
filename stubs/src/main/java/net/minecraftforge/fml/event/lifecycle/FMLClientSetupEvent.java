// Stand-in for Forge's client setup event, fired on the mod bus on the client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    /**
     * Runs at once, unlike Forge, which defers it to the main thread.
     */
    public void enqueueWork(Runnable work) { work.run(); }
}
