/*
 * Generates a setter for BrassTunnelBlockEntity's stackToDistribute field so other mixins can
 * overwrite it; remap is off because the field is Create's own.
 */
package com.dornero.silentfix.mixin.accessor;

import com.simibubi.create.content.logistics.tunnel.BrassTunnelBlockEntity;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BrassTunnelBlockEntity.class)
public interface BrassTunnelBlockEntityAccessor {
    @Accessor(value = "stackToDistribute", remap = false)
    void silentfix$setStackToDistribute(ItemStack stackToDistribute);
}
