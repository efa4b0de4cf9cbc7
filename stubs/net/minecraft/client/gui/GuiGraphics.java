// Stand-in for Minecraft: draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void m_280024_(int x0, int y0, int x1, int y1, int from, int to) {}
    public void m_280246_(float r, float g, float b, float a) {}
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int textureW, int textureH) {}
    public void m_280653_(Font font, Component text, int x, int y, int color) {}
    public void m_285978_(RenderType type, int x0, int y0, int x1, int y1, int from, int to, int z) {}
    public void m_280509_(int x0, int y0, int x1, int y1, int color) {}
    public void m_280488_(Font font, String text, int x, int y, int color) {}
}
