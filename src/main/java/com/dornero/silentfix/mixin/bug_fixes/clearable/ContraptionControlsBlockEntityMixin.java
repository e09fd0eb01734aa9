/*
 * Implements Clearable for contraption controls by passing ItemStack.EMPTY to setFilter on its
 * FilteringBehaviour. The filter is reset through setFilter rather than by touching the filter
 * field directly.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.contraptions.actors.contraptionControls.ContraptionControlsBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ContraptionControlsBlockEntity.class)
public abstract class ContraptionControlsBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    public FilteringBehaviour filtering;

    @Override
    public void m_6211_() {
        filtering.setFilter(ItemStack.f_41583_);
    }
}
