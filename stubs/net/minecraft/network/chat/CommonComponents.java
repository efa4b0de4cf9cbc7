// Stand-in for Minecraft.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_130655_ = Component.m_237113_("Done"), f_130656_ = Component.m_237113_("Cancel");
}
