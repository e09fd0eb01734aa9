/*
 * Lets CreateBoxes supply block entity bounds to Entity Culling. At the start of setupAABB, the
 * block entity and position go to CreateBoxes.boundsOf, and a non-null box becomes the method's
 * result.
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.performance.culling.CreateBoxes;

import dev.tr7zw.entityculling.EntityCullingMod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Hands the culler the bounding box from {@link CreateBoxes} whenever it provides one. */
@Mixin(value = EntityCullingMod.class, remap = false)
public abstract class EntityCullingModMixin {

    @Inject(method = "setupAABB", at = @At("HEAD"), cancellable = true)
    private void silentfix$createBounds(BlockEntity tileEntity, BlockPos pos, CallbackInfoReturnable<AABB> cir) {
        AABB box = CreateBoxes.boundsOf(tileEntity, pos);
        // Setting a return value on this cancellable callback skips the original setupAABB. A null
        // box means the original runs and computes its own box.
        if (box != null) {
            cir.setReturnValue(box);
        }
    }
}
