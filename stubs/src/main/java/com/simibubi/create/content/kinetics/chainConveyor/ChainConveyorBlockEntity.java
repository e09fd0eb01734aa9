/* Stands in for Create's ChainConveyorBlockEntity: its connections and the packages on its chains. */
package com.simibubi.create.content.kinetics.chainConveyor;

import java.util.*;

import net.minecraft.core.BlockPos;

public class ChainConveyorBlockEntity {
    public Set<BlockPos> connections = new HashSet<>();
    public Map<BlockPos, List<ChainConveyorPackage>> travellingPackages = new HashMap<>();
    public List<ChainConveyorPackage> loopingPackages = new ArrayList<>();
}
