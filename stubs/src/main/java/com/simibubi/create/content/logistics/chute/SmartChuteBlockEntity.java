/* Stands in for Create's SmartChuteBlockEntity: a chute with a filter. */
package com.simibubi.create.content.logistics.chute;

import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

public class SmartChuteBlockEntity extends ChuteBlockEntity {
    public FilteringBehaviour filtering = new FilteringBehaviour();
}
