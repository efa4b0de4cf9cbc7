/*
 * Forge texture choice: every mod gets the same background texture for both its screens and their
 * lists, whatever modId is passed.
 */
package com.evladex.configapi.forge.platform;

import com.evladex.configapi.platform.services.IConfigScreenHelper;

import net.minecraft.resources.ResourceLocation;

public class ForgeConfigScreenHelper implements IConfigScreenHelper {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("minecraft", "textures/gui/options_background.png");

    @Override
    public ResourceLocation getBackgroundTexture(String modId) {
        return BACKGROUND;
    }

    @Override
    public ResourceLocation getListBackgroundTexture(String modId) {
        return BACKGROUND;
    }
}
