/*
 * Makes every Flywheel block-entity visual a CullableVisual: it counts as culled while
 * Culling.isCulled holds for its block entity (Entity Culling occlusion or distance culling).
 */
package com.dornero.silentfix.mixin.client.integration.entityculling;

import com.dornero.silentfix.client.performance.culling.CullableVisual;
import com.dornero.silentfix.client.performance.culling.Culling;

import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/** Answers {@link CullableVisual} from the visual's block entity. */
@Mixin(value = AbstractBlockEntityVisual.class, remap = false)
public abstract class AbstractBlockEntityVisualMixin implements CullableVisual {

    @Shadow @Final protected BlockEntity blockEntity;

    @Override
    public boolean silentfix$isCulled() {
        return Culling.isCulled(this.blockEntity);
    }
}
