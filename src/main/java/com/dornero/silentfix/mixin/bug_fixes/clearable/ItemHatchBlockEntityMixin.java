/*
 * Implements Clearable for the item hatch by passing ItemStack.EMPTY to setFilter on its public
 * FilteringBehaviour. No other hatch state is touched.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.logistics.itemHatch.ItemHatchBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemHatchBlockEntity.class)
public abstract class ItemHatchBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    public FilteringBehaviour filtering;

    @Override
    public void m_6211_() {
        filtering.setFilter(ItemStack.f_41583_);
    }

}
