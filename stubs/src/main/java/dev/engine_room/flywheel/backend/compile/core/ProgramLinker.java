/* Stand-in for Flywheel's ProgramLinker: with no GL, links to an empty program after preLink. */
package dev.engine_room.flywheel.backend.compile.core;

import dev.engine_room.flywheel.backend.gl.shader.*;

import java.util.List;
import java.util.function.Consumer;

public class ProgramLinker {
    public GlProgram link(List<GlShader> shaders, Consumer<GlProgram> preLink) {
        GlProgram program = new GlProgram(0);
        preLink.accept(program);
        return program;
    }
}
