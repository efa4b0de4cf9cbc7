/*
 * Sends each loaded server config to clients and applies it there. A message is three strings in a
 * fixed order, mod id, type name and the config as TOML text, and onConfigSync reads them back in
 * that order.
 */
package com.evladex.configapi.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public class ConfigNetwork {
    public static List<FriendlyByteBuf> getConfigSync() {
        // Configs without a file, as after unload, are skipped, so a stopped server has nothing to
        // send.
        return ConfigTracker.get().getConfigs(Config.ConfigType.SERVER).filter(config -> config.file != null).map(config -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            buf.m_130070_(config.getModId());
            buf.m_130070_(config.getType().name());
            buf.m_130070_(new TomlWriter().writeToString(config.toToml()));
            return buf;
        }).toList();
    }

    // Client side: sets the received values, writing no file.
    public static void onConfigSync(FriendlyByteBuf buf) {
        String modId = buf.m_130277_();
        Config.ConfigType type = Config.ConfigType.valueOf(buf.m_130277_());
        CommentedConfig toml = new TomlParser().parse(buf.m_130277_());
        ConfigTracker.get().getConfigsByMod().get(modId).get(type).forEach(config -> config.read(toml));
    }
}
