/*
 * Before tick passes its stack to the first FilteringBehaviour.test call, this hook alters that
 * stack with data from a shulker box block entity at targetPos. The filter therefore tests the
 * altered stack, not the plain one tick built.
 */
package com.dornero.silentfix.mixin.bug_fixes;

import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.content.redstone.smartObserver.SmartObserverBlockEntity;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(SmartObserverBlockEntity.class)
public abstract class SmartObserverBlockEntityMixin extends SmartBlockEntity {
    public SmartObserverBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * The block and targetPos locals are found by name, so tick must keep those names; only the
     * ordinal 0 test call is affected.
     */
    @ModifyArg(method = "tick",
            at = @At(value = "INVOKE",
                    target = "Lcom/simibubi/create/foundation/blockEntity/behaviour/filtering/FilteringBehaviour;test(Lnet/minecraft/world/item/ItemStack;)Z",
                    ordinal = 0),
            remap = false)
    private ItemStack silentfix$shulkerWithNbt(ItemStack stack, @Local(name = "block") Block block, @Local(name = "targetPos") BlockPos targetPos) {
        if (block instanceof ShulkerBoxBlock) {
            // Both the block type and the block entity are checked, so a missing or mismatched
            // block entity leaves the stack unchanged.
            if (f_58857_.m_7702_(targetPos) instanceof ShulkerBoxBlockEntity shulkerBoxBlockEntity) {
                if (!shulkerBoxBlockEntity.m_7983_()) {
                    // The stack is changed in place and then the same object is returned.
                    shulkerBoxBlockEntity.m_187476_(stack);
                    if (shulkerBoxBlockEntity.m_8077_())
                        stack.m_41714_(shulkerBoxBlockEntity.m_7770_());
                }
            }
        }
        return stack;
    }
}
