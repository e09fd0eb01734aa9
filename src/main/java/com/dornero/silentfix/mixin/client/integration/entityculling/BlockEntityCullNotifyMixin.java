/*
 * Block-entity twin of EntityCullNotifyMixin: wraps Entity Culling's setCulled to record
 * isCulled() before the original runs, then calls Culling.refreshVisual only when the requested
 * value differs from that earlier state.
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.performance.culling.Culling;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.tr7zw.entityculling.access.Cullable;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;

/** Refreshes the block entity's visual whenever Entity Culling changes its culled state. */
@Mixin(value = BlockEntity.class, priority = 1100)
public abstract class BlockEntityCullNotifyMixin {

    @WrapMethod(method = "setCulled(Z)V", remap = false)
    private void silentfix$refreshVisual(boolean culled, Operation<Void> original) {
        boolean previous = ((Cullable) this).isCulled();
        original.call(culled);

        if (previous != culled) {
            Culling.refreshVisual((BlockEntity) (Object) this);
        }
    }
}
