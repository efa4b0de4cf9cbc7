// Stand-in for Forge: the config folder in the working folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;
    public Path get() { return Path.of("config").toAbsolutePath(); }
}
