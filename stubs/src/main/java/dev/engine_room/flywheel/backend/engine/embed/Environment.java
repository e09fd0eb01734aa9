/* Flywheel's Environment stand-in: a draw's context and the uniforms it sets on the program. */
package dev.engine_room.flywheel.backend.engine.embed;

import dev.engine_room.flywheel.backend.compile.ContextShader;
import dev.engine_room.flywheel.backend.gl.shader.GlProgram;

public interface Environment {
    ContextShader contextShader();

    void setupDraw(GlProgram program);
}
