/*
 * Ties the Iris instancing programs to Flywheel's shader reload: the old programs are killed at
 * the start of reload, and at the end new ones are built from the SOURCES that reload has just
 * filled. The order matters, because the rebuild must read the new sources.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.flywheel;

import com.dornero.silentfix.client.performance.oculus.IrisInstancingPrograms;

import dev.engine_room.flywheel.backend.compile.FlwPrograms;
import dev.engine_room.flywheel.backend.glsl.ShaderSources;

import java.util.List;

import net.minecraft.server.packs.resources.ResourceManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks program reloading so the Iris instancing programs are rebuilt whenever Flywheel
 * reloads its shaders.
 *
 * <p>{@link FlwPrograms#reload} is static and fills Flywheel's static {@code SOURCES} field,
 * which the rebuild reads once the reload has finished.
 */
@Mixin(value = FlwPrograms.class, remap = false)
public abstract class FlwProgramsMixin {
    /**
     * Binds to Flywheel's own static field, so this reads the sources reload just assigned rather
     * than a copy.
     */
    @Shadow
    public static ShaderSources SOURCES;

    @Inject(method = "reload", at = @At("HEAD"))
    private static void silentfix$resetIrisPrograms(ResourceManager manager, CallbackInfo ci) {
        // Drop the previous programs before Flywheel reloads its sources.
        IrisInstancingPrograms.kill();
    }

    /**
     * TAIL runs before reload's final return, so this runs only when reload reaches its end; if
     * reload throws, the programs stay killed.
     */
    @Inject(method = "reload", at = @At("TAIL"))
    private static void silentfix$loadIrisPrograms(ResourceManager manager, CallbackInfo ci) {
        // The second argument is always an empty list here.
        IrisInstancingPrograms.reload(SOURCES, List.of());
    }
}
