/* Stands in for Create's ItemVaultBlockEntity: a vault block's 20 slots; not Clearable (the fault). */
package com.simibubi.create.content.logistics.vault;

import net.minecraftforge.items.ItemStackHandler;

public class ItemVaultBlockEntity {
    public ItemStackHandler inventory = new ItemStackHandler(20);
}
