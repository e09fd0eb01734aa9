/* Flywheel's RenderContextImpl stand-in: a frame's render state; view-projection = projection * pose. */
package dev.engine_room.flywheel.impl.event;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.engine_room.flywheel.api.RenderContext;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;

import org.joml.Matrix4f;

public record RenderContextImpl(LevelRenderer renderer, ClientLevel level, RenderBuffers buffers, PoseStack stack,
        Matrix4f projection, Matrix4f viewProjection, Camera camera, float partialTick) implements RenderContext {
    public static RenderContextImpl create(LevelRenderer renderer, ClientLevel level, RenderBuffers buffers,
            PoseStack stack, Matrix4f projection, Camera camera, float partialTick) {
        Matrix4f viewProjection = new Matrix4f(projection).mul(stack.m_85850_().m_252922_());
        return new RenderContextImpl(renderer, level, buffers, stack, projection, viewProjection, camera, partialTick);
    }
}
