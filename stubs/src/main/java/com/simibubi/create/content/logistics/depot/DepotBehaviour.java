/* Stands in for Create's DepotBehaviour: the item on a depot; clearContent takes it off. */
package com.simibubi.create.content.logistics.depot;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

import net.minecraft.world.Clearable;

public class DepotBehaviour implements Clearable {
    public TransportedItemStack heldItem;

    @Override
    public void m_6211_() {
        heldItem = null;
    }
}
