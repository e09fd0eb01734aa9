/*
 * After FluidTankBlock's onPlace finishes, checks whether the block at pos has changed state
 * during placement while still being this tank block. If so, it sends a markAndNotifyBlock update
 * from oldState to the current state.
 */
package com.dornero.silentfix.mixin.bug_fixes;

import com.simibubi.create.content.fluids.tank.FluidTankBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FluidTankBlock.class)
public abstract class FluidTankBlockMixin extends Block {

    public FluidTankBlockMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Inject(method = "onPlace", at = @At("TAIL"))
    private void silentfix$onPlace(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moved, CallbackInfo ci) {
        BlockState newState = world.m_8055_(pos);
        // Identity comparison of states: an unchanged state is left alone, and so is a changed one
        // that is no longer this block.
        if (state != newState && newState.m_60734_() == this)
            world.markAndNotifyBlock(pos, world.m_46745_(pos), oldState, newState, 11, 512);
    }
}
