/*
 * Stand-in for Minecraft's Entity: its level and position, and Entity Culling's Cullable, which that mod adds to it.
 */
package net.minecraft.world.entity;

import dev.tr7zw.entityculling.access.Cullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

public abstract class Entity implements Cullable {
    private final Level f_19853_;
    private double x;
    private double y;
    private double z;
    private long lastForcedVisible;
    private boolean culled;

    /**
     * The type is dropped; Minecraft's Entity stores it.
     */
    public Entity(EntityType<?> type, Level level) {
        f_19853_ = level;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public boolean m_6128_() {
        return false;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public ChunkPos m_146902_() {
        return new ChunkPos(m_20183_());
    }

    @Override
    public void setTimeout() {
        lastForcedVisible = System.currentTimeMillis();
    }

    @Override
    public boolean isForcedVisible() {
        return System.currentTimeMillis() - lastForcedVisible < 1000;
    }

    @Override
    public void setCulled(boolean value) {
        culled = value;
    }

    @Override
    public boolean isCulled() {
        return culled;
    }
}
