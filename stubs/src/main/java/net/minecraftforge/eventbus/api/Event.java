// Stand-in for Forge's event base: cancellation.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    /**
     * Any event can be canceled here, unlike Forge, which throws for events not marked cancelable.
     */
    public void setCanceled(boolean cancel) { canceled = cancel; }
}
