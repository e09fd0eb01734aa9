/*
 * Stand-in for Minecraft's BufferBuilder: writes vertices of its format into a growing native buffer. It also
 * carries what Sodium adds to it by mixin: VertexBufferWriter, whose push copies raw vertices in. (Iris' block scoping
 * is not declared: src/ tests for it with a pattern match that a declared interface would not compile.)
 */
package com.mojang.blaze3d.vertex;

import java.nio.*;

import net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter;
import net.caffeinemc.mods.sodium.api.vertex.format.VertexFormatDescription;

import org.lwjgl.system.*;

public class BufferBuilder implements VertexConsumer, VertexBufferWriter {
    private ByteBuffer buffer;
    private int vertices;
    private VertexFormat f_85658_;

    public BufferBuilder(int capacity) {
        buffer = ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
    }

    /**
     * The mode argument is ignored, and a call while vertices are already being written simply
     * starts over, whereas Minecraft's BufferBuilder keeps the mode and throws if it is already
     * building.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        f_85658_ = format;
        vertices = 0;
        buffer.clear();
    }

    private void ensure(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer grown = ByteBuffer.allocateDirect((buffer.capacity() + bytes) * 2).order(ByteOrder.nativeOrder());
            buffer.flip();
            grown.put(buffer);
            buffer = grown;
        }
    }

    @Override
    public void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
            int overlay, int light, float normalX, float normalY, float normalZ) {
        int start = buffer.position();
        ensure(f_85658_.m_86020_());
        for (String element : f_85658_.elements) {
            switch (element) {
                case "Position" -> buffer.putFloat(x).putFloat(y).putFloat(z);
                case "Color" -> buffer.put(unit(red)).put(unit(green)).put(unit(blue)).put(unit(alpha));
                case "UV0" -> buffer.putFloat(u).putFloat(v);
                case "UV1" -> buffer.putShort((short) overlay).putShort((short) (overlay >> 16));
                case "UV2" -> buffer.putShort((short) light).putShort((short) (light >> 16));
                // Normals are not clamped to -1..1 before scaling, unlike Minecraft, which clamps
                // them first.
                case "Normal" -> buffer.put((byte) (normalX * 127)).put((byte) (normalY * 127)).put((byte) (normalZ * 127));
                default -> { }
            }
        }
        buffer.position(start + f_85658_.m_86020_());
        vertices++;
    }

    private static byte unit(float value) {
        return (byte) (int) (value * 255);
    }

    @Override
    public void push(MemoryStack stack, long ptr, int count, VertexFormatDescription format) {
        int bytes = count * f_85658_.m_86020_();
        ensure(bytes);
        MemoryUtil.memCopy(ptr, MemoryUtil.memAddress(buffer), bytes);
        buffer.position(buffer.position() + bytes);
        vertices += count;
    }

    /**
     * Can be called repeatedly and leaves the data in place, whereas Minecraft throws unless
     * building and ends the build.
     */
    public RenderedBuffer m_231175_() {
        ByteBuffer data = buffer.duplicate().flip().slice().order(ByteOrder.nativeOrder());
        return new RenderedBuffer(data, new DrawState(f_85658_, vertices));
    }

    public record DrawState(VertexFormat f_85733_, int f_85734_) {
    }

    public static final class RenderedBuffer {
        private final ByteBuffer vertexBuffer;
        private final DrawState drawState;

        RenderedBuffer(ByteBuffer vertexBuffer, DrawState drawState) {
            this.vertexBuffer = vertexBuffer;
            this.drawState = drawState;
        }

        public ByteBuffer m_231196_() {
            return vertexBuffer;
        }

        public DrawState m_231198_() {
            return drawState;
        }
    }
}
