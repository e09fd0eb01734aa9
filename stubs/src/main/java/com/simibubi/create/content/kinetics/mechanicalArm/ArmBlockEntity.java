/* Stands in for Create's ArmBlockEntity: the item the arm holds; not Clearable (the fault). */
package com.simibubi.create.content.kinetics.mechanicalArm;

import net.minecraft.world.item.ItemStack;

public class ArmBlockEntity {
    public ItemStack heldItem = ItemStack.f_41583_;
}
