/* Stands in for Create's SmartBlockEntity: saving and loading go through write and read. */
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        write(tag, false);
    }

    public void m_142466_(CompoundTag tag) {
        read(tag, false);
    }

    /**
     * Empty here; Create's write also saves the base block entity data and each behaviour's.
     */
    protected void write(CompoundTag tag, boolean clientPacket) {
    }

    protected void read(CompoundTag tag, boolean clientPacket) {
    }
}
