/* Stands in for Create's DeployerBlockEntity: its filter; not Clearable (the fault). */
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

public class DeployerBlockEntity {
    public FilteringBehaviour filtering = new FilteringBehaviour();
}
