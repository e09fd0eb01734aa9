/* Entity Culling's culled flag as the mod follows it: tick culling, visual queues, CullableVisual. */
package com.dornero.silentfix.client.performance.culling;

import static com.dornero.silentfix.client.performance.culling.CullableVisual.isVisualCulled;
import static com.simibubi.create.AllBlockEntityTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.engine_room.flywheel.api.backend.BackendManager;
import dev.engine_room.flywheel.api.visual.Visual;
import dev.engine_room.flywheel.api.visualization.*;
import dev.engine_room.flywheel.backend.Backends;
import dev.engine_room.flywheel.lib.visual.*;
import dev.tr7zw.entityculling.access.Cullable;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

/**
 * Covers tick skipping for culled block entities, how culled-state changes reach the visual
 * queues, and CullableVisual answers for both kinds of visual.
 */
class CullingTest {
    @Test
    void culledSmartBlockEntitySkipsTickButControllerDoesNot() {
        // With the setting on, both block entities culled and a client level, only ROPE_PULLEY's
        // ticker runs and HOSE_PULLEY's is skipped.
        assertEquals(List.of(ROPE_PULLEY), ticked(true, true, new ClientLevel()));
    }

    /**
     * Each row turns off exactly one of the three conditions, and then both tickers run, giving 2.
     */
    @ParameterizedTest
    @CsvSource({"false, true, true", "true, false, true", "true, true, false"})
    void smartBlockEntityTicksUnlessAllHold(boolean setting, boolean culled, boolean client) {
        assertEquals(2, ticked(setting, culled, client ? new ClientLevel() : new Level(false)).size());
    }

    static Stream<Arguments> culledObjects() {
        // One ClientLevel serves both rows, so both objects report to the same
        // VisualizationManager.
        ClientLevel level = new ClientLevel();
        BlockEntity blockEntity = Fixtures.blockEntity();
        blockEntity.m_142339_(level);
        var manager = VisualizationManager.get(level);
        // Pairs each object with the queue its culled-state changes should reach: block entities
        // and entities each have their own.
        return Stream.of(Arguments.of(blockEntity, manager.blockEntities()),
            Arguments.of(new Entity(null, level) { }, manager.entities()));
    }

    @ParameterizedTest
    @MethodSource("culledObjects")
    void cullingQueuesRemovalAndUncullingAddition(Cullable object, VisualManager<?> queue) {
        object.setCulled(true);
        // The repeated setCulled(true) is not a change, so removed still holds a single entry.
        object.setCulled(true);
        assertEquals(List.of(object), queue.removed);
        object.setCulled(false);
        object.setTimeout();
        // After setTimeout, setCulled(true) is recorded in added rather than removed, so added now
        // holds the object twice.
        object.setCulled(true);
        assertEquals(List.of(object, object), queue.added);
        var previous = BackendManager.currentBackend();
        // While the INDIRECT backend is current, setCulled(false) queues nothing; the finally
        // block restores the previous backend for other tests.
        BackendManager.setCurrentBackendForTests(Backends.INDIRECT);
        try {
            object.setCulled(false);
        } finally {
            BackendManager.setCurrentBackendForTests(previous);
        }
        // The total stays 3, the one removal plus two additions from before, so the last call
        // added nothing.
        assertEquals(3, queue.removed.size() + queue.added.size());
    }

    @Test
    void cullableVisualAnswersForBothKindsOfVisual() {
        var blockEntity = Fixtures.blockEntity();
        var entity = new Entity(null, null) { };
        // The visual is built before its entity is culled, so the later assertion shows the answer
        // follows the entity's current flag.
        var entityVisual = new AbstractEntityVisual<>(entity) { };
        blockEntity.setCulled(true);
        assertTrue(isVisualCulled(new AbstractBlockEntityVisual<>(blockEntity) { }));
        // Culling the block entity does not affect the entity visual.
        assertFalse(isVisualCulled(entityVisual));
        entity.setCulled(true);
        assertTrue(isVisualCulled(entityVisual));
        // A Visual of neither kind is reported as not culled.
        assertFalse(isVisualCulled(new Visual() { }));
    }

    /**
     * Sets tickCulling, then creates a hose pulley and a rope pulley on the level with the given
     * culled flag. Each is registered through a BoundTickingBlockEntity whose ticker records its
     * type, then level.m_46463_() runs once. The result lists, in order, the types whose ticker
     * ran.
     */
    private List<Object> ticked(boolean setting, boolean culled, Level level) {
        Fixtures.set("tickCulling", setting);
        List<Object> ticked = new ArrayList<>();
        for (var type : List.of(HOSE_PULLEY, ROPE_PULLEY)) {
            var be = type.m_155264_(BlockPos.f_121853_, null);
            be.m_142339_(level);
            be.setCulled(culled);
            level.m_151525_(new LevelChunk.BoundTickingBlockEntity<>(be, (l, pos, state, b) -> ticked.add(type)));
        }
        level.m_46463_();
        return ticked;
    }
}
