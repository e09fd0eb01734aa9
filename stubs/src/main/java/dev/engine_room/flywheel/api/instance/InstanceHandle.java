/* Flywheel's InstanceHandle stand-in: ties an instance to its instancer. */
package dev.engine_room.flywheel.api.instance;

public interface InstanceHandle {
}
