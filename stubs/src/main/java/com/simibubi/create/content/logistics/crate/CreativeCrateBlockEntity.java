/* Stands in for Create's CreativeCrateBlockEntity: its filter, the item it supplies; not Clearable (the fault). */
package com.simibubi.create.content.logistics.crate;

import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

public class CreativeCrateBlockEntity {
    public FilteringBehaviour filtering = new FilteringBehaviour();
}
