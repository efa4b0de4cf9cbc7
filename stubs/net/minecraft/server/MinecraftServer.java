// Stand-in for Minecraft's server: only its world folder.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.world.level.storage.LevelResource;

public record MinecraftServer(Path worldFolder) {
    public Path m_129843_(LevelResource resource) { return worldFolder.resolve(resource.id()); }
}
