/*
 * Implements Clearable for the funnel by passing ItemStack.EMPTY to setFilter on its
 * FilteringBehaviour. The shadow reaches the private field directly.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.logistics.funnel.FunnelBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(FunnelBlockEntity.class)
public abstract class FunnelBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    private FilteringBehaviour filtering;

    @Override
    public void m_6211_() {
        filtering.setFilter(ItemStack.f_41583_);
    }
}
