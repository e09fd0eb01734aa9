/* Flywheel's RenderContextImpl stand-in: a frame's render state, which nothing here reads. */
package dev.engine_room.flywheel.impl.event;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.engine_room.flywheel.api.RenderContext;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;

import org.joml.Matrix4f;

public record RenderContextImpl() implements RenderContext {
    /**
     * All arguments are dropped here, while Flywheel's record keeps them for its accessors.
     */
    public static RenderContextImpl create(LevelRenderer renderer, ClientLevel level, RenderBuffers buffers,
            PoseStack stack, Matrix4f projection, Camera camera, float partialTick) {
        return new RenderContextImpl();
    }
}
