/*
 * Shared pieces of the config screens: a reset button, the tooltip text for one value, and the
 * hover highlight of a row. Colours and whether rows highlight are read from the ClientConfigs
 * values on every call, so a change applies to the next tooltip or frame.
 */
package com.evladex.configapi.client;

import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.example.ClientConfigs;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class ConfigScreenUtils {
    public static Button createIconResetButton(int x, int y, Button.OnPress onPress) {
        // The caller picks the spot; ConfigScreen puts it at width / 2 + 150 on its bottom row,
        // beside Done and Cancel.
        return Button.m_253074_(Component.m_237113_("\u27F2"), onPress).m_252987_(x, y, 20, 20).m_253136_();
    }

    public static Component createTooltipText(ConfigValueTypes.ConfigValue<?> value) {
        MutableComponent text = Component.m_237119_().m_7220_(Component.m_237113_(value.getKey()).m_130940_(ClientConfigs.KeyTooltipColor.getValue()));
        value.getComments().forEach(comment -> text.m_130946_("\n" + comment));
        if (value instanceof ConfigValueTypes.EnumValue<?> enumValue) {
            // Lists every constant of the default's enum class, not just the current one, e.g.
            // BLACK through RESET for a colour enum.
            String allowed = Arrays.stream(enumValue.getDefaultValue().getDeclaringClass().getEnumConstants()).map(Enum::name).collect(Collectors.joining(", "));
            text.m_130946_("\nAllowed Values: ").m_7220_(Component.m_237113_(allowed).m_130940_(ClientConfigs.PossibleValuesTooltipColor.getValue()));
        }
        return text.m_130946_("\nDefault: " + value.toToml(value.getDefaultValue()));
    }

    public static void highlightEntry(GuiGraphics guiGraphics, int left, int width, int top, int height, boolean hovered) {
        if (hovered && ClientConfigs.EntriesAreHighlighted.getValue()) {
            guiGraphics.m_280509_(left, top, left + width, top + height, 0x20FFFFFF);
        }
    }
}
