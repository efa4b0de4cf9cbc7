/*
 * Single registry of every config, grouped by mod id and then type. The linked map and sets keep
 * registration order, which sets the order of loads, syncs and screen rows. getConfigs streams one
 * type across all mods, using an empty set for a mod lacking it.
 */
package com.evladex.configapi.config;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.stream.Stream;

public class ConfigTracker {
    private static final ConfigTracker INSTANCE = new ConfigTracker();
    private final Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> configsByMod = new LinkedHashMap<>();

    public static ConfigTracker get() {
        return INSTANCE;
    }

    public Config register(String modId, Config.ConfigType type, IConfigurator configurator) {
        Config config = new Config(modId, type, configurator);
        configsByMod.computeIfAbsent(modId, id -> new LinkedHashMap<>()).computeIfAbsent(type, t -> new LinkedHashSet<>()).add(config);
        return config;
    }

    public Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> getConfigsByMod() {
        return configsByMod;
    }

    Stream<Config> getConfigs(Config.ConfigType type) {
        return configsByMod.values().stream().flatMap(byType -> byType.getOrDefault(type, new LinkedHashSet<>()).stream());
    }
}
