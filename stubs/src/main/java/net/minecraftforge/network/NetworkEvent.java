// Stand-in for Forge's network event; its Context runs enqueued work at once.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private boolean handled;

        /**
         * Runs at once, unlike Forge, which queues it for the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean value) { handled = value; }
    }
}
