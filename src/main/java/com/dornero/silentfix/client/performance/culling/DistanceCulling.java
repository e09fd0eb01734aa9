/*
 * Distance culling of block entities. A block entity is culled while the setting is on, its chunk
 * lies outside the player's chunk radius (the effective render distance around the player's chunk)
 * and its render bounding box reaches no chunk inside that radius. Block entities of client levels
 * are tracked weakly and decided again whenever the player's chunk, the radius or the setting
 * changes; a changed flag refreshes the Flywheel visual.
 */
package com.dornero.silentfix.client.performance.culling;

import com.dornero.silentfix.client.SilentFixClientConfig;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public final class DistanceCulling {
    private static final Set<BlockEntity> TRACKED = Collections.newSetFromMap(new WeakHashMap<>());
    private static Radius lastRadius;

    private DistanceCulling() {
    }

    /** The player's chunk and the radius around it, in chunks. */
    private record Radius(int x, int z, int chunks) {
    }

    /** Whether the block entity's stored distance-culled flag is on. */
    public static boolean isDistanceCulled(BlockEntity blockEntity) {
        return blockEntity instanceof DistanceCullable cullable && cullable.silentfix$isDistanceCulled();
    }

    /** Tracks a block entity that joined a client level and decides its flag. */
    public static void update(BlockEntity blockEntity) {
        TRACKED.add(blockEntity);
        decide(blockEntity, currentRadius());
    }

    /**
     * Decides every tracked block entity again when the player's chunk, the render distance or the
     * setting changed since the last tick; removed block entities leave tracking.
     */
    public static void onBeginTick() {
        Radius radius = currentRadius();
        if (Objects.equals(radius, lastRadius)) {
            return;
        }

        lastRadius = radius;
        for (Iterator<BlockEntity> it = TRACKED.iterator(); it.hasNext(); ) {
            BlockEntity blockEntity = it.next();
            if (blockEntity.m_58901_()) {
                it.remove();
            } else {
                decide(blockEntity, radius);
            }
        }
    }

    // Null while the setting is off or there is no player: nothing is culled then.
    private static Radius currentRadius() {
        Minecraft client = Minecraft.m_91087_();
        if (!SilentFixClientConfig.distanceCulling() || client.f_91074_ == null) {
            return null;
        }

        ChunkPos chunk = client.f_91074_.m_146902_();
        return new Radius(chunk.f_45578_, chunk.f_45579_, client.f_91066_.m_193772_());
    }

    private static void decide(BlockEntity blockEntity, Radius radius) {
        boolean culled = radius != null && isFar(blockEntity, radius);
        DistanceCullable cullable = (DistanceCullable) blockEntity;
        if (cullable.silentfix$isDistanceCulled() != culled) {
            cullable.silentfix$setDistanceCulled(culled);
            Culling.refreshVisual(blockEntity);
        }
    }

    private static boolean isFar(BlockEntity blockEntity, Radius radius) {
        BlockPos pos = blockEntity.m_58899_();
        if (gap(pos.m_123341_(), pos.m_123341_() + 1, radius.x) <= radius.chunks
            && gap(pos.m_123343_(), pos.m_123343_() + 1, radius.z) <= radius.chunks) {
            return false;
        }

        AABB box = blockEntity.getRenderBoundingBox();
        return gap(box.f_82288_, box.f_82291_, radius.x) > radius.chunks
            || gap(box.f_82290_, box.f_82293_, radius.z) > radius.chunks;
    }

    // Chunks between the player's chunk and the nearest chunk of the span [min, max) on one axis.
    private static int gap(double min, double max, int chunk) {
        return Math.max(0, Math.max(((int) Math.floor(min) >> 4) - chunk, chunk - ((int) Math.ceil(max) - 1 >> 4)));
    }
}
