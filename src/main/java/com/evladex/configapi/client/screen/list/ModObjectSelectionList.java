/*
 * A selection list that carries a list background texture, exposed through IBackgroundTexture, and
 * that paints two extra bands after the inherited drawing whenever its background flag is on. The
 * constructor sets that flag from ConfigHelper.isInsideWorld, and the overridden m_93488_ copies
 * each later change into a private field that m_88315_ reads. Nested Entry subclasses draw only
 * the hover highlight from ConfigScreenUtils.
 */
package com.evladex.configapi.client.screen.list;

import com.evladex.configapi.client.ConfigHelper;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.IBackgroundTexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class ModObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends ObjectSelectionList<E> implements IBackgroundTexture {
    private final ResourceLocation listBackground;
    /**
     * Starts as true, but the constructor overwrites it through m_93488_ before any render.
     */
    private boolean renderBackground = true;

    public ModObjectSelectionList(ResourceLocation listBackground, Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
        super(mc, width, height, top, bottom, itemHeight);
        this.listBackground = listBackground;
        this.m_93496_(false);
        // Runs after listBackground is assigned; the override below handles this call and records
        // the value in renderBackground.
        this.m_93488_(!ConfigHelper.isInsideWorld());
    }

    @Override
    public void m_93488_(boolean renderBackground) {
        super.m_93488_(renderBackground);
        this.renderBackground = renderBackground;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        // Drawn after super so the bands lie over the list content; each spans f_93393_ to
        // f_93392_ and is 4 units tall, one starting at f_93390_ and one ending at f_93391_.
        if (this.renderBackground) {
            guiGraphics.m_285978_(RenderType.m_286086_(), this.f_93393_, this.f_93390_, this.f_93392_, this.f_93390_ + 4, -16777216, 0, 0);
            guiGraphics.m_285978_(RenderType.m_286086_(), this.f_93393_, this.f_93391_ - 4, this.f_93392_, this.f_93391_, 0, -16777216, 0);
        }
    }

    @Override
    public ResourceLocation getBackgroundTexture() {
        return this.listBackground;
    }

    public static abstract class Entry<E extends ModObjectSelectionList.Entry<E>> extends ObjectSelectionList.Entry<E> {
        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            ConfigScreenUtils.highlightEntry(guiGraphics, entryLeft, entryRight, entryTop, entryHeight, hovered);
        }
    }
}
