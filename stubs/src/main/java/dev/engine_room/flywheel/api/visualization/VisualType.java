/* Flywheel's VisualType stand-in: kinds of visuals, each rendered in its own stage. */
package dev.engine_room.flywheel.api.visualization;

public enum VisualType {
    BLOCK_ENTITY, ENTITY, EFFECT
}
