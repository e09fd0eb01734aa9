/*
 * Stands in for Entity Culling's Forge mod class. setupAABB gives the box Entity Culling traces
 * for a block entity; here its plain default, the block's own cube.
 */
package dev.tr7zw.entityculling;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public class EntityCullingMod extends EntityCullingModBase {
    public AABB setupAABB(BlockEntity entity, BlockPos pos) {
        return new AABB(pos);
    }
}
