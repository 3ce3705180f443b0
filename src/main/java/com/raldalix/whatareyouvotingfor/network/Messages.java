/*
 * Holds one SimpleChannel named "messages" under the mod id; client and server accept each other
 * only when both report protocol "1". register() builds the channel and its single message, the
 * wolf armour sync, and sendToAllPlayers broadcasts through the stored channel.
 */
package com.raldalix.whatareyouvotingfor.network;

import com.raldalix.whatareyouvotingfor.WhatAreYouVotingFor;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. register() runs during common setup; messages sent before it would
 * find no channel.
 */
public class Messages {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;
    /**
     * Ids are handed out in registration order, so both sides must register messages in the same
     * order to agree on them.
     */
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        SimpleChannel net = NetworkRegistry.newSimpleChannel(new ResourceLocation(WhatAreYouVotingFor.MODID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        INSTANCE = net;

        // Server to client: the armour state of one wolf.
        net.messageBuilder(SyncWolfArmourToClientPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SyncWolfArmourToClientPacket::new)
                .encoder(SyncWolfArmourToClientPacket::toBytes)
                .consumerNetworkThread(SyncWolfArmourToClientPacket::handle)
                .add();
    }

    /**
     * Sends to every connected player on the channel that register() stored.
     */
    public static <MSG> void sendToAllPlayers(MSG message) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }
}
