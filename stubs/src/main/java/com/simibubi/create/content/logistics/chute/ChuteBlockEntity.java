/* Stands in for Create's ChuteBlockEntity: the item in the chute; not Clearable (the fault). */
package com.simibubi.create.content.logistics.chute;

import net.minecraft.world.item.ItemStack;

public class ChuteBlockEntity {
    public ItemStack item = ItemStack.f_41583_;
}
