// Stand-in for Minecraft (host): a growable byte buffer that packets are written to and read from.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private ByteBuffer out = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer room(int bytes) {
        if (out.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(out.capacity() * 2, out.position() + bytes));
            out.flip();
            bigger.put(out);
            out = bigger;
        }
        return out;
    }

    private ByteBuffer in(int bytes) {
        if (readerIndex + bytes > out.position()) throw new IndexOutOfBoundsException("Packet read past its end");
        ByteBuffer view = ByteBuffer.wrap(out.array(), readerIndex, bytes);
        readerIndex += bytes;
        return view;
    }

    public FriendlyByteBuf writeInt(int v) { room(4).putInt(v); return this; }

    public int readInt() { return in(4).getInt(); }

    public FriendlyByteBuf writeFloat(float v) { room(4).putFloat(v); return this; }

    public float readFloat() { return in(4).getFloat(); }

    public FriendlyByteBuf writeDouble(double v) { room(8).putDouble(v); return this; }

    public double readDouble() { return in(8).getDouble(); }

    public FriendlyByteBuf writeBoolean(boolean v) { room(1).put((byte) (v ? 1 : 0)); return this; }

    public boolean readBoolean() { return in(1).get() != 0; }

    /** writeUtf / readUtf. */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Lengths are fixed four-byte ints here; Minecraft writes a VarInt length and refuses
        // strings over its maximum length, as it uses VarInts for enums and registry ids.
        writeInt(bytes.length);
        room(bytes.length).put(bytes);
        return this;
    }

    public String m_130277_() {
        int length = readInt();
        ByteBuffer view = in(length);
        return new String(view.array(), view.position(), length, StandardCharsets.UTF_8);
    }

    /** writeEnum / readEnum. */
    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeInt(value.ordinal()); }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }

    /** writeId / readById: a registry entry by its number. */
    public <T> void m_236818_(net.minecraft.core.Registry<T> registry, T value) { writeInt(registry.m_7447_(value)); }

    public <T> T m_236816_(net.minecraft.core.Registry<T> registry) { return registry.m_7942_(readInt()); }

    /** writeBlockPos / readBlockPos. */
    public FriendlyByteBuf m_130064_(net.minecraft.core.BlockPos pos) { return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()); }

    /**
     * Reads three ints, as m_130064_ writes them; Minecraft packs a position into one long.
     */
    public net.minecraft.core.BlockPos m_130135_() { return new net.minecraft.core.BlockPos(readInt(), readInt(), readInt()); }
}
