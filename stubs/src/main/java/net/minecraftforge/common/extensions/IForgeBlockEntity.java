/*
 * Stand-in for Forge's IForgeBlockEntity: the render bounding box, by default the block's own cube.
 */
package net.minecraftforge.common.extensions;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public interface IForgeBlockEntity {
    default AABB getRenderBoundingBox() {
        return new AABB(((BlockEntity) this).m_58899_());
    }
}
