/* Flywheel's Uniforms stand-in: its uniform buffers are GL, so binding them is only recorded. */
package dev.engine_room.flywheel.backend.engine.uniform;

import static dev.engine_room.flywheel.backend.gl.GlObject.CALLS;

import dev.engine_room.flywheel.backend.gl.shader.GlProgram;

public final class Uniforms {
    public static void bindAll() { CALLS.add("uniforms"); }
    public static void setUniformBlockBindings(GlProgram program) { CALLS.add("uniform blocks " + program.handle()); }
}
