/*
 * Implements Clearable for the schematic table by clearing the stacks list of its
 * SchematicTableInventory via the accessor. The cast only works when that inventory is an
 * ItemStackHandler, the class the accessor mixin targets.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.dornero.silentfix.mixin.accessor.ItemStackHandlerAccessor;
import com.simibubi.create.content.schematics.table.SchematicTableBlockEntity;

import net.minecraft.world.Clearable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SchematicTableBlockEntity.class)
public abstract class SchematicTableBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    public SchematicTableBlockEntity.SchematicTableInventory inventory;

    @Override
    public void m_6211_() {
        ((ItemStackHandlerAccessor) inventory).silentfix$getStacks().clear();
    }
}
