/*
 * Implements Clearable for the schematicannon by clearing the stacks list of its
 * SchematicannonInventory through the accessor. The cast requires that inventory to be an
 * ItemStackHandler, which the accessor mixin targets, and no per-slot change callback runs.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.dornero.silentfix.mixin.accessor.ItemStackHandlerAccessor;
import com.simibubi.create.content.schematics.cannon.SchematicannonBlockEntity;
import com.simibubi.create.content.schematics.cannon.SchematicannonInventory;

import net.minecraft.world.Clearable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SchematicannonBlockEntity.class)
public abstract class SchematicannonBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    public SchematicannonInventory inventory;

    @Override
    public void m_6211_() {
        ((ItemStackHandlerAccessor) inventory).silentfix$getStacks().clear();
    }
}
