/*
 * Gives every block entity a distance-culled flag through DistanceCullable. The flag starts false
 * and is first computed by DistanceCulling.update once setLevel attaches the block entity to a
 * level whose isClientSide flag is set.
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.performance.culling.DistanceCullable;
import com.dornero.silentfix.client.performance.culling.DistanceCulling;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a "distance culled" flag to every block entity and updates it as soon as the
 * block entity is placed in a client level.
 */
@Mixin(BlockEntity.class)
public abstract class BlockEntityDistanceCullMixin implements DistanceCullable {

    /**
     * volatile makes a write from one thread visible to other threads reading the flag, with no
     * lock.
     */
    @Unique
    private volatile boolean silentfix$distanceCulled;

    @Override
    public boolean silentfix$isDistanceCulled() {
        return silentfix$distanceCulled;
    }

    @Override
    public void silentfix$setDistanceCulled(boolean value) {
        // Comparing first skips the volatile write when the value is unchanged.
        if (silentfix$distanceCulled != value) {
            silentfix$distanceCulled = value;
        }
    }

    @Inject(method = "setLevel", at = @At("TAIL"))
    private void silentfix$initDistanceCulling(Level level, CallbackInfo ci) {
        // The null check means setLevel(null) never triggers an update.
        if (level != null && level.f_46443_) {
            DistanceCulling.update((BlockEntity) (Object) this);
        }
    }
}
