/*
 * Replaces the start of Flywheel's block-vertex-to-mesh conversion so that, under shader
 * instancing, meshes keep Iris's extended vertex data. Calls that take neither branch run
 * Flywheel's conversion untouched.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.flywheel;

import com.dornero.silentfix.client.performance.oculus.IrisExtMeshes;
import com.dornero.silentfix.client.performance.oculus.ShaderInstancing;
import com.mojang.blaze3d.vertex.BufferBuilder;

import dev.engine_room.flywheel.lib.model.SimpleQuadMesh;

import javax.annotation.Nullable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps Iris extended vertex data for block meshes.
 *
 * <p>When shader instancing is active and the buffer can be converted, the mesh is built by
 * {@link IrisExtMeshes}; otherwise Flywheel's normal path runs.
 */
@Mixin(targets = "dev.engine_room.flywheel.lib.model.baked.MeshHelper", remap = false)
public abstract class MeshHelperMixin {
    /**
     * Cancellable at HEAD: setting a return value skips Flywheel's whole method body and returns
     * that mesh instead.
     */
    @Inject(method = "blockVerticesToMesh", at = @At("HEAD"), cancellable = true)
    private static void silentfix$keepExtendedVertexData(
            BufferBuilder.RenderedBuffer buffer,
            @Nullable String label,
            CallbackInfoReturnable<SimpleQuadMesh> cir) {
        // Both conditions must hold. If either is false, cir is left untouched and the original
        // conversion runs, so buffers IrisExtMeshes cannot convert fall back safely. The label,
        // which may be null, is passed through as given.
        if (ShaderInstancing.isActive() && IrisExtMeshes.canConvert(buffer)) {
            cir.setReturnValue(IrisExtMeshes.fromTerrainBuffer(buffer, label));
        }
    }
}
