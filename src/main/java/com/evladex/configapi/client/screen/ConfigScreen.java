/*
 * Edits one Config as a list with a row per value, each row holding a button labelled with the
 * value as it is written to the file. Booleans toggle and enums cycle right in the row, and any
 * other value opens a ListConfigScreen, every change landing in the values map. Cancel closes
 * without touching the config, and the reset button refills the map with defaults.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ValueList;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends ModScreen {
    final Config config;
    // Edits go into this copy, and only Done hands them to the config.
    private final Map<ConfigValueTypes.ConfigValue<?>, Object> values = new HashMap<>();
    private ValueList<Entry> list;

    public ConfigScreen(ModScreen lastScreen, Config config) {
        super(lastScreen, Component.m_237119_(), lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture());
        this.config = config;
        // Copied once, so Done writes back every value as copied or edited here, replacing any
        // change made elsewhere while the screen was open.
        config.getValues().forEach(value -> this.values.put(value, value.getValue()));
    }

    protected void m_7856_() {
        this.list = this.m_7787_(new ValueList<>(this.getListBackgroundTexture(), this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25) {{
            config.getValues().forEach(value -> this.m_7085_(new ConfigScreen.Entry(value)));
        }});

        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, (button) -> {
            // Each map entry came from this same value, its default or the list editor, so the
            // unchecked cast matches; all are set before save because save writes what the
            // ConfigValues hold.
            this.values.forEach((value, newValue) -> ((ConfigValueTypes.ConfigValue<Object>) value).setValue(newValue));
            this.config.save();
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_142416_(Button.m_253074_(CommonComponents.f_130656_, (button) -> this.m_7379_()).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_142416_(ConfigScreenUtils.createIconResetButton(this.f_96543_ / 2 + 150, this.f_96544_ - 27, (button) -> {
            // Touches only the map, so the defaults reach the config just when Done follows.
            this.config.getValues().forEach(value -> this.values.put(value, value.getDefaultValue()));
            // Rows cache their labels, so without this they would keep showing the old values.
            this.list.refreshEntries();
        }));

        super.m_7856_();
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.list.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    public class Entry extends ValueList.Entry<Entry> {
        private final ConfigValueTypes.ConfigValue<?> value;
        private final Button button;

        public Entry(ConfigValueTypes.ConfigValue<?> value) {
            super(value.getKey());
            this.value = value;
            this.button = Button.m_253074_(Component.m_237119_(), (button) -> {
                // Reads the pending value, not the config's, so repeated clicks build on unsaved
                // edits.
                Object current = ConfigScreen.this.values.get(value);
                if (current instanceof Boolean bool) {
                    ConfigScreen.this.values.put(value, !bool);
                } else if (current instanceof Enum<?> constant) {
                    Object[] constants = constant.getDeclaringClass().getEnumConstants();
                    // Cycles by ordinal and wraps: with constants A, B, C, a click on C gives (2 +
                    // 1) % 3 = 0, so A.
                    ConfigScreen.this.values.put(value, constants[(constant.ordinal() + 1) % constants.length]);
                } else {
                    // Anything neither Boolean nor Enum is treated as a list; the editor's
                    // callback stores its result in the map, never in the config.
                    ConfigScreen.this.f_96541_.m_91152_(new ListConfigScreen(ConfigScreen.this, (ConfigValueTypes.ConfigValue<List<?>>) value, (list) -> ConfigScreen.this.values.put(value, list)));
                }
                this.refreshEntry();
            }).m_252987_(0, 0, 150, 20).m_253136_();
            this.button.m_257544_(Tooltip.m_257550_(ConfigScreenUtils.createTooltipText(value)));
            this.children.add(this.button);
            this.refreshEntry();
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int entryTop, int entryLeft, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            super.m_6311_(guiGraphics, index, entryTop, entryLeft, entryWidth, entryHeight, mouseX, mouseY, hovered, partialTicks);
            guiGraphics.m_280488_(ConfigScreen.this.f_96547_, this.getEntryName(), entryLeft + 5, entryTop + 6, 16777215);
            // Repositioned on every draw, since the constructor left it at 0, 0 and only here is
            // the row's place known.
            this.button.m_264152_(entryLeft + entryWidth - 155, entryTop);
            this.button.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        }

        public void refreshEntry() {
            // String.valueOf gives a list its bracketed form, so a list holding only b reads [b].
            this.button.m_93666_(Component.m_237113_(String.valueOf(this.value.toToml(ConfigScreen.this.values.get(this.value)))));
        }
    }
}
