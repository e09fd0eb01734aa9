/* Flywheel's AbstractBlockEntityVisual stand-in: a visual of one block entity. */
package dev.engine_room.flywheel.lib.visual;

import dev.engine_room.flywheel.api.visual.Visual;

import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AbstractBlockEntityVisual<T extends BlockEntity> implements Visual {
    protected final T blockEntity;

    public AbstractBlockEntityVisual(T blockEntity) { this.blockEntity = blockEntity; }
}
