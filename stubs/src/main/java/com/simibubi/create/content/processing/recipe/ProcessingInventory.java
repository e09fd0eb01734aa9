/* Stands in for Create's ProcessingInventory: the 16 slots of items in process; clear() empties them. */
package com.simibubi.create.content.processing.recipe;

import net.minecraftforge.items.ItemStackHandler;

public class ProcessingInventory extends ItemStackHandler {
    public ProcessingInventory() {
        super(16);
    }

    public void clear() {
        stacks.clear();
    }
}
