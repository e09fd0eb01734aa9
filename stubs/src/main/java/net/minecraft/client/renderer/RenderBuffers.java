/*
 * Stand-in for Minecraft's RenderBuffers: the frame's buffers, passed through untouched here, and its buffer source.
 */
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource m_110104_() {
        return bufferSource;
    }
}
