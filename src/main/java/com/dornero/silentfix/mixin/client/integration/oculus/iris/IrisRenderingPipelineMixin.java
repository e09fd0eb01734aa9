/*
 * Adds IrisPipelineAccess to Iris's rendering pipeline. The constructor's ProgramSet is stored
 * when construction ends, and the pipeline's protected factories for normal and shadow shaders
 * become publicly callable. Callers cast the pipeline to IrisPipelineAccess and use these methods
 * to get the shader-pack programs and to build ShaderInstances the same way Iris does. Nothing is
 * cached or wrapped: each factory call goes straight to Iris's own method, so its results and
 * exceptions are Iris's.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.iris;

import com.dornero.silentfix.client.performance.oculus.IrisPipelineAccess;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.irisshaders.iris.gl.blending.AlphaTest;
import net.irisshaders.iris.gl.state.FogMode;
import net.irisshaders.iris.pipeline.IrisRenderingPipeline;
import net.irisshaders.iris.shaderpack.loading.ProgramId;
import net.irisshaders.iris.shaderpack.programs.ProgramSet;
import net.irisshaders.iris.shaderpack.programs.ProgramSource;
import net.minecraft.client.renderer.ShaderInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Exposes the {@link ProgramSet} and shader factories from Iris's rendering pipeline.
 *
 * <p>The program set is captured when the pipeline is constructed; the shader factories
 * forward to Iris's own methods.
 */
@Mixin(value = IrisRenderingPipeline.class, remap = false)
public abstract class IrisRenderingPipelineMixin implements IrisPipelineAccess {
    @Unique
    private ProgramSet silentfix$programSet;

    /**
     * The parameter list must match Iris's method exactly, or the shadow will not bind.
     */
    @Shadow
    protected abstract ShaderInstance createShader(String name, ProgramSource source, ProgramId id, AlphaTest alphaTest, VertexFormat format, FogMode fogMode, boolean isIntensity, boolean isFullbright, boolean isGlint, boolean isText) throws IOException;

    /**
     * Unlike createShader, this takes no fog mode and no glint flag.
     */
    @Shadow
    protected abstract ShaderInstance createShadowShader(String name, ProgramSource source, ProgramId id, AlphaTest alphaTest, VertexFormat format, boolean isIntensity, boolean isFullbright, boolean isText) throws IOException;

    /**
     * Captures the ProgramSet argument that the constructor received. TAIL means it is stored only
     * after construction completes.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void silentfix$captureProgramSet(ProgramSet programSet, CallbackInfo ci) {
        silentfix$programSet = programSet;
    }

    /**
     * Returns null if called on a pipeline whose constructor injection has not run.
     */
    @Override
    public ProgramSet silentfix$programSet() {
        return silentfix$programSet;
    }

    /**
     * A public bridge to the protected factory. Every argument is forwarded in the same order, and
     * an IOException from Iris reaches the caller unchanged.
     */
    @Override
    public ShaderInstance silentfix$createShader(String name, ProgramSource source, ProgramId id, AlphaTest alphaTest, VertexFormat format, FogMode fogMode, boolean isIntensity, boolean isFullbright, boolean isGlint, boolean isText) throws IOException {
        return createShader(name, source, id, alphaTest, format, fogMode, isIntensity, isFullbright, isGlint, isText);
    }

    /**
     * Forwards to the shadow-shader factory with the same argument order, minus fog mode and
     * glint.
     */
    @Override
    public ShaderInstance silentfix$createShadowShader(String name, ProgramSource source, ProgramId id, AlphaTest alphaTest, VertexFormat format, boolean isIntensity, boolean isFullbright, boolean isText) throws IOException {
        return createShadowShader(name, source, id, alphaTest, format, isIntensity, isFullbright, isText);
    }
}
