/*
 * Makes DeskBellBlockEntity carry blockStateTimer through its tag. After write runs, the timer is
 * passed to the compound under the Timer key, and after read runs it is taken back from that same
 * key. Both hooks sit at TAIL, so they add to the entity's own data instead of replacing it, and
 * the two key strings must stay identical.
 */
package com.dornero.silentfix.mixin.bug_fixes;

import com.simibubi.create.content.redstone.deskBell.DeskBellBlockEntity;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeskBellBlockEntity.class)
public abstract class DeskBellBlockEntityMixin extends SmartBlockEntity {

    /**
     * Shadows the bell's own timer field, so both hooks read and write the real instance value.
     */
    @Shadow(remap = false)
    int blockStateTimer;

    public DeskBellBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    @Inject(method = "write", at = @At(value = "TAIL"), remap = false)
    private void silentfix$writeTimer(CompoundTag compound, boolean clientPacket, CallbackInfo ci) {
        compound.m_128405_("Timer", blockStateTimer);
    }

    @Inject(method = "read", at = @At(value = "TAIL"), remap = false)
    private void silentfix$readTimer(CompoundTag compound, boolean clientPacket, CallbackInfo ci) {
        blockStateTimer = compound.m_128451_("Timer");
    }
}
