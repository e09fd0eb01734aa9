/*
 * Implements Clearable for the chute by replacing its single held item with ItemStack.EMPTY;
 * SmartChuteBlockEntityMixin builds on this method.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.logistics.chute.ChuteBlockEntity;

import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ChuteBlockEntity.class)
public abstract class ChuteBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    ItemStack item;

    @Override
    public void m_6211_() {
        item = ItemStack.f_41583_;
    }
}
