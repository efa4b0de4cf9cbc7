// Stand-in for Minecraft: a heap netty buffer with length-prefixed UTF-8 strings.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.*;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
        writeBytes(source);
    }
    public void m_130070_(String string) {
        // Four-byte int length here, where Minecraft writes a VarInt length.
        writeInt(string.getBytes(UTF_8).length);
        writeCharSequence(string, UTF_8);
    }
    public String m_130277_() { return readCharSequence(readInt(), UTF_8).toString(); }
}
