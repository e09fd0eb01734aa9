/*
 * Stands in for Create's FluidTankBlock: placed on a tank, onPlace joins it to that tank by switching to its joined
 * state without notifying anyone (flags 22), as forming a multiblock does.
 */
package com.simibubi.create.content.fluids.tank;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FluidTankBlock extends Block {
    public final BlockState joined = new BlockState(this);

    public FluidTankBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moved) {
        if (oldState.m_60734_() == state.m_60734_() || moved)
            return;
        if (world.m_8055_(pos.m_7918_(0, -1, 0)).m_60734_() == this)
            world.m_7731_(pos, joined, 22);
    }
}
