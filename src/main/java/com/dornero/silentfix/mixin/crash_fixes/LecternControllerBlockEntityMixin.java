/*
 * Gives every LecternControllerBlockEntity a fresh 12-slot ItemStackHandler in controllerFreq once
 * its constructor finishes.
 */
package com.dornero.silentfix.mixin.crash_fixes;

import com.simibubi.create.content.redstone.link.controller.LecternControllerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LecternControllerBlockEntity.class)
public abstract class LecternControllerBlockEntityMixin {

    @Shadow(remap = false)
    private ItemStackHandler controllerFreq;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void silentfix$initializeHandler(BlockEntityType<?> type, BlockPos pos, BlockState state, CallbackInfo ci) {
        // Runs at the constructor's return, so any handler the constructor itself assigned is
        // replaced; the slot count of 12 is fixed here and does not depend on type, pos or state.
        controllerFreq = new ItemStackHandler(12);
    }
}
