/* Stands in for Create's TransportedItemStack: a stack carried by a belt, depot or drain. */
package com.simibubi.create.content.kinetics.belt.transport;

import net.minecraft.world.item.ItemStack;

public class TransportedItemStack {
    public TransportedItemStack(ItemStack stack) {
    }
}
