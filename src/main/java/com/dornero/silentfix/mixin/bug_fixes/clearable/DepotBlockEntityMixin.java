/*
 * Implements Clearable for the depot by forwarding the call to its DepotBehaviour.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.logistics.depot.DepotBehaviour;
import com.simibubi.create.content.logistics.depot.DepotBlockEntity;

import net.minecraft.world.Clearable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(DepotBlockEntity.class)
public abstract class DepotBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    DepotBehaviour depotBehaviour;

    /**
     * The cast succeeds only if DepotBehaviour implements Clearable at runtime; otherwise it
     * throws ClassCastException.
     */
    @Override
    public void m_6211_() {
        ((Clearable) depotBehaviour).m_6211_();
    }
}
