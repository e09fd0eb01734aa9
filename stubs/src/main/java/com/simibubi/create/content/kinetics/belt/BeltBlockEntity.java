/* Stands in for Create's BeltBlockEntity: a belt's inventory, null on segments that are not its controller. */
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.content.kinetics.belt.transport.BeltInventory;

public class BeltBlockEntity {
    public BeltInventory inventory;
}
