/* Stands in for Create's ChainConveyorPackage: a package riding a chain. */
package com.simibubi.create.content.kinetics.chainConveyor;

import net.minecraft.world.item.ItemStack;

public class ChainConveyorPackage {
    public ChainConveyorPackage(ItemStack item) {
    }
}
