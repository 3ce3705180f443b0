/*
 * Carries a wolf's entity id and armour flag from server to client, written as an int followed by
 * a boolean; the buffer constructor must read them back in that same order. On arrival, handle
 * passes the pair to HandleWolfArmourEvents.
 */
package com.raldalix.whatareyouvotingfor.network;

import com.raldalix.whatareyouvotingfor.events.HandleWolfArmourEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncWolfArmourToClientPacket {

    private final int wolfID;
    private final boolean hasArmour;

    public SyncWolfArmourToClientPacket(int wolfID, boolean hasArmour) {
        this.wolfID = wolfID;
        this.hasArmour = hasArmour;
    }

    public SyncWolfArmourToClientPacket(FriendlyByteBuf buf) {
        this.wolfID = buf.readInt();
        this.hasArmour = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(wolfID);
        buf.writeBoolean(hasArmour);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork defers the update to the main game thread instead of running it on the
        // network thread.
        context.enqueueWork(() -> {
            HandleWolfArmourEvents.addNewUpdate(wolfID, hasArmour);
        });
        return true;
    }
}
