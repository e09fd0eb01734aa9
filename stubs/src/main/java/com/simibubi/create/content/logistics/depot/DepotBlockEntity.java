/* Stands in for Create's DepotBlockEntity: its DepotBehaviour; not Clearable itself (the fault). */
package com.simibubi.create.content.logistics.depot;

public class DepotBlockEntity {
    public DepotBehaviour depotBehaviour = new DepotBehaviour();
}
