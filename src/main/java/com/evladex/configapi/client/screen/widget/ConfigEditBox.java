/*
 * Text box for one config value, named by the value's key and carrying the same tooltip as its
 * ConfigScreen button, so hovering shows key, comments, allowed values and default.
 */
package com.evladex.configapi.client.screen.widget;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.config.ConfigValueTypes;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class ConfigEditBox<T> extends EditBox {
    public ConfigEditBox(Font font, int x, int y, int width, int height, ConfigValueTypes.ConfigValue<T> value) {
        super(font, x, y, width, height, Component.m_237113_(value.getKey()));
        this.m_257544_(Tooltip.m_257550_(ConfigScreenUtils.createTooltipText(value)));
    }
}
