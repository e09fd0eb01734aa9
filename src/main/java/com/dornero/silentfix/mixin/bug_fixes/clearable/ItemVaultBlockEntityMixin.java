/*
 * Implements Clearable for the item vault by clearing the stacks list behind its ItemStackHandler
 * through the accessor. Because the list is cleared directly, setStackInSlot and its per-slot
 * change callback are not called.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.dornero.silentfix.mixin.accessor.ItemStackHandlerAccessor;
import com.simibubi.create.content.logistics.vault.ItemVaultBlockEntity;

import net.minecraft.world.Clearable;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemVaultBlockEntity.class)
public abstract class ItemVaultBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    protected ItemStackHandler inventory;

    @Override
    public void m_6211_() {
        ((ItemStackHandlerAccessor) inventory).silentfix$getStacks().clear();
    }
}
