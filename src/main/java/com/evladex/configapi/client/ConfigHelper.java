/*
 * True when Minecraft's f_91073_ is non-null, which is taken as being inside a world.
 */
package com.evladex.configapi.client;

import net.minecraft.client.Minecraft;

public class ConfigHelper {
    public static boolean isInsideWorld() {
        return Minecraft.m_91087_().f_91073_ != null;
    }
}
