/*
 * Lets TickCulling veto individual block entity ticks. At the start of each
 * LevelChunk.BoundTickingBlockEntity tick, it passes the wrapped block entity to
 * TickCulling.shouldSkip and cancels that tick on true.
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.performance.culling.TickCulling;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Skips the tick of block entities that {@link TickCulling} marks as skippable. */
@Mixin(targets = "net.minecraft.world.level.chunk.LevelChunk$BoundTickingBlockEntity")
public abstract class BoundTickingBlockEntityMixin {

    @Shadow @Final private BlockEntity f_156428_;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void silentfix$skipCulledTick(CallbackInfo ci) {
        // The decision is made afresh every tick, so a block entity skipped now ticks again as
        // soon as shouldSkip returns false.
        if (TickCulling.shouldSkip(this.f_156428_)) {
            ci.cancel();
        }
    }
}
