// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> implements GuiEventListener {
    protected int f_93388_, f_93390_, f_93391_, f_93392_, f_93393_;
    private final List<E> children = new ArrayList<>();
    /**
     * Height and item height are ignored, and the list here never scrolls, draws entries or
     * handles clicks, unlike Minecraft's list.
     */
    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        f_93388_ = f_93392_ = width;
        f_93390_ = y0;
        f_93391_ = y1;
    }
    protected int m_7085_(E entry) { children.add(entry); return children.size() - 1; }
    protected void m_93516_() { children.clear(); }
    public List<E> m_6702_() { return children; }
    public void m_93410_(double scroll) {}
    public void m_93488_(boolean renderBackground) {}
    public void m_93496_(boolean renderTopAndBottom) {}
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {}
    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks);
    }
}
