/*
 * Base screen that remembers the screen it was opened from and draws a darkened tiled background.
 * On m_7856_ it adds a centred row of breadcrumb buttons built by walking the chain of previous
 * ModScreens, and clicking a crumb switches to that screen. m_7379_ returns to the previous screen
 * when f_96541_ is set. ListConfigScreen calls super.m_7856_ last, which is how its breadcrumbs
 * appear.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.IBackgroundTexture;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ModScreen extends Screen implements IBackgroundTexture {
    /**
     * Target of m_7379_ and the link that getLastScreens follows.
     */
    protected final Screen lastScreen;
    private final ResourceLocation background;
    private final ResourceLocation listBackground;

    public ModScreen(Screen lastScreen, Component title, ResourceLocation background, ResourceLocation listBackground) {
        super(title);
        this.lastScreen = lastScreen;
        this.background = background;
        this.listBackground = listBackground;
    }

    protected void m_7856_() {
        this.createNavigationButtons().forEach(this::m_142416_);
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        // With both f_96541_ and its f_91073_ set, a gradient covers the screen and only 32-high
        // strips of the texture are drawn at the top and bottom. Otherwise the texture tiles the
        // whole screen in 32 by 32 pieces.
        if (this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
            guiGraphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, -1072689136, -804253680);
            // Colour is scaled to a quarter and then reset to 1.0, so drawing that follows isn't
            // darkened.
            guiGraphics.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
            guiGraphics.m_280163_(this.background, 0, 0, 0.0F, 0.0F, this.f_96543_, 32, 32, 32);
            guiGraphics.m_280163_(this.background, 0, this.f_96544_ - 32, 0.0F, 0.0F, this.f_96543_, 32, 32, 32);
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            guiGraphics.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
            guiGraphics.m_280163_(this.background, 0, 0, 0.0F, 0.0F, this.f_96543_, this.f_96544_, 32, 32);
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public void m_7379_() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.lastScreen);
        }
    }

    public Screen getLastScreen() {
        return this.lastScreen;
    }

    @Override
    public ResourceLocation getBackgroundTexture() {
        return this.background;
    }

    public ResourceLocation getListBackgroundTexture() {
        return this.listBackground;
    }

    private List<Button> createNavigationButtons() {
        // Ordered from this screen back to the oldest chained ModScreen.
        List<Screen> lastScreens = this.getLastScreens();
        int maxSize = 5;
        int posY = 4;
        List<Button> buttons = new LinkedList<>();

        // Shows at most 5 crumbs from the newest end, laid out oldest first. With 7 chained
        // screens, i = 0 picks index 4 and i = 4 picks index 0, which is this screen.
        int size = Math.min(maxSize, lastScreens.size());
        for (int i = 0; i < size; i++) {
            Screen screen = lastScreens.get(size - 1 - i);

            boolean otherScreen = screen != this;
            // The leftmost crumb reads ". . ." when older screens were cut off.
            Component title = i == 0 && lastScreens.size() > maxSize ? Component.m_237113_(". . .") : screen.m_96636_();
            // An empty title falls back to the config type name, read by viewing the screen as a
            // ConfigScreen.
            Component displayText = title.getString().isEmpty() ? Component.m_237113_(((ConfigScreen) screen).config.getType().getFormattedName()) : title;


            // Width is the text width plus 4. The x position is assigned afterwards by
            // setButtonPosX.
            buttons.add(new Button(0, posY, this.f_96547_.m_92852_(displayText) + 4, 20, displayText, (onPress) -> {
                // The crumb for this screen ignores clicks, plays no sound and keeps the same
                // colour when hovered.
                if (otherScreen) {
                    Objects.requireNonNull(this.f_96541_).m_91152_(screen);
                }
            }, Supplier::get) {
                @Override
                public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                    int color = otherScreen && this.m_198029_() ? 16766720 : 16777215;
                    guiGraphics.m_280653_(ModScreen.this.f_96547_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, color);
                }

                @Override
                public void m_7435_(SoundManager soundManager) {
                    if (otherScreen) {
                        super.m_7435_(soundManager);
                    }

                }
            });

            // A ">" separator goes between crumbs but not after the last one; it does nothing when
            // pressed and plays no sound.
            if (i < size - 1) {
                buttons.add(new Button(0, posY, this.f_96547_.m_92895_(">") + 4, 20, Component.m_237113_(">").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), (onPress) -> {
                }, Supplier::get) {
                    @Override
                    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                        guiGraphics.m_280653_(ModScreen.this.f_96547_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, 16777215);
                    }

                    @Override
                    public void m_7435_(SoundManager soundManager) {
                    }
                });
            }
        }

        this.setButtonPosX(buttons);
        return buttons;
    }

    private void setButtonPosX(List<Button> buttons) {
        // Centres the row. With width 400 and buttons totalling 120 wide, the first button starts
        // at 140, and each next one starts at the previous x plus that button's width.
        int posX = (this.f_96543_ - buttons.stream().mapToInt(AbstractWidget::m_5711_).sum()) / 2;
        for (Button navigationButton : buttons) {
            navigationButton.m_252865_(posX);
            posX += navigationButton.m_5711_();
        }
    }

    private List<Screen> getLastScreens() {
        List<Screen> lastScreens = new LinkedList<>();

        Screen lastScreen = this;
        // Stops at the first screen that is not a ModScreen, or at null, so that screen never
        // becomes a crumb.
        while (lastScreen instanceof ModScreen modScreen) {
            lastScreens.add(lastScreen);

            lastScreen = modScreen.getLastScreen();
        }

        return lastScreens;
    }
}
