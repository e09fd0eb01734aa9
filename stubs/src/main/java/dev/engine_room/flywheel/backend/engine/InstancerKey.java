/* Flywheel's InstancerKey stand-in: what one instancer draws, and where. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.backend.engine.embed.Environment;

public record InstancerKey<I extends Instance>(Environment environment, InstanceType<I> type, Model model, int bias) {
}
