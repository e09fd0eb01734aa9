/*
 * Stand-in for Minecraft's TickingBlockEntity: one block entity's tick in a level's tick loop.
 */
package net.minecraft.world.level.block.entity;

public interface TickingBlockEntity {
    void m_142224_();
}
