/* Stand-in for Flywheel's Compilation: builds a shader's full source; no GL compiles it. */
package dev.engine_room.flywheel.backend.compile.core;

import dev.engine_room.flywheel.backend.gl.shader.*;
import dev.engine_room.flywheel.backend.glsl.*;

public class Compilation {
    private final StringBuilder fullSource = new StringBuilder();
    private int files;

    public ShaderResult compile(ShaderType type, String name) {
        // Always succeeds with handle 0; Flywheel's compile passes the source to GL and can fail.
        return ShaderResult.success(new GlShader(0, type, name), "");
    }

    public void version(GlslVersion version) {
        fullSource.append("#version ").append(version.version).append('\n');
    }

    public void define(String key) {
        fullSource.append("#define ").append(key).append('\n');
    }

    public void appendComponent(SourceComponent component) {
        fullSource.append("\n#line 0 ").append(++files).append(" // ").append(component.name()).append('\n').append(component.source());
    }
}
