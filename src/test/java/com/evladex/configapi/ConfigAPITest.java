/*
 * Drives the mod end to end: start empties the config directory, registers three mods and three
 * configs for other, builds the Forge entry point and posts both setup events. Tests then work
 * screens through the helpers at the bottom, which find rows, buttons and labels by position or
 * text, while Recorder counts draw calls. Values are static and shared, so tests set what they
 * assert on.
 */
package com.evladex.configapi;

import static com.evladex.configapi.config.Config.ConfigType.*;
import static com.evladex.configapi.example.ClientConfigs.*;
import static com.evladex.configapi.platform.Services.PLATFORM;
import static net.minecraft.ChatFormatting.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.*;
import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.config.*;
import com.evladex.configapi.forge.ConfigAPIForge;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.event.server.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ConfigAPITest {
    static final Minecraft MC = Minecraft.m_91087_();
    static final Path FILE = Path.of("config/configapi-client.toml");
    static Config items, server;

    @BeforeAll
    static void start() throws Exception {
        for (Path file : Files.list(FMLPaths.CONFIGDIR.get()).toList()) Files.delete(file);
        // none has no config, and the first test checks it gets no screen extension.
        for (String id : List.of("configapi", "other", "none")) ModList.get().mods.put(id, new ModContainer(id.toUpperCase()));
        // other gets a client list, a server boolean and an empty common config, so its selection
        // has three rows.
        items = ConfigTracker.get().register("other", CLIENT, builder -> builder.defineList("Items", List.of()));
        server = ConfigTracker.get().register("other", SERVER, builder -> builder.define("Flag", false));
        ConfigTracker.get().register("other", COMMON, builder -> {});
        new ConfigAPIForge();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    @Test
    void clientSetupWritesDefaultsReadsEditsAndRegistersScreens() throws Exception {
        // Files.delete throws if the file is missing, so setup must already have written it.
        Files.delete(FILE);
        ConfigEvents.onClientLoad();
        String toml = Files.readString(FILE);
        assertTrue(toml.contains("#Changes the color of the key (name) inside the Tooltip\nKeyTooltipColor = \"YELLOW\""), toml);
        // RED is a valid colour but NOCOLOUR is no constant, so that value must fall back to its
        // default GREEN.
        Files.writeString(FILE, toml.replace("true", "false").replace("YELLOW", "RED").replace("GREEN", "NOCOLOUR"));
        ConfigEvents.onClientLoad();
        assertEquals(List.of(false, RED, GREEN), List.of(EntriesAreHighlighted.getValue(), KeyTooltipColor.getValue(), PossibleValuesTooltipColor.getValue()));
        assertTrue(ModList.get().mods.get("none").extensions.isEmpty());
    }

    @Test
    void serverConfigLoadsReachesPlayersAndUnloads(@TempDir Path world) throws Exception {
        Files.createDirectories(world.resolve("serverconfig"));
        // The server config is read from the world's serverconfig folder, here with Flag set to
        // true.
        Files.writeString(world.resolve("serverconfig/other-server.toml"), "Flag = true");
        Path common = PLATFORM.getConfigDirectory().resolve("other-common.toml");
        Files.delete(common);
        // Before the start no server config has a file, so getConfigSync has nothing to offer this
        // login.
        EVENT_BUS.post(new PlayerLoggedInEvent(new ServerPlayer()));
        // Set only around the start event, making the common config load as on a server; later
        // events run as a client again.
        FMLLoader.dist = Dist.DEDICATED_SERVER;
        EVENT_BUS.post(new ServerAboutToStartEvent(new MinecraftServer(world)));
        FMLLoader.dist = Dist.CLIENT;
        ConfigValueTypes.BooleanValue flag = (ConfigValueTypes.BooleanValue) server.getValues().get(0);
        assertTrue(flag.getValue() && Files.exists(common));
        EVENT_BUS.post(new PlayerLoggedInEvent(new Player()));
        assertTrue(NetworkEvent.WORK.isEmpty());
        EVENT_BUS.post(new PlayerLoggedInEvent(new ServerPlayer()));
        // Cleared first, so only running the queued sync can restore true from the sent file.
        flag.setValue(false);
        NetworkEvent.WORK.forEach(Runnable::run);
        NetworkEvent.WORK.clear();
        assertTrue(flag.getValue());
        // Stopping unloads server configs: Flag returns to false and, with no file left, nothing
        // remains to sync.
        EVENT_BUS.post(new ServerStoppedEvent());
        assertFalse(flag.getValue());
        assertTrue(ConfigNetwork.getConfigSync().isEmpty());
    }

    @Test
    void configScreenTogglesCyclesSavesCancelsAndResets() throws Exception {
        EntriesAreHighlighted.setValue(true);
        KeyTooltipColor.setValue(YELLOW);
        Screen selection = open("configapi");
        assertEquals("Client", ((ModObjectSelectionList.Entry<?>) list(selection).m_6702_().get(0)).m_142172_().getString());
        // Two passes make the same edits; had Cancel applied them, the Done pass would toggle back
        // to true and cycle past WHITE, so the asserts also prove Cancel changed nothing.
        for (String close : List.of("Cancel", "Done")) {
            Screen screen = click(selection, 0);
            press(screen, 0, 0);
            // Cycles the key colour one step from YELLOW, which the row shows as WHITE.
            press(screen, 1, 0);
            assertEquals("WHITE", label(screen, 1, 0));
            button(screen, close).m_5691_();
            assertSame(selection, MC.f_91080_);
        }
        assertEquals(List.of(false, WHITE), List.of(EntriesAreHighlighted.getValue(), KeyTooltipColor.getValue()));
        assertTrue(Files.readString(FILE).contains("EntriesAreHighlighted = false\n#Changes the color of the key (name) inside the Tooltip\nKeyTooltipColor = \"WHITE\""));
        // Reset on a fresh screen refills only its pending map, so row 0 shows the default true
        // while the config stays false.
        button(click(selection, 0), "\u27F2").m_5691_();
        assertEquals("true", label(MC.f_91080_, 0, 0));
    }

    @Test
    void listEditorAddsEditsRemovesResetsAndHandsBack() {
        Screen selection = open("other");
        assertEquals(3, list(selection).m_6702_().size());
        Screen values = click(selection, 0);
        press(values, 0, 0);
        Screen editor = MC.f_91080_;
        press(editor, 0, 0);
        ((EditBox) row(editor, 0).get(0)).m_94144_("a");
        press(editor, 0, 1);
        ((EditBox) row(editor, 1).get(0)).m_94144_("b");
        press(editor, 0, 2);
        button(editor, "Done").m_5691_();
        // The editor's Done hands its list to the parent's pending map; one entry b reads [b].
        assertEquals("[b]", label(values, 0, 0));
        press(values, 0, 0);
        // Reset in a new editor leaves + as row 0's first label; Cancel then drops that editor,
        // keeping the parent's pending [b].
        button(MC.f_91080_, "\u27F2").m_5691_();
        assertEquals("+", label(MC.f_91080_, 0, 0));
        button(MC.f_91080_, "Cancel").m_5691_();
        button(values, "Done").m_5691_();
        assertEquals(List.of("b"), items.getValues().get(0).getValue());
    }

    @Test
    void breadcrumbsShortenNameTypesAndOpenScreens() {
        Screen selection = open("configapi");
        ModScreen chain = (ModScreen) click(selection, 0);
        // Stacks ModScreens S3 to S6 on the Client config screen, each on the previous and with no
        // textures.
        for (int i = 3; i <= 6; i++) chain = new ModScreen(chain, Component.m_237113_("S" + i), null, null);
        MC.m_91152_(chain);
        // The two oldest levels, CONFIGAPI and Client, collapse into one . . . crumb before S3 to
        // S6, joined by > crumbs.
        assertEquals(List.of(". . .", ">", "S3", ">", "S4", ">", "S5", ">", "S6"), labels(chain));
        Recorder graphics = new Recorder();
        chain.m_88315_(graphics, 0, 0, 0);
        // Recorder logs b per m_280246_ call, so the log must open with two of them before any
        // text.
        assertTrue(graphics.log.startsWith("bb"));
        button(chain, "S6").m_5691_();
        assertSame(chain, MC.f_91080_);
        // The . . . crumb opens the Client ConfigScreen: its list, three buttons, then CONFIGAPI,
        // the upper-cased name given in start, and Client.
        button(chain, ". . .").m_5691_();
        assertEquals(List.of("list", "Done", "Cancel", "\u27F2", "CONFIGAPI", ">", "Client"), labels(MC.f_91080_));
        button(MC.f_91080_, "CONFIGAPI").m_5691_();
        assertSame(selection, MC.f_91080_);
    }

    @Test
    void rowsHighlightOnlyWhenEnabledAndListsSkipBackgroundInWorld() {
        Recorder graphics = new Recorder();
        // Pass one has highlighting on and no world, pass two highlighting off and a world set;
        // only the hovered, highlighted row may fill, giving one fill in all.
        for (boolean highlighted : List.of(true, false)) {
            EntriesAreHighlighted.setValue(highlighted);
            list(open("configapi")).m_6702_().get(0).m_6311_(graphics, 0, 0, 0, 100, 20, 0, 0, true, 0);
            MC.f_91073_ = highlighted ? null : new Object();
            new ModObjectSelectionList<>(null, MC, 100, 100, 0, 100, 25).m_88315_(graphics, 0, 0, 0);
        }
        MC.f_91073_ = null;
        assertEquals(List.of(1, 2), List.of(graphics.fills, graphics.gradients));
    }

    @Test
    void tooltipShowsKeyCommentsAllowedValuesAndDefault() {
        KeyTooltipColor.setValue(RED);
        PossibleValuesTooltipColor.setValue(AQUA);
        MutableComponent text = (MutableComponent) ConfigScreenUtils.createTooltipText(KeyTooltipColor);
        // The regex fixes the order key, comment, allowed values from BLACK to RESET, then the
        // default.
        assertTrue(text.getString().matches("KeyTooltipColor\nChanges the color of the key \\(name\\) inside the Tooltip\nAllowed Values: BLACK, .*, RESET\nDefault: YELLOW"), text.getString());
        // Sibling 0 is the key and sibling 3 the allowed list, after the comment and the Allowed
        // Values text, so each must carry its colour.
        assertEquals(List.of(RED), ((MutableComponent) text.siblings.get(0)).style);
        assertEquals(List.of(AQUA), ((MutableComponent) text.siblings.get(3)).style);
        assertFalse(ConfigScreenUtils.createTooltipText(EntriesAreHighlighted).getString().contains("Allowed"));
    }

    static Screen open(String modId) {
        // Opens the screen from the ConfigScreenFactory the mod's container got at setup, with no
        // parent.
        MC.m_91152_(((ConfigScreenFactory) ModList.get().mods.get(modId).extensions.get(ConfigScreenFactory.class).get()).screenFunction().apply(MC, null));
        return MC.f_91080_;
    }

    static AbstractSelectionList<?> list(Screen screen) {
        return (AbstractSelectionList<?>) screen.m_6702_().get(0);
    }

    static Screen click(Screen screen, int index) {
        list(screen).m_6702_().get(index).m_6375_(0, 0, 0);
        return MC.f_91080_;
    }

    static List<AbstractWidget> row(Screen screen, int index) {
        // A row's widgets in order; on a ConfigScreen row the button is column 0.
        return ((ContainerObjectSelectionList.Entry<?>) list(screen).m_6702_().get(index)).m_6702_().stream().map(AbstractWidget.class::cast).toList();
    }

    static String label(Screen screen, int index, int column) {
        return row(screen, index).get(column).m_6035_().getString();
    }

    static void press(Screen screen, int index, int column) {
        ((Button) row(screen, index).get(column)).m_5691_();
    }

    static List<String> labels(Screen screen) {
        return screen.m_6702_().stream().map(child -> child instanceof Button button ? button.m_6035_().getString() : "list").toList();
    }

    static Button button(Screen screen, String label) {
        return (Button) screen.m_6702_().get(labels(screen).indexOf(label));
    }

    /**
     * Counts calls instead of drawing: b in log per m_280246_, t per m_280653_, and totals of
     * m_280509_ and m_285978_.
     */
    static class Recorder extends GuiGraphics {
        int fills, gradients;
        String log = "";

        public void m_280246_(float r, float g, float b, float a) { log += "b"; }

        public void m_280653_(Font f, Component t, int x, int y, int c) { log += "t"; }

        public void m_280509_(int a, int b, int c, int d, int e) { fills++; }

        public void m_285978_(RenderType t, int a, int b, int c, int d, int e, int f, int g) { gradients++; }
    }
}
