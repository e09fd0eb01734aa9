/*
 * Stand-in for Sodium's VertexBufferWriter: a consumer that takes whole vertices from native memory. The stand-in
 * BufferBuilder implements it (as Embeddium's mixin makes it), copying pushed vertices into its buffer.
 */
package net.caffeinemc.mods.sodium.api.vertex.buffer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.caffeinemc.mods.sodium.api.vertex.format.VertexFormatDescription;

import org.lwjgl.system.MemoryStack;

public interface VertexBufferWriter {
    static VertexBufferWriter tryOf(VertexConsumer consumer) {
        return consumer instanceof VertexBufferWriter writer ? writer : null;
    }

    void push(MemoryStack stack, long ptr, int count, VertexFormatDescription format);
}
