/* Stands in for Create's SmartInventory: an item inventory that is a Container, so clearContent empties it. */
package com.simibubi.create.foundation.item;

import net.minecraft.world.Clearable;
import net.minecraftforge.items.ItemStackHandler;

public class SmartInventory extends ItemStackHandler implements Clearable {
    public SmartInventory(int slots) {
        super(slots);
    }

    @Override
    public void m_6211_() {
        stacks.clear();
    }
}
