/* Flywheel's Uniforms stand-in: binding its uniform buffers is GL, only recorded. */
package dev.engine_room.flywheel.backend.engine.uniform;

import dev.engine_room.flywheel.backend.gl.GlObject;
import dev.engine_room.flywheel.backend.gl.shader.GlProgram;

public final class Uniforms {
    public static void bindAll() { GlObject.CALLS.add("uniforms"); }
    public static void setUniformBlockBindings(GlProgram program) { GlObject.CALLS.add("blocks " + program.handle()); }
}
