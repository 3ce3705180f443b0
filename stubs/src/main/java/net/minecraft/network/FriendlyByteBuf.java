// Stand-in for Minecraft's packet buffer: bytes written and read back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private ByteBuffer buffer = ByteBuffer.allocate(256);
    private int readIndex;

    public FriendlyByteBuf writeInt(int value) { buffer.putInt(value); return this; }
    public FriendlyByteBuf writeBoolean(boolean value) { buffer.put((byte) (value ? 1 : 0)); return this; }
    /**
     * Reading past the written bytes gives zeros here; Minecraft's buffer throws instead.
     */
    public int readInt() { int v = buffer.getInt(readIndex); readIndex += 4; return v; }
    public boolean readBoolean() { return buffer.get(readIndex++) != 0; }
}
