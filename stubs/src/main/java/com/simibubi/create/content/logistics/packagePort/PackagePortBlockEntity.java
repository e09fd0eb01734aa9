/* Stands in for Create's PackagePortBlockEntity: its package slots; not Clearable itself (the fault). */
package com.simibubi.create.content.logistics.packagePort;

import com.simibubi.create.foundation.item.SmartInventory;

public class PackagePortBlockEntity {
    public SmartInventory inventory = new SmartInventory(18);
}
