/* Flywheel's Instance stand-in: one drawn copy of a model, and its handle. */
package dev.engine_room.flywheel.api.instance;

public interface Instance {
    InstanceHandle handle();
}
