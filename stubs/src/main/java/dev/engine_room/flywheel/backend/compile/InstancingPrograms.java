/* Stand-in for Flywheel's stock InstancingPrograms: GL programs, so reload and kill do nothing here. */
package dev.engine_room.flywheel.backend.compile;

import dev.engine_room.flywheel.backend.glsl.ShaderSources;
import dev.engine_room.flywheel.backend.glsl.SourceComponent;

import java.util.List;

public class InstancingPrograms {
    public static void reload(ShaderSources sources, List<SourceComponent> vertex, List<SourceComponent> fragment) {
    }

    public static void kill() {
    }
}
