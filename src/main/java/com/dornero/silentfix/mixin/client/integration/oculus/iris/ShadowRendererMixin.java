/*
 * Puts Flywheel's instanced geometry into Iris's shadow map. The hook runs just after Iris renders
 * block entities in the shadow pass, and it builds a render context from the shadow model view,
 * the shadow projection and the captured tick delta. It then runs Flywheel's afterEntities
 * dispatch while the shadow flag is set. The flag is always cleared again afterwards, so later
 * rendering does not see it.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.iris;

import com.dornero.silentfix.client.performance.oculus.ShaderInstancing;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import dev.engine_room.flywheel.impl.event.RenderContextImpl;

import net.irisshaders.iris.mixin.LevelRendererAccessor;
import net.irisshaders.iris.shadows.ShadowRenderer;
import net.irisshaders.iris.uniforms.CapturedRenderingState;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Dispatches instanced geometry through the shadow pass.
 *
 * <p>After Iris renders block entities into the shadow map, a {@link RenderContextImpl} is
 * built from the shadow model view and projection and Flywheel's visuals are rendered with
 * the shadow flag set.
 */
@Mixin(value = ShadowRenderer.class, remap = false)
public abstract class ShadowRendererMixin {
    /**
     * Shadowed so that the shadow model view below matches the one Iris builds from the same
     * values.
     */
    @Shadow
    @Final
    private float sunPathRotation;
    @Shadow
    @Final
    private float intervalSize;
    @Shadow
    @Final
    private RenderBuffers buffers;

    /**
     * Only the first renderBlockEntities call in renderShadows is matched (ordinal 0), and the
     * code runs right after it returns.
     */
    @Inject(method = "renderShadows", at = @At(value = "INVOKE", target = "Lnet/irisshaders/iris/shadows/ShadowRenderingState;renderBlockEntities(Lnet/irisshaders/iris/shadows/ShadowRenderer;Lnet/minecraft/client/renderer/MultiBufferSource$BufferSource;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/Camera;DDDFZZ)I", ordinal = 0, shift = At.Shift.AFTER))
    private void silentfix$renderInstancedShadows(LevelRendererAccessor levelRenderer, Camera playerCamera, CallbackInfo ci) {
        // When instancing is off, nothing is rendered and Iris's shadow pass goes on unchanged.
        if (!ShaderInstancing.isActive()) {
            return;
        }

        // A level without a visualization manager gets no instanced shadows.
        VisualizationManager manager = VisualizationManager.get(levelRenderer.getLevel());
        if (manager == null) {
            return;
        }

        PoseStack modelView = ShadowRenderer.createShadowModelView(sunPathRotation, intervalSize);
        // The accessor-typed argument is cast back to LevelRenderer, which the context needs. The
        // Iris pass's RenderBuffers, camera and tick delta are reused, so the instanced shadows
        // line up with the block entities just drawn.
        RenderContextImpl context = RenderContextImpl.create((LevelRenderer) levelRenderer, levelRenderer.getLevel(), buffers, modelView, ShadowRenderer.PROJECTION, playerCamera, CapturedRenderingState.INSTANCE.getTickDelta());

        // The flag is set only around the dispatch, so just this call sees the shadow state.
        ShaderInstancing.setRenderingShadow(true);
        try {
            // Render Flywheel's visuals into the shadow pass through its afterEntities dispatch.
            manager.renderDispatcher().afterEntities(context);
        } finally {
            // The finally block clears the flag even if the dispatch throws, so the next frame's
            // main pass is not treated as a shadow pass.
            ShaderInstancing.setRenderingShadow(false);
        }
    }
}
