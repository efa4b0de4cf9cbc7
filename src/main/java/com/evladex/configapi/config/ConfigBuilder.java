/*
 * Collects the values an IConfigurator declares, in call order, for Config to keep. Each define
 * attaches the comments set just before it and then clears them, so comment must be called right
 * before the definition it describes.
 */
package com.evladex.configapi.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigBuilder {
    final List<ConfigValueTypes.ConfigValue<?>> values = new ArrayList<>();
    private List<String> comments = List.of();

    // Applies to the next definition only.
    public ConfigBuilder comment(String... comments) {
        this.comments = List.of(comments);
        return this;
    }

    public ConfigValueTypes.BooleanValue define(String key, boolean defaultValue) {
        return add(new ConfigValueTypes.BooleanValue(key, comments, defaultValue));
    }

    public <E extends Enum<E>> ConfigValueTypes.EnumValue<E> defineEnum(String key, E defaultValue) {
        return add(new ConfigValueTypes.EnumValue<>(key, comments, defaultValue));
    }

    public ConfigValueTypes.ConfigValue<List<?>> defineList(String key, List<?> defaultValue) {
        // Only checked to be a List when loaded; the elements themselves are not checked.
        return add(new ConfigValueTypes.ConfigValue<>(key, comments, defaultValue, List.class));
    }

    private <V extends ConfigValueTypes.ConfigValue<?>> V add(V value) {
        values.add(value);
        comments = List.of();
        return value;
    }
}
