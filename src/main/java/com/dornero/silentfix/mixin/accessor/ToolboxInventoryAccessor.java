/*
 * Generates a setter for ToolboxInventory's settling flag; remap is off because the field name
 * comes from Create, not the game.
 */
package com.dornero.silentfix.mixin.accessor;

import com.simibubi.create.content.equipment.toolbox.ToolboxInventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ToolboxInventory.class)
public interface ToolboxInventoryAccessor {

    @Accessor(value = "settling", remap = false)
    void silentfix$setSettling(boolean settling);
}
