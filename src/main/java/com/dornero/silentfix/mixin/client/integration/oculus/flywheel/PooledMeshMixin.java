/*
 * Changes a pooled mesh's byte size when the pool that owns it is an IrisMeshPool. The size then
 * becomes vertex count times the extended stride, and meshes in other pools keep Flywheel's
 * calculation.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.flywheel;

import com.dornero.silentfix.client.performance.oculus.IrisMeshPool;
import com.dornero.silentfix.client.performance.oculus.IrisVertexLayout;

import dev.engine_room.flywheel.backend.engine.MeshPool;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extended byte size for meshes in an {@link IrisMeshPool}.
 *
 * <p>Meshes in the extended pool use the wider {@link IrisVertexLayout} stride.
 */
@Mixin(value = MeshPool.PooledMesh.class, remap = false)
public abstract class PooledMeshMixin {
    // Synthetic outer-instance field of the inner class.
    @Shadow
    @Final
    MeshPool this$0;

    /**
     * Binds to the mesh's real vertexCount, so the size below uses the same count Flywheel stores.
     */
    @Shadow
    public abstract int vertexCount();

    /**
     * Cancelling at HEAD skips Flywheel's own size calculation whenever a value is set.
     */
    @Inject(method = "byteSize", at = @At("HEAD"), cancellable = true)
    private void silentfix$extendedByteSize(CallbackInfoReturnable<Integer> cir) {
        if (this$0 instanceof IrisMeshPool) {
            // For a mesh of 24 vertices, this returns 24 × IrisVertexLayout.STRIDE bytes.
            cir.setReturnValue(vertexCount() * IrisVertexLayout.STRIDE);
        }
    }
}
