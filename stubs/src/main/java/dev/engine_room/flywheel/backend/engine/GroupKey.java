/* Flywheel's GroupKey stand-in: draws of one instance type and environment share a program. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.backend.engine.embed.Environment;

public record GroupKey<I extends Instance>(InstanceType<I> instanceType, Environment environment) {
}
