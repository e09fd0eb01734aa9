/*
 * Exposes ItemStackHandler's stacks list through a generated getter, so clear mixins can empty the
 * backing list itself instead of going slot by slot.
 */
package com.dornero.silentfix.mixin.accessor;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemStackHandler.class)
public interface ItemStackHandlerAccessor {
    @Accessor(value = "stacks", remap = false)
    NonNullList<ItemStack> silentfix$getStacks();
}
