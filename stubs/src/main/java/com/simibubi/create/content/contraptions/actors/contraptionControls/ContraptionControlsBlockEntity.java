/* Stands in for Create's ContraptionControlsBlockEntity: its filter; not Clearable (the fault). */
package com.simibubi.create.content.contraptions.actors.contraptionControls;

import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

public class ContraptionControlsBlockEntity {
    public FilteringBehaviour filtering = new FilteringBehaviour();
}
