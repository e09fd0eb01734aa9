/* Flywheel's Visual stand-in: what Flywheel draws for a block entity or entity. */
package dev.engine_room.flywheel.api.visual;

public interface Visual {
}
