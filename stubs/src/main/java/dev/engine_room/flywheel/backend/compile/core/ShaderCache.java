/* Stand-in for Flywheel's ShaderCache: builds a shader's text through Compilation. */
package dev.engine_room.flywheel.backend.compile.core;

import dev.engine_room.flywheel.backend.gl.shader.*;
import dev.engine_room.flywheel.backend.glsl.*;

import java.util.List;
import java.util.function.Consumer;

public class ShaderCache {
    /**
     * Builds a new shader on every call; Flywheel's ShaderCache reuses shaders it has already
     * compiled.
     */
    public GlShader compile(GlslVersion version, ShaderType type, String name, Consumer<Compilation> callback, List<SourceComponent> sources) {
        Compilation compilation = new Compilation();
        compilation.version(version);
        compilation.define(type.define);
        callback.accept(compilation);
        sources.forEach(compilation::appendComponent);
        return compilation.compile(type, name).unwrap();
    }

    public void delete() {
    }
}
