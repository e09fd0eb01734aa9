/* Stands in for Create's ItemHatchBlockEntity: its filter; not Clearable (the fault). */
package com.simibubi.create.content.logistics.itemHatch;

import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

public class ItemHatchBlockEntity {
    public FilteringBehaviour filtering = new FilteringBehaviour();
}
