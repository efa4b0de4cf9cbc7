/*
 * Forge channel carrying config syncs from server to client. register must run before
 * sendToPlayer, which needs the channel it creates. A packet wraps a buffer ConfigNetwork filled;
 * encoding copies its bytes out and handling queues onConfigSync with enqueueWork.
 */
package com.evladex.configapi.forge.network;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.ConfigNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ForgePacketHandler {
    private static SimpleChannel channel;

    public static void register() {
        // Both ends must report version 1, as every check compares against that string.
        channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(ConfigAPI.MOD_ID, "main"), () -> "1", "1"::equals, "1"::equals);
        // Copied, as the received buffer is released before the queued work runs.
        channel.registerMessage(0, ConfigSyncPacket.class, ConfigSyncPacket::encode, buf -> new ConfigSyncPacket(new FriendlyByteBuf(buf.copy())), ConfigSyncPacket::handle);
    }

    public static void sendToPlayer(ConfigSyncPacket packet, ServerPlayer player) {
        channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public record ConfigSyncPacket(FriendlyByteBuf data) {
        public void encode(FriendlyByteBuf buf) {
            // writeBytes moves data's readable bytes and advances its reader index, so a packet
            // object encodes its content once.
            buf.writeBytes(data);
        }

        public void handle(Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> ConfigNetwork.onConfigSync(data));
            context.get().setPacketHandled(true);
        }
    }
}
