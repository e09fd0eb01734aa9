/* Flywheel's Backend stand-in: a registered way of drawing instances. */
package dev.engine_room.flywheel.api.backend;

import dev.engine_room.flywheel.api.registry.IdRegistry;

import net.minecraft.world.level.LevelAccessor;

public interface Backend {
    IdRegistry<Backend> REGISTRY = new IdRegistry<>();

    Engine createEngine(LevelAccessor level);

    int priority();

    boolean isSupported();
}
