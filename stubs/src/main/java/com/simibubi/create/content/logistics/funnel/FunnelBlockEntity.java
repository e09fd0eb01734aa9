/* Stands in for Create's FunnelBlockEntity: its filter; not Clearable (the fault). */
package com.simibubi.create.content.logistics.funnel;

import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

public class FunnelBlockEntity {
    public FilteringBehaviour filtering = new FilteringBehaviour();
}
