/*
 * Deletes the compiled Iris instancing programs each time Iris tears down its pipeline.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.iris;

import com.dornero.silentfix.client.performance.oculus.IrisInstancingPrograms;

import net.irisshaders.iris.pipeline.PipelineManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drops the compiled Iris instancing programs when Iris destroys its pipeline.
 */
@Mixin(value = PipelineManager.class, remap = false)
public abstract class PipelineManagerMixin {
    /**
     * TAIL runs after destroyPipeline's body, so the deletion follows Iris's own teardown rather
     * than coming before it.
     */
    @Inject(method = "destroyPipeline", at = @At("TAIL"))
    private void silentfix$dropCompiledPrograms(CallbackInfo ci) {
        IrisInstancingPrograms.deleteCompiledPrograms();
    }
}
