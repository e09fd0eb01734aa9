/*
 * Extends the chute's Clearable behaviour for the smart chute: it first clears the held item
 * through ChuteBlockEntityMixin, then resets its filter to ItemStack.EMPTY.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.logistics.chute.SmartChuteBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Extending the chute mixin mirrors the target's own inheritance, so super reaches the chute's
 * method.
 */
@Mixin(SmartChuteBlockEntity.class)
public abstract class SmartChuteBlockEntityMixin extends ChuteBlockEntityMixin {

    @Shadow(remap = false)
    FilteringBehaviour filtering;

    @Override
    public void m_6211_() {
        super.m_6211_();
        filtering.setFilter(ItemStack.f_41583_);
    }
}
