/*
 * Implements Clearable for the package port by delegating to the clearContent of its
 * SmartInventory, so that inventory's own implementation decides how its slots are emptied.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.logistics.packagePort.PackagePortBlockEntity;
import com.simibubi.create.foundation.item.SmartInventory;

import net.minecraft.world.Clearable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PackagePortBlockEntity.class)
public abstract class PackagePortBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    public SmartInventory inventory;

    @Override
    public void m_6211_() {
        inventory.m_6211_();
    }
}
