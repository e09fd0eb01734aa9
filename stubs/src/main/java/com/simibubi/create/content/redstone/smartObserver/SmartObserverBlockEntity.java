/* Stands in for Create's SmartObserverBlockEntity: tick filters a plain stack of the block above. */
package com.simibubi.create.content.redstone.smartObserver;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SmartObserverBlockEntity extends SmartBlockEntity {
    public final FilteringBehaviour filtering = new FilteringBehaviour();
    public boolean powered;

    public SmartObserverBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void tick() {
        // Always looks at the block above, whereas Create's smart observer reads the block on the
        // side it faces.
        BlockPos targetPos = f_58858_.m_7918_(0, 1, 0);
        Block block = f_58857_.m_8055_(targetPos).m_60734_();
        powered = filtering.test(new ItemStack(block));
    }
}
