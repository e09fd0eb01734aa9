/* Stands in for Create's SchematicTableBlockEntity: its two slots; not Clearable (the fault). */
package com.simibubi.create.content.schematics.table;

import net.minecraftforge.items.ItemStackHandler;

public class SchematicTableBlockEntity {
    public SchematicTableInventory inventory = new SchematicTableInventory();

    public static class SchematicTableInventory extends ItemStackHandler {
        public SchematicTableInventory() {
            super(2);
        }
    }
}
