/* Stands in for Create's FilteringBehaviour: an empty filter passes all, else a stack must match item and data. */
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import net.minecraft.world.item.ItemStack;

public class FilteringBehaviour {
    private ItemStack filter = ItemStack.f_41583_;

    public ItemStack getFilter() {
        return filter;
    }

    public void setFilter(ItemStack stack) {
        filter = stack.m_41777_();
    }

    public boolean test(ItemStack stack) {
        return filter.m_41619_() || ItemStack.m_150942_(filter, stack);
    }
}
