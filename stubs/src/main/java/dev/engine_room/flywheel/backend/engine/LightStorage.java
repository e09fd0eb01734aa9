/* Flywheel's LightStorage stand-in: the light an engine tracks; none here. */
package dev.engine_room.flywheel.backend.engine;

public class LightStorage {
}
