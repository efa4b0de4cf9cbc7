// Stand-in for Forge: dist is the side the game runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
    public static Dist dist = Dist.CLIENT;
    public static Dist getDist() { return dist; }
}
