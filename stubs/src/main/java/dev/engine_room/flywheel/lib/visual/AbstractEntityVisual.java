/* Flywheel's AbstractEntityVisual stand-in: a visual of one entity. */
package dev.engine_room.flywheel.lib.visual;

import dev.engine_room.flywheel.api.visual.Visual;

import net.minecraft.world.entity.Entity;

public abstract class AbstractEntityVisual<T extends Entity> implements Visual {
    protected final T entity;

    public AbstractEntityVisual(T entity) { this.entity = entity; }
}
