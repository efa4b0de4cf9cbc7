/*
 * One mod config: the ordered values an IConfigurator declares, built with defaults at
 * construction, plus the TOML file they live in. load picks the file in a folder and reads it,
 * read applies parsed TOML, also from a server sync, unload returns to defaults and forgets the
 * file, and save writes only while a file is known.
 */
package com.evladex.configapi.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class Config {
    private final String modId;
    private final ConfigType type;
    private final List<ConfigValueTypes.ConfigValue<?>> values;
    Path file;

    public Config(String modId, ConfigType type, IConfigurator configurator) {
        this.modId = modId;
        this.type = type;
        ConfigBuilder builder = new ConfigBuilder();
        configurator.configure(builder);
        this.values = builder.values;
    }

    public String getModId() {
        return modId;
    }

    public ConfigType getType() {
        return type;
    }

    public List<ConfigValueTypes.ConfigValue<?>> getValues() {
        return values;
    }

    // Writes the file back, so that a missing file or value gets its default and the comments.
    void load(Path folder) {
        // Named modId-type in lower case: configapi with CLIENT gives configapi-client.toml.
        file = folder.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        // READ_NOTHING parses a missing file as empty, so every value falls back to its default.
        read(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
        save();
    }

    void read(UnmodifiableConfig toml) {
        // A key absent from the TOML yields null, which ConfigValue.load turns into the default.
        values.forEach(value -> value.load(toml.get(value.getKey())));
    }

    void unload() {
        values.forEach(value -> value.load(null));
        file = null;
    }

    public void save() {
        if (file != null) {
            new TomlWriter().write(toToml(), file, WritingMode.REPLACE);
        }
    }

    CommentedConfig toToml() {
        // LinkedHashMap keeps the written keys in declaration order.
        CommentedConfig toml = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValueTypes.ConfigValue<?> value : values) {
            toml.set(value.getKey(), value.toToml(value.getValue()));
            toml.setComment(value.getKey(), String.join("\n", value.getComments()));
        }
        return toml;
    }

    public enum ConfigType {
        CLIENT, COMMON, SERVER;

        public String getFormattedName() {
            // First letter kept, the rest lower-cased: SERVER becomes Server.
            return name().charAt(0) + name().substring(1).toLowerCase(Locale.ROOT);
        }
    }
}
