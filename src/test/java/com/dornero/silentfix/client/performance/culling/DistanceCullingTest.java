/* Distance culling through setLevel and the client level's tick; the player starts in chunk 0, 0, radius 12. */
package com.dornero.silentfix.client.performance.culling;

import static com.dornero.silentfix.client.performance.culling.DistanceCulling.isDistanceCulled;
import static org.junit.jupiter.api.Assertions.*;

import dev.engine_room.flywheel.api.visualization.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each test adds block entities at chosen blocks and checks isDistanceCulled and the block-entity
 * visual queue.
 */
class DistanceCullingTest {
    private final Minecraft client = Minecraft.m_91087_();
    /**
     * Saved because client is shared; tearDown restores it.
     */
    private final LocalPlayer previous = client.f_91074_;
    private final ClientLevel level = new ClientLevel();
    /**
     * The block-entity queue whose removed and added lists record distance-culling changes.
     */
    private final VisualManager<BlockEntity> visuals = VisualizationManager.get(level).blockEntities();
    private final LocalPlayer player = new LocalPlayer(level);

    @BeforeEach
    void setUp() {
        // Block x and z of 8 lie in chunk 0, 0, which spans blocks 0 to 15.
        player.m_6034_(8, 64, 8);
        client.f_91074_ = player;
        Fixtures.set("distanceCulling", true);
        // Runs level.m_46463_() once with the player placed and the setting on, before any block
        // entity is added.
        level.m_46463_();
    }

    @AfterEach
    void tearDown() {
        client.f_91074_ = previous;
        // Restores the value 12 that tickDecidesAgainOnlyWhenRadiusOrSettingChanges lowers to 11.
        client.f_91066_.m_231984_().m_231514_(12);
        Fixtures.set("distanceCulling", false);
        DistanceCulling.onBeginTick();
    }

    @Test
    void farSmallBoxIsCulledUntilThePlayerComesBack() {
        // At x 320 the block is in chunk 20 (320 / 16), beyond radius 12, and its box spans only x
        // 320 to 321.
        BlockEntity far = joined(320, 0, 320);
        // The same chunk 20, but its box reaches back to x 100, which is chunk 6 and inside the
        // radius, so it is not culled.
        assertFalse(isDistanceCulled(joined(320, 0, 100)));
        assertTrue(isDistanceCulled(far));
        // Only far was queued for removal; the block entity with the long box never was.
        assertEquals(List.of(far), visuals.removed);
        // Moving the player to x 320 puts it in chunk 20, 0, the same chunk as far, so the next
        // level.m_46463_() unculls far and queues it in added.
        player.m_6034_(320, 64, 0);
        level.m_46463_();
        assertFalse(isDistanceCulled(far));
        assertEquals(List.of(far), visuals.added);
    }

    @ParameterizedTest
    @CsvSource({"192, 0, 192, false", "208, 0, 208, true", "-208, 0, -208, true", "-193, 0, -193, true", "0, 208, 0, true", "80, 0, 500, false"})
    void culledOnlyWithChunkAndWholeBoxOutsideRadius(int x, int z, int boxX, boolean culled) {
        // Rows: chunk 12 (192) stays, chunk 13 (208 or z 208) is culled, and -193 is culled
        // because chunk coordinates round down (-193 / 16 = -12.06, so chunk -13). The last row
        // has chunk 5 with a box reaching x 500 and is kept, because the chunk is inside.
        assertEquals(culled, isDistanceCulled(joined(x, z, boxX)));
    }

    @Test
    void tickDecidesAgainOnlyWhenRadiusOrSettingChanges() {
        BlockEntity far = joined(320, 0, 320);
        ((DistanceCullable) far).silentfix$setDistanceCulled(false);
        player.m_6034_(9, 64, 9);
        level.m_46463_();
        assertFalse(isDistanceCulled(far));
        // Lowering the radius to 11 makes the next tick decide again, which culls far.
        client.f_91066_.m_231984_().m_231514_(11);
        level.m_46463_();
        assertTrue(isDistanceCulled(far));
        // Switching the setting off also makes the tick decide again, which clears the flag.
        Fixtures.set("distanceCulling", false);
        level.m_46463_();
        assertFalse(isDistanceCulled(far));
    }

    @Test
    void removedBlockEntityLeavesTracking() {
        BlockEntity near = joined(0, 0, 0);
        // After near.m_7651_(), even a move to chunk 40 (640 / 16) does not cull it, showing it is
        // no longer tracked.
        near.m_7651_();
        player.m_6034_(640, 64, 0);
        level.m_46463_();
        assertFalse(isDistanceCulled(near));
    }

    // Joins the level at x, z; its box spans from boxX to the farther block.
    private BlockEntity joined(int x, int z, int boxX) {
        var blockEntity = new BlockEntity(null, new BlockPos(x, 64, z), null) {
            @Override
            public AABB getRenderBoundingBox() {
                // For example, joined(320, 0, 100) gives a box from x 100 to 321 and from z 0 to
                // 1, one block high at y 64.
                return new AABB(boxX, 64, z, Math.max(x, boxX) + 1, 65, z + 1);
            }
        };
        // Attaches the block entity to the level so its visual queue and distance culling use that
        // level.
        blockEntity.m_142339_(level);
        return blockEntity;
    }
}
