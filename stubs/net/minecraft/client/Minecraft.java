// Stand-in for Minecraft's client: its level, its 400x240 screen and its font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Object f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public static Minecraft m_91087_() { return INSTANCE; }
    /**
     * The previous screen gets no removed call here, unlike Minecraft, which closes it before
     * switching.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 400, 240);
    }
}
