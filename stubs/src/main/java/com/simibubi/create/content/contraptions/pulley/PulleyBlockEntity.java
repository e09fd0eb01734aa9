/*
 * Stands in for Create's PulleyBlockEntity (the rope pulley), a contraption controller through its
 * linear-actuator base: its render bounding box reaches down its rope, offset blocks long.
 */
package com.simibubi.create.content.contraptions.pulley;

import com.simibubi.create.content.contraptions.IControlContraption;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class PulleyBlockEntity extends SmartBlockEntity implements IControlContraption {
    public float offset;

    public PulleyBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public AABB getRenderBoundingBox() {
        return super.getRenderBoundingBox().m_82363_(0, -offset, 0);
    }
}
