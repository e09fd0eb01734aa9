/* Stands in for Create's BeltInventory: the items travelling on a belt. */
package com.simibubi.create.content.kinetics.belt.transport;

import java.util.*;

public class BeltInventory {
    private final List<TransportedItemStack> items = new ArrayList<>();

    public List<TransportedItemStack> getTransportedItems() {
        return items;
    }
}
