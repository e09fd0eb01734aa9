/*
 * Stands in for Create's HosePulleyBlockEntity: its render bounding box reaches down its hose,
 * offset blocks long.
 */
package com.simibubi.create.content.fluids.hosePulley;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class HosePulleyBlockEntity extends SmartBlockEntity {
    public float offset;

    public HosePulleyBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public AABB getRenderBoundingBox() {
        return super.getRenderBoundingBox().m_82363_(0, -offset, 0);
    }
}
