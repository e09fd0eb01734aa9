/*
 * Supplies Entity Culling with the accurate bounds of Create block entities: with the override
 * setting on, a smart block entity's render bounding box as Create sizes it; otherwise null, so
 * Entity Culling computes its own box.
 */
package com.dornero.silentfix.client.performance.culling;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public final class CreateBoxes {
    private CreateBoxes() {
    }

    /** The box that replaces Entity Culling's own for this block entity, or null to keep it. */
    public static AABB boundsOf(BlockEntity blockEntity, BlockPos pos) {
        return SilentFixClientConfig.overrideEntityCulling() && blockEntity instanceof SmartBlockEntity
            ? blockEntity.getRenderBoundingBox()
            : null;
    }
}
