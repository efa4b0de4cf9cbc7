// Stand-in for Forge's part of a start: loads the mod, opens its config screen, runs a server; prints it.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import static java.lang.System.out;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.*;

public class StandInLauncher {
    public static void main(String[] args) throws IOException {
        // Only the first mod entry in mods.toml is loaded, while Forge loads every entry.
        UnmodifiableConfig mod = new TomlParser().parse(new InputStreamReader(StandInLauncher.class.getResourceAsStream("/META-INF/mods.toml"))).<List<UnmodifiableConfig>>get("mods").get(0);
        ModContainer container = new ModContainer(mod.get("displayName"));
        ModList.get().mods.put(mod.get("modId"), container);
        new com.evladex.configapi.forge.ConfigAPIForge();
        IEventBus modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        Minecraft minecraft = Minecraft.m_91087_();
        // Passes null as the parent screen, where Forge's mod list passes itself.
        minecraft.m_91152_(((ConfigScreenFactory) container.extensions.get(ConfigScreenFactory.class).get()).screenFunction().apply(minecraft, null));
        out.println("Config screen \"" + minecraft.f_91080_.m_96636_().getString() + "\"");
        for (Object child : minecraft.f_91080_.m_6702_()) {
            if (child instanceof AbstractWidget widget) {
                out.println("  button " + widget.m_6035_().getString());
            } else {
                ((AbstractSelectionList<?>) child).m_6702_().forEach(entry -> out.println("  entry " + ((ObjectSelectionList.Entry<?>) entry).m_142172_().getString()));
            }
        }

        IEventBus gameBus = net.minecraftforge.common.MinecraftForge.EVENT_BUS;
        gameBus.post(new ServerAboutToStartEvent(new MinecraftServer(Path.of("world"))));
        gameBus.post(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer()));
        out.println("Server started, a player logged in; packets: " + net.minecraftforge.network.NetworkEvent.WORK.size());
        gameBus.post(new ServerStoppedEvent());
        for (Path path : Files.walk(Path.of(".")).sorted().toList()) {
            out.println(path + (Files.isRegularFile(path) ? ":\n" + Files.readString(path) : "/"));
        }
    }
}
