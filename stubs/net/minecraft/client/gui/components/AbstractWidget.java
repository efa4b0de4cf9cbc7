// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, NarratableEntry {
    public boolean f_93623_ = true;
    protected int f_93618_, f_93619_;
    private int x, y;
    private Component message;
    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        f_93618_ = width;
        f_93619_ = height;
        this.message = message;
    }
    public int m_5711_() { return f_93618_; }
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public void m_252865_(int x) { this.x = x; }
    public void m_264152_(int x, int y) { this.x = x; this.y = y; }
    public Component m_6035_() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    /**
     * Always false here, and the click sound and tooltip setter below do nothing, unlike
     * Minecraft's widget.
     */
    public boolean m_198029_() { return false; }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) { m_87963_(graphics, mouseX, mouseY, partialTicks); }
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {}
    public void m_7435_(SoundManager soundManager) {}
    public void m_257544_(Tooltip tooltip) {}
}
