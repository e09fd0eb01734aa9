/* Stand-in for Flywheel's stock InstancingPrograms: its GL programs are plain handles here, one a key. */
package dev.engine_room.flywheel.backend.compile;

import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.api.material.Material;
import dev.engine_room.flywheel.backend.gl.shader.GlProgram;
import dev.engine_room.flywheel.backend.glsl.*;

import java.util.*;

public class InstancingPrograms {
    private static InstancingPrograms instance;
    private final Map<List<Object>, GlProgram> programs = new HashMap<>();

    public static void reload(ShaderSources sources, List<SourceComponent> vertex, List<SourceComponent> fragment) {
        // The arguments are ignored; Flywheel's reload compiles programs from them.
        instance = new InstancingPrograms();
    }

    public static void kill() { instance = null; }
    public static InstancingPrograms get() { return instance; }

    public GlProgram get(InstanceType<?> type, ContextShader context, Material material) {
        // Nothing is compiled; each new key gets the next number, from 1.
        return programs.computeIfAbsent(List.of(type, context, material.light()), key -> new GlProgram(programs.size() + 1));
    }
}
