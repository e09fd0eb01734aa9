/* Stands in for Create's SchematicannonInventory: the cannon's five slots. */
package com.simibubi.create.content.schematics.cannon;

import net.minecraftforge.items.ItemStackHandler;

public class SchematicannonInventory extends ItemStackHandler {
    public SchematicannonInventory() {
        super(5);
    }
}
