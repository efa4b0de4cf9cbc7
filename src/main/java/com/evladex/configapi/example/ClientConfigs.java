/*
 * Declares three client-side options through the builder passed to configure and stores the
 * returned handles in static fields, where other code reads the current values. The fields stay
 * null until configure has run.
 */
package com.evladex.configapi.example;

import com.evladex.configapi.config.ConfigBuilder;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.config.IConfigurator;

import net.minecraft.ChatFormatting;

public class ClientConfigs implements IConfigurator {
    public static ConfigValueTypes.BooleanValue EntriesAreHighlighted;
    public static ConfigValueTypes.EnumValue<ChatFormatting> KeyTooltipColor;
    public static ConfigValueTypes.EnumValue<ChatFormatting> PossibleValuesTooltipColor;

    @Override
    public void configure(ConfigBuilder builder) {
        // Defaults are: highlighting on, key tooltip yellow, and range and allowed-values tooltip
        // green.
        EntriesAreHighlighted = builder.comment("If this is false and you are hovering over a list, inside the ConfigScreen, the entries will NOT be highlighted.").define("EntriesAreHighlighted", true);
        KeyTooltipColor = builder.comment("Changes the color of the key (name) inside the Tooltip").defineEnum("KeyTooltipColor", ChatFormatting.YELLOW);
        PossibleValuesTooltipColor = builder.comment("This changes the colors of Range and Allowed Values").defineEnum("PossibleValuesTooltipColor", ChatFormatting.GREEN);
    }
}
