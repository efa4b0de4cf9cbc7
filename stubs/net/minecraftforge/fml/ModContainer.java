// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    private final String displayName;
    public final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();
    public ModContainer(String displayName) { this.displayName = displayName; }
    public IModInfo getModInfo() { return () -> displayName; }
    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensions.put(point, extension); }
}
