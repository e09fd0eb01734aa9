/*
 * Lets the mechanical arm be cleared through Clearable by replacing its held item with
 * ItemStack.EMPTY.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.kinetics.mechanicalArm.ArmBlockEntity;

import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ArmBlockEntity.class)
public abstract class ArmBlockEntityMixin implements Clearable {

    /**
     * Shadowed so the assignment hits the arm's real field.
     */
    @Shadow(remap = false)
    ItemStack heldItem;

    @Override
    public void m_6211_() {
        heldItem = ItemStack.f_41583_;
    }
}
