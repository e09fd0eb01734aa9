/*
 * Implements Clearable for the deployer by passing ItemStack.EMPTY to setFilter on its shadowed
 * FilteringBehaviour. Every other deployer field is left untouched.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(DeployerBlockEntity.class)
public abstract class DeployerBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    protected FilteringBehaviour filtering;

    @Override
    public void m_6211_() {
        filtering.setFilter(ItemStack.f_41583_);
    }
}
