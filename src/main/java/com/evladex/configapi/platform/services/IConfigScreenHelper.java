/*
 * Per-mod lookup of the two textures a config screen uses: the screen background and the list
 * background.
 */
package com.evladex.configapi.platform.services;

import net.minecraft.resources.ResourceLocation;

public interface IConfigScreenHelper {
    ResourceLocation getBackgroundTexture(String modId);
    ResourceLocation getListBackgroundTexture(String modId);
}
