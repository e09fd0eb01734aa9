/*
 * Adds Flywheel's sampler units to Iris's reserved set when a sampler builder starts while an
 * instancing program is being created. Iris then does not hand those units to shader-pack
 * samplers, which keeps them from colliding with Flywheel's own bindings.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.iris;

import com.dornero.silentfix.client.performance.oculus.ShaderInstancing;

import dev.engine_room.flywheel.backend.Samplers;

import java.util.HashSet;
import java.util.Set;

import net.irisshaders.iris.gl.program.ProgramSamplers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Reserves Flywheel's sampler units while an instancing program is being created.
 *
 * <p>Outside of that, the reserved units are passed through unchanged.
 */
@Mixin(value = ProgramSamplers.class, remap = false)
public abstract class ProgramSamplersMixin {
    /**
     * argsOnly with HEAD replaces the method's reservedTextureUnits parameter before the builder
     * reads it.
     */
    @ModifyVariable(method = "builder", at = @At("HEAD"), argsOnly = true)
    private static Set<Integer> silentfix$reserveFlywheelUnits(Set<Integer> reservedTextureUnits) {
        if (!ShaderInstancing.isCreatingProgram()) {
            return reservedTextureUnits;
        }

        // Works on a new copy, so the caller's set is never modified. Units already present are
        // absorbed by the Set.
        Set<Integer> reserved = new HashSet<>(reservedTextureUnits);
        reserved.add(Samplers.CRUMBLING.number);
        reserved.add(Samplers.INSTANCE_BUFFER.number);
        reserved.add(Samplers.LIGHT_LUT.number);
        reserved.add(Samplers.LIGHT_SECTIONS.number);

        // The result holds the original units plus the four Flywheel units.
        return reserved;
    }
}
