// Stand-in for Forge: enqueued work waits in WORK for the client's main thread.
package net.minecraftforge.network;

import java.util.*;

public class NetworkEvent {
    public static final List<Runnable> WORK = new ArrayList<>();
    public static class Context {
        public void enqueueWork(Runnable work) { WORK.add(work); }
        /**
         * Does nothing here, while Forge records the flag.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
