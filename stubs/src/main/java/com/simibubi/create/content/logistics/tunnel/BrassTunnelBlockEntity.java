/* Stands in for Create's BrassTunnelBlockEntity: the stack it is distributing; not Clearable (the fault). */
package com.simibubi.create.content.logistics.tunnel;

import net.minecraft.world.item.ItemStack;

public class BrassTunnelBlockEntity {
    public ItemStack stackToDistribute = ItemStack.f_41583_;
}
