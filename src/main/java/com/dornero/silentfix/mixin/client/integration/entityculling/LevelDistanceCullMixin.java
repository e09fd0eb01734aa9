/*
 * Triggers DistanceCulling.onBeginTick at the start of each tickBlockEntities call on a level
 * whose isClientSide flag is set; other levels are untouched.
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.performance.culling.DistanceCulling;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Starts the distance-culling pass before a client level ticks its block entities. */
@Mixin(Level.class)
public abstract class LevelDistanceCullMixin {

    @Inject(method = "tickBlockEntities", at = @At("HEAD"))
    private void silentfix$updateDistanceCulling(CallbackInfo ci) {
        // Injected at HEAD, so this runs once per call, before any block entity in that pass
        // ticks.
        if (((Level) (Object) this).f_46443_) {
            DistanceCulling.onBeginTick();
        }
    }
}
