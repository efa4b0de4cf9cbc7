// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    protected Screen(Component title) { f_96539_ = title; }
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }
    protected void m_7856_() {}
    /**
     * Draws the widgets among the children, where Minecraft's screen draws a separate renderables
     * list.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        for (GuiEventListener child : children) if (child instanceof AbstractWidget widget) widget.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }
    public void m_7379_() { f_96541_.m_91152_(null); }
    protected <T extends AbstractWidget> T m_142416_(T widget) { return m_7787_(widget); }
    protected <T extends GuiEventListener> T m_7787_(T listener) { children.add(listener); return listener; }
    public Component m_96636_() { return f_96539_; }
    public List<? extends GuiEventListener> m_6702_() { return children; }
}
