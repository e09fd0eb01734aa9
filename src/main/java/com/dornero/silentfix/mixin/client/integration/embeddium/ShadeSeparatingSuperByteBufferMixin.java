/*
 * Intercepts renderInto on Create's shade-separating super buffers. It acts only when the config
 * enables fast super buffers, the writer is idle and the buffer has content. In that case it
 * copies the buffer's shadowed render state into the singleton SuperBufferParams and calls
 * FastSuperBufferWriter.render. Only if that reports success is the buffer reset and the original
 * method skipped. Every other case falls through to the original renderInto unchanged.
 */
package com.dornero.silentfix.mixin.client.integration.embeddium;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.dornero.silentfix.client.performance.embeddium.FastSuperBufferWriter;
import com.dornero.silentfix.client.performance.embeddium.SuperBufferParams;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.createmod.catnip.render.ShadeSeparatingSuperByteBuffer;
import net.createmod.catnip.render.SuperByteBuffer;
import net.createmod.catnip.render.TemplateMesh;
import net.minecraft.world.level.BlockAndTintGetter;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands rendering to the {@link FastSuperBufferWriter} when fast super buffers are
 * enabled, copying every render parameter into the shared {@link SuperBufferParams}
 * instance for the writer.
 */
@Mixin(value = ShadeSeparatingSuperByteBuffer.class, remap = false)
public abstract class ShadeSeparatingSuperByteBufferMixin {

    @Shadow @Final private TemplateMesh template;
    @Shadow @Final private int[] shadeSwapVertices;
    @Shadow @Final private PoseStack transforms;
    @Shadow private float r;
    @Shadow private float g;
    @Shadow private float b;
    @Shadow private float a;
    @Shadow private boolean disableDiffuse;
    @Shadow private SuperByteBuffer.SpriteShiftFunc spriteShiftFunc;
    @Shadow private boolean hasCustomOverlay;
    @Shadow private int overlay;
    @Shadow private boolean hasCustomLight;
    @Shadow private int packedLight;
    @Shadow private boolean useLevelLight;
    @Shadow private BlockAndTintGetter levelWithLight;
    @Shadow private Matrix4f lightTransform;

    @Shadow public abstract boolean isEmpty();

    @Shadow public abstract SuperByteBuffer reset();

    @Inject(method = "renderInto", at = @At("HEAD"), cancellable = true)
    private void silentfix$writeThroughEmbeddium(PoseStack input, VertexConsumer consumer, CallbackInfo ci) {
        // Returning without cancelling lets the original renderInto run. The isBusy check keeps a
        // nested call from refilling the shared params instance while a write is already underway.
        if (!SilentFixClientConfig.fastSuperBuffers() || FastSuperBufferWriter.isBusy()) {
            return;
        }

        // There is nothing to write for an empty buffer, so the original method handles it as
        // usual.
        if (isEmpty()) {
            return;
        }

        // One instance is reused for every call, so each field is reassigned here. A field left
        // out of this list would carry the previous buffer's value into the writer.
        SuperBufferParams params = SuperBufferParams.INSTANCE;
        params.template = template;
        params.shadeSwapVertices = shadeSwapVertices;
        params.transforms = transforms;
        params.red = r;
        params.green = g;
        params.blue = b;
        params.alpha = a;
        params.disableDiffuse = disableDiffuse;
        params.spriteShiftFunc = spriteShiftFunc;
        params.hasCustomOverlay = hasCustomOverlay;
        params.overlay = overlay;
        params.hasCustomLight = hasCustomLight;
        params.packedLight = packedLight;
        params.useLevelLight = useLevelLight;
        params.levelWithLight = levelWithLight;
        params.lightTransform = lightTransform;

        // On false, neither reset nor cancel happens and the original renderInto draws the buffer.
        // On true, the buffer is reset and the original is cancelled, so the buffer is drawn once
        // rather than twice.
        if (FastSuperBufferWriter.render(params, input, consumer)) {
            reset();
            ci.cancel();
        }
    }
}
