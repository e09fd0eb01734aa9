/*
 * Stand-in for Minecraft's LevelAccessor: the level type that Flywheel's API takes.
 */
package net.minecraft.world.level;

public interface LevelAccessor extends BlockAndTintGetter {
}
