/*
 * Lists the configs of one mod, a row per config labelled with its type, such as Client, and opens
 * a ConfigScreen for the clicked row with this screen as parent. Rows follow the map's type order
 * and then each set's registration order; the only other widget is Done, which calls m_7379_.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.config.Config;

import java.util.LinkedHashSet;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ConfigTypeSelectionScreen extends ModScreen {
    /**
     * Held as given and read only in m_7856_, so the rows match the map as of that call.
     */
    private final Map<Config.ConfigType, LinkedHashSet<Config>> configsByType;
    private ModObjectSelectionList<Entry> list;

    public ConfigTypeSelectionScreen(Screen lastScreen, ResourceLocation background, ResourceLocation listBackground, Component title, Map<Config.ConfigType, LinkedHashSet<Config>> configsByType) {
        super(lastScreen, title, background, listBackground);
        this.configsByType = configsByType;
    }

    protected void m_7856_() {
        this.list = this.m_7787_(new ModObjectSelectionList<>(this.getListBackgroundTexture(), this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25) {{
            // Every config of every type gets a row; the test's other mod, with client, server and
            // common configs, gets three.
            configsByType.values().forEach(configs -> configs.forEach(config -> this.m_7085_(new ConfigTypeSelectionScreen.Entry(config))));
        }});
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, (button) -> this.m_7379_()).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 27, 200, 20).m_253136_());

        super.m_7856_();
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.list.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    public class Entry extends ModObjectSelectionList.Entry<Entry> {
        private final Config config;

        public Entry(Config config) {
            this.config = config;
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int entryTop, int entryLeft, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            super.m_6311_(guiGraphics, index, entryTop, entryLeft, entryWidth, entryHeight, mouseX, mouseY, hovered, partialTicks);
            // Drawn at the row's middle x: a row at 0 that is 100 wide puts the text at 50.
            guiGraphics.m_280653_(ConfigTypeSelectionScreen.this.f_96547_, this.m_142172_(), entryLeft + entryWidth / 2, entryTop + 6, 16777215);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Any click opens the config, whatever the button or position, and returning true
            // marks it handled.
            ConfigTypeSelectionScreen.this.f_96541_.m_91152_(new ConfigScreen(ConfigTypeSelectionScreen.this, this.config));
            return true;
        }

        @Override
        public Component m_142172_() {
            // getFormattedName turns CLIENT into Client.
            return Component.m_237113_(this.config.getType().getFormattedName());
        }
    }
}
