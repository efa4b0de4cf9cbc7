// Stand-in for Minecraft.
package net.minecraft.client.renderer;

public class RenderType {
    public static RenderType m_286086_() { return new RenderType(); }
}
