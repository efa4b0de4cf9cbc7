/*
 * Answers platform questions on Forge: whether a mod is loaded, where the config directory is,
 * where a given server keeps its config folder, and whether the running distribution is client or
 * server.
 */
package com.evladex.configapi.forge.platform;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.api.Environment;
import com.evladex.configapi.platform.services.IPlatformHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.FMLPaths;

public class ForgePlatformHelper implements IPlatformHelper {

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }

    /**
     * Level resource for the serverconfig folder, resolved against each server in
     * getServerConfigPath.
     */
    public static final LevelResource SERVER_CONFIG = new LevelResource("serverconfig");

    @Override
    public Path getServerConfigPath(MinecraftServer server) {
        Path serverConfigPath = server.m_129843_(SERVER_CONFIG);
        // Creates the folder and any missing parents only when it is not already a directory; if
        // creation fails the error is logged and the path is still returned, so callers may
        // receive a path that does not exist.
        if (!Files.isDirectory(serverConfigPath)) {
            try {
                Files.createDirectories(serverConfigPath);
            } catch (IOException e) {
                ConfigAPI.LOGGER.error("Could not create serverconfig directory!", e);
            }
        }
        return serverConfigPath;
    }

    @Override
    public Environment getEnvironment() {
        return FMLLoader.getDist().isClient() ? Environment.CLIENT : Environment.SERVER;
    }
}
