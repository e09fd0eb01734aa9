/* Stand-in for Flywheel's ShaderResult: the outcome of compiling one shader. */
package dev.engine_room.flywheel.backend.compile.core;

import dev.engine_room.flywheel.backend.gl.shader.GlShader;

public interface ShaderResult {
    GlShader unwrap();

    static ShaderResult success(GlShader shader, String infoLog) {
        return new Success(shader);
    }

    record Success(GlShader unwrap) implements ShaderResult {
    }
}
