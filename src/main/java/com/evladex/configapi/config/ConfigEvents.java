/*
 * Ties lifecycle events to config loads. A client loads its client and common configs from the
 * config directory; a server start loads server configs from the server's own path, plus common
 * ones when the environment is SERVER. Stopping unloads only server configs.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.api.Environment;
import com.evladex.configapi.platform.Services;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class ConfigEvents {
    public static void onClientLoad() {
        load(Config.ConfigType.CLIENT, Services.PLATFORM.getConfigDirectory());
        load(Config.ConfigType.COMMON, Services.PLATFORM.getConfigDirectory());
    }

    public static void onServerLoad(MinecraftServer server) {
        load(Config.ConfigType.SERVER, Services.PLATFORM.getServerConfigPath(server));
        if (Services.PLATFORM.getEnvironment() == Environment.SERVER) {
            load(Config.ConfigType.COMMON, Services.PLATFORM.getConfigDirectory());
        }
    }

    public static void onUnloadServer() {
        ConfigTracker.get().getConfigs(Config.ConfigType.SERVER).forEach(Config::unload);
    }

    private static void load(Config.ConfigType type, Path folder) {
        ConfigTracker.get().getConfigs(type).forEach(config -> config.load(folder));
    }
}
