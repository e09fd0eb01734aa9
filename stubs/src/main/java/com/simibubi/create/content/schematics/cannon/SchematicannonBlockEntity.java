/* Stands in for Create's SchematicannonBlockEntity: its inventory; not Clearable (the fault). */
package com.simibubi.create.content.schematics.cannon;

public class SchematicannonBlockEntity {
    public SchematicannonInventory inventory = new SchematicannonInventory();
}
