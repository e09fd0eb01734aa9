/*
 * Implements Clearable for the crushing wheel controller by delegating to clear on its
 * ProcessingInventory, so that inventory's own clearing logic decides what is emptied.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlockEntity;
import com.simibubi.create.content.processing.recipe.ProcessingInventory;

import net.minecraft.world.Clearable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(CrushingWheelControllerBlockEntity.class)
public abstract class CrushingWheelControllerBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    public ProcessingInventory inventory;

    @Override
    public void m_6211_() {
        inventory.clear();
    }
}
