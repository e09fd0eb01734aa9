/*
 * Implements Clearable for the item drain by dropping its held TransportedItemStack.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.fluids.drain.ItemDrainBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import net.minecraft.world.Clearable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemDrainBlockEntity.class)
public abstract class ItemDrainBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    TransportedItemStack heldItem;

    @Override
    public void m_6211_() {
        // Set to null rather than an empty ItemStack because the field's type is
        // TransportedItemStack.
        heldItem = null;
    }
}
