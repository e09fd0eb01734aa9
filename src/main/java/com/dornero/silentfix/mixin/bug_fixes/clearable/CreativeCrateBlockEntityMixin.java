/*
 * Implements Clearable for the creative crate by passing ItemStack.EMPTY to setFilter on its
 * shadowed FilteringBehaviour. The filtering field must be set, or the call throws.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.logistics.crate.CreativeCrateBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(CreativeCrateBlockEntity.class)
public abstract class CreativeCrateBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    FilteringBehaviour filtering;

    @Override
    public void m_6211_() {
        filtering.setFilter(ItemStack.f_41583_);
    }

}
