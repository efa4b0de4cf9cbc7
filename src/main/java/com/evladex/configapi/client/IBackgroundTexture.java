/*
 * Supplies the texture a screen draws as its background.
 */
package com.evladex.configapi.client;

import net.minecraft.resources.ResourceLocation;

public interface IBackgroundTexture {
    ResourceLocation getBackgroundTexture();
}
