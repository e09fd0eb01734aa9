/* Stands in for Create's Contraption: moveBlock records the blocks it moves that are SeatBlocks as seats. */
package com.simibubi.create.content.contraptions;

import com.simibubi.create.content.contraptions.actors.seat.SeatBlock;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Contraption {
    public final List<BlockPos> seats = new ArrayList<>();

    public void moveBlock(Level world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() instanceof SeatBlock)
            seats.add(pos);
    }
}
