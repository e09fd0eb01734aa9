/*
 * Hands out Flywheel's shader-source builder through the FullSourceAccess interface, so code
 * holding a Compilation can read or extend the same text it is assembling.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.flywheel;

import com.dornero.silentfix.client.performance.oculus.FullSourceAccess;

import dev.engine_room.flywheel.backend.compile.core.Compilation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Exposes the full shader source a Flywheel {@link Compilation} is building.
 */
@Mixin(value = Compilation.class, remap = false)
public abstract class CompilationMixin implements FullSourceAccess {
    @Shadow
    @Final
    private StringBuilder fullSource;

    /**
     * Returns the live builder, not a copy, so appending to it changes the source the compilation
     * itself uses.
     */
    @Override
    public StringBuilder silentfix$fullSource() {
        return fullSource;
    }
}
