/*
 * Adds ProgramSourceAccess to Iris's ProgramSource: Iris does not store the properties and
 * blend-mode override its constructor receives, so they are kept here for IrisProgramLinker.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.iris;

import com.dornero.silentfix.client.performance.oculus.ProgramSourceAccess;

import net.irisshaders.iris.gl.blending.BlendModeOverride;
import net.irisshaders.iris.shaderpack.programs.ProgramSet;
import net.irisshaders.iris.shaderpack.programs.ProgramSource;
import net.irisshaders.iris.shaderpack.properties.ShaderProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Exposes the properties and blend-mode override an Iris {@link ProgramSource} was built with.
 */
@Mixin(value = ProgramSource.class, remap = false)
public abstract class ProgramSourceMixin implements ProgramSourceAccess {
    /**
     * Holds the ShaderProperties argument of the constructor targeted below; it is null until that
     * injection has run for this instance.
     */
    @Unique
    private ShaderProperties silentfix$properties;

    /**
     * Holds the constructor's defaultBlendModeOverride argument exactly as passed, so it is null
     * whenever the caller passed null.
     */
    @Unique
    private BlendModeOverride silentfix$blendModeOverride;

    /**
     * The full descriptor selects only the constructor taking six strings, a ProgramSet,
     * ShaderProperties and a BlendModeOverride. Injecting at TAIL stores the arguments after that
     * constructor body has finished.
     */
    @Inject(method = "<init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lnet/irisshaders/iris/shaderpack/programs/ProgramSet;Lnet/irisshaders/iris/shaderpack/properties/ShaderProperties;Lnet/irisshaders/iris/gl/blending/BlendModeOverride;)V", at = @At("TAIL"))
    private void silentfix$captureDirectives(String name, String vertexSource, String geometrySource, String tessControlSource,
            String tessEvalSource, String fragmentSource, ProgramSet parent, ShaderProperties properties,
            BlendModeOverride defaultBlendModeOverride, CallbackInfo ci) {
        silentfix$properties = properties;
        silentfix$blendModeOverride = defaultBlendModeOverride;
    }

    @Override
    public ShaderProperties silentfix$properties() {
        // Returns the stored reference unchanged, or null if the capturing injection never ran for
        // this instance.
        return silentfix$properties;
    }

    @Override
    public BlendModeOverride silentfix$blendModeOverride() {
        // Returns the stored override as captured, which may be null.
        return silentfix$blendModeOverride;
    }
}
