/* Flywheel's EnvironmentStorage stand-in: the environments an engine tracks; none here. */
package dev.engine_room.flywheel.backend.engine.embed;

public class EnvironmentStorage {
}
