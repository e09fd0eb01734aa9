/* Flywheel's RenderContext stand-in: a frame's render state. */
package dev.engine_room.flywheel.api;

public interface RenderContext {
}
