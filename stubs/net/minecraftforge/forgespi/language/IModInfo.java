// Stand-in for Forge.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getDisplayName();
}
