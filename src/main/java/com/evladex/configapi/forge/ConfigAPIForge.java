/*
 * Connects the shared library to the Forge loader: the constructor runs ConfigAPI.init, then
 * subscribes setup handlers on the mod event bus and server lifecycle and login handlers on the
 * global Forge bus. Client setup loads client configs and then registers a config screen for each
 * loaded mod that has tracked configs, while common setup registers the packet handler. Server
 * configs are loaded before the server starts and unloaded after it stops. Each player who logs in
 * receives the sync buffers from ConfigNetwork, one packet per buffer.
 */
package com.evladex.configapi.forge;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.client.screen.ConfigTypeSelectionScreen;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigEvents;
import com.evladex.configapi.config.ConfigNetwork;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.forge.network.ForgePacketHandler;
import com.evladex.configapi.platform.Services;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("configapi")
public class ConfigAPIForge {

    public ConfigAPIForge() {
        ConfigAPI.init();

        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        eventBus.addListener(this::onClientSetup);
        eventBus.addListener(this::onCommonSetup);

        MinecraftForge.EVENT_BUS.addListener(this::onServerAboutToStart);
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerLoggedIn);
        MinecraftForge.EVENT_BUS.addListener(this::onServerStopped);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // Runs before createConfigScreens so that whatever onClientLoad sets up is in place when
        // ConfigTracker is read.
        ConfigEvents.onClientLoad();
        createConfigScreens();
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        ForgePacketHandler.register();
    }

    private void onServerAboutToStart(ServerAboutToStartEvent event) {
        ConfigEvents.onServerLoad(event.getServer());
    }

    private void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only ServerPlayer instances are sent packets; the pattern match also gives the typed
        // reference that sendToPlayer needs.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            List<FriendlyByteBuf> configData = ConfigNetwork.getConfigSync();
            // An empty list sends nothing; otherwise each buffer becomes its own ConfigSyncPacket,
            // in list order.
            if (!configData.isEmpty()) {
                for (FriendlyByteBuf configDatum : configData) {
                    ForgePacketHandler.sendToPlayer(new ForgePacketHandler.ConfigSyncPacket(configDatum), serverPlayer);
                }
            }
        }
    }

    private void onServerStopped(ServerStoppedEvent event) {
        ConfigEvents.onUnloadServer();
    }

    @OnlyIn(Dist.CLIENT)
    public static void createConfigScreens() {
        ModList.get().forEachModContainer((modId, modContainer) -> {
            // The map is fetched again for each mod container; a mod with no entry, or with an
            // empty map, gets no screen factory.
            Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> configsByMod = ConfigTracker.get().getConfigsByMod();
            Map<Config.ConfigType, LinkedHashSet<Config>> modConfigs = configsByMod.get(modId);

            if (modConfigs != null && !modConfigs.isEmpty()) {
                String displayName = modContainer.getModInfo().getDisplayName();
                // The name and both textures are resolved once, at registration, and captured by
                // the lambda; each time the screen is opened a new ConfigTypeSelectionScreen is
                // built with the parent screen that Forge passes in.
                ResourceLocation background = Services.CONFIG_SCREEN.getBackgroundTexture(modId);
                ResourceLocation listBackground = Services.CONFIG_SCREEN.getListBackgroundTexture(modId);

                modContainer.registerExtensionPoint(
                        ConfigScreenHandler.ConfigScreenFactory.class,
                        () -> new ConfigScreenHandler.ConfigScreenFactory((mc, screen) ->
                                new ConfigTypeSelectionScreen(screen, background, listBackground, Component.m_237113_(displayName), modConfigs))
                );
            }
        });
    }
}
