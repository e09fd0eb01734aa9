/*
 * Implements Clearable for the chain conveyor by emptying three collections: its connections set,
 * its packages travelling per connected position, and its looping packages.
 */
package com.dornero.silentfix.mixin.bug_fixes.clearable;

import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorBlockEntity;
import com.simibubi.create.content.kinetics.chainConveyor.ChainConveyorPackage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Clearable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ChainConveyorBlockEntity.class)
public abstract class ChainConveyorBlockEntityMixin implements Clearable {

    @Shadow(remap = false)
    public Set<BlockPos> connections;

    @Shadow(remap = false)
    Map<BlockPos, List<ChainConveyorPackage>> travellingPackages;

    @Shadow(remap = false)
    List<ChainConveyorPackage> loopingPackages;

    @Override
    public void m_6211_() {
        // Each collection is cleared in place rather than replaced, so every holder of these
        // references sees them empty; a null field here would throw.
        connections.clear();
        travellingPackages.clear();
        loopingPackages.clear();
    }
}
