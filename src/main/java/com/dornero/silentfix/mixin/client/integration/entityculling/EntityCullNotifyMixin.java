/*
 * Wraps Entity Culling's setCulled to record isCulled() before the original runs. Afterwards it
 * calls Culling.refreshVisual only when the requested value differs from that earlier state.
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.performance.culling.Culling;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.tr7zw.entityculling.access.Cullable;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

/** Refreshes the entity's visual whenever Entity Culling changes its culled state. */
@Mixin(value = Entity.class, priority = 1100)
public abstract class EntityCullNotifyMixin {

    @WrapMethod(method = "setCulled(Z)V", remap = false)
    private void silentfix$refreshVisual(boolean culled, Operation<Void> original) {
        boolean previous = ((Cullable) this).isCulled();
        original.call(culled);

        // Repeating setCulled with the current value, such as true on an already culled entity,
        // triggers no refresh.
        if (previous != culled) {
            Culling.refreshVisual((Entity) (Object) this, culled);
        }
    }
}
