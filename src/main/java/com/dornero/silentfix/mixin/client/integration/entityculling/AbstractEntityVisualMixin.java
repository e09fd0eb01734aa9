/*
 * Makes every Flywheel entity visual a CullableVisual: it counts as culled while
 * Culling.isOccluded holds for its entity (culled by Entity Culling and not forced visible).
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.performance.culling.CullableVisual;
import com.dornero.silentfix.client.performance.culling.Culling;

import dev.engine_room.flywheel.lib.visual.AbstractEntityVisual;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/** Answers {@link CullableVisual} from the visual's entity. */
@Mixin(value = AbstractEntityVisual.class, remap = false)
public abstract class AbstractEntityVisualMixin implements CullableVisual {

    @Shadow @Final protected Entity entity;

    @Override
    public boolean silentfix$isCulled() {
        return Culling.isOccluded(this.entity);
    }
}
