/*
 * A container list whose entries each hold their own widgets, with the same list-background
 * handling as the selection list variant. The constructor stores the texture for
 * getBackgroundTexture and sets the background flag from ConfigHelper.isInsideWorld.
 * refreshEntries walks the elements and has each one re-read its state through the abstract
 * refreshEntry. Each Entry returns one shared children list for both narration and event handling,
 * so a widget a subclass adds once is seen by both paths.
 */
package com.evladex.configapi.client.screen.list;

import com.evladex.configapi.client.ConfigHelper;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.IBackgroundTexture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ValueList<E extends ValueList.Entry<E>> extends ContainerObjectSelectionList<E> implements IBackgroundTexture {
    private final ResourceLocation listBackground;

    public ValueList(ResourceLocation listBackground, Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        super(minecraft, width, height, top, bottom, itemHeight);
        this.listBackground = listBackground;
        m_93496_(false);
        m_93488_(!ConfigHelper.isInsideWorld());
    }

    @Override
    public ResourceLocation getBackgroundTexture() {
        return this.listBackground;
    }

    public void refreshEntries() {
        // Calls refreshEntry on each element m_6702_ returns, in that order; an empty result does
        // nothing.
        m_6702_().forEach(Entry::refreshEntry);
    }

    public static abstract class Entry<E extends ValueList.Entry<E>> extends ContainerObjectSelectionList.Entry<E> {
        private final String entryName;
        /**
         * Starts empty and is filled by subclasses; both overrides below return this same instance
         * rather than a copy, so later additions show up in both.
         */
        protected final List<AbstractWidget> children = new ArrayList<>();

        public Entry(String entryName) {
            this.entryName = entryName;
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            ConfigScreenUtils.highlightEntry(guiGraphics, entryLeft, entryRight, entryTop, entryHeight, hovered);
        }

        public abstract void refreshEntry();

        @Override
        public @NotNull List<? extends NarratableEntry> m_142437_() {
            return children;
        }

        @Override
        public @NotNull List<? extends GuiEventListener> m_6702_() {
            return children;
        }

        public String getEntryName() {
            return entryName;
        }
    }
}
