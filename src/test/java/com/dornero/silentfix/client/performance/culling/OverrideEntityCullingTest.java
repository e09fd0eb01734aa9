/* The overrideEntityCulling setting: Create's boxes in setupAABB, the whitelist, visual-only block entities. */
package com.dornero.silentfix.client.performance.culling;

import static com.simibubi.create.AllBlockEntityTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.engine_room.flywheel.lib.visualization.VisualizationHelper;
import dev.tr7zw.entityculling.EntityCullingMod;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * JUnit builds a new instance for each test method, so each test gets its own EntityCullingMod and
 * whitelist.
 */
class OverrideEntityCullingTest {
    private final EntityCullingMod mod = new EntityCullingMod();
    private final BlockPos pos = new BlockPos(3, 70, 5);

    @ParameterizedTest
    @CsvSource({"true, 61", "false, 70"})
    void setupAabbGivesPulleyItsRopeAndVanillaItsDefault(boolean override, int pulleyMinY) {
        // With the setting on, the pulley's box reaches down by its offset of 9, from y 70 to 61.
        // With it off, the box is the single block from y 70 to 71.
        Fixtures.set("overrideEntityCulling", override);
        var pulley = ROPE_PULLEY.m_155264_(pos, null);
        pulley.offset = 9;
        assertEquals(new AABB(3, pulleyMinY, 5, 4, 71, 6), mod.setupAABB(pulley, pos));
        // A plain block entity gets new AABB(pos) in both rows.
        assertEquals(new AABB(pos), mod.setupAABB(Fixtures.blockEntity(), pos));
    }

    @Test
    void pulleysLeaveWhitelistOnceOnFirstTickWithSettingOn() {
        var other = new BlockEntityType<>(null);
        // other is a non-pulley type, used to show that only the pulleys are removed.
        mod.blockEntityWhitelist.addAll(List.of(ROPE_PULLEY, HOSE_PULLEY, other));
        Fixtures.set("overrideEntityCulling", false);
        mod.clientTick();
        // With the setting off, clientTick removes nothing.
        assertEquals(3, mod.blockEntityWhitelist.size());
        Fixtures.set("overrideEntityCulling", true);
        mod.clientTick();
        // With the setting on, clientTick removes both pulley types and keeps other.
        assertEquals(Set.of(other), mod.blockEntityWhitelist);
        mod.blockEntityWhitelist.add(ROPE_PULLEY);
        mod.clientTick();
        // ROPE_PULLEY, added back after the removal, survives the next tick, so the removal
        // happens only once.
        assertTrue(mod.blockEntityWhitelist.contains(ROPE_PULLEY));
    }

    @ParameterizedTest
    @CsvSource({"true, 1", "false, 0"})
    void blockEntityWithoutRendererIsPrefetchedOnlyIfVisualized(boolean visualized, int kept) {
        BlockEntity hose = HOSE_PULLEY.m_155264_(pos, null);
        if (visualized) {
            // Listing the class in VISUALIZED_CLASSES makes prefetchBlockEntityData keep the hose
            // pulley; the finally block removes it so other tests are unaffected.
            VisualizationHelper.VISUALIZED_CLASSES.add(hose.getClass());
        }
        try {
            var out = new HashMap<BlockPos, BlockEntity>();
            mod.prefetchBlockEntityData(out, Map.of(pos, hose));
            assertEquals(kept, out.size());
        } finally {
            VisualizationHelper.VISUALIZED_CLASSES.remove(hose.getClass());
        }
    }
}
