/* Stands in for Create's LecternControllerBlockEntity: it leaves controllerFreq unset (the fault). */
package com.simibubi.create.content.redstone.link.controller;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class LecternControllerBlockEntity extends SmartBlockEntity {
    public ItemStackHandler controllerFreq;

    public LecternControllerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
