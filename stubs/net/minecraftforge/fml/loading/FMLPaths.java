// Stand-in for Forge: the config folder in the working folder, made when asked for.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;
    public Path get() { new java.io.File("config").mkdir(); return Path.of("config").toAbsolutePath(); }
}
