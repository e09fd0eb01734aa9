/* Stands in for Create's ItemDrainBlockEntity: the item being drained; not Clearable (the fault). */
package com.simibubi.create.content.fluids.drain;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;

public class ItemDrainBlockEntity {
    public TransportedItemStack heldItem;
}
