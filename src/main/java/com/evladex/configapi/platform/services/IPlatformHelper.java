/*
 * What the shared code needs from the loader: mod presence, both config locations and which side
 * runs.
 */
package com.evladex.configapi.platform.services;

import com.evladex.configapi.api.Environment;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public interface IPlatformHelper {
    boolean isModLoaded(String modId);
    Path getConfigDirectory();
    Path getServerConfigPath(MinecraftServer server);
    Environment getEnvironment();
}
