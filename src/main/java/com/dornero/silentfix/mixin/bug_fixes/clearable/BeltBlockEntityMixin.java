/*
 * Implements Clearable for BeltBlockEntity by emptying the collection of items returned by its
 * BeltInventory.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;

import net.minecraft.world.Clearable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BeltBlockEntity.class)
public abstract class BeltBlockEntityMixin implements Clearable {

    /**
     * Shadow of the belt's own inventory field.
     */
    @Shadow(remap = false)
    protected BeltInventory inventory;

    @Override
    public void m_6211_() {
        // The inventory field can be null, in which case nothing is cleared.
        if (inventory != null)
            inventory.getTransportedItems().clear();
    }
}
