/* Stands in for Create's HosePulleyBlockEntity: a smart block entity that drives no contraption. */
package com.simibubi.create.content.fluids.hosePulley;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HosePulleyBlockEntity extends SmartBlockEntity {
    public HosePulleyBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
