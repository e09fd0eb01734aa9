/* Stand-in for Flywheel's CompilationHarness: one program per key from its KeyCompiler, cached. */
package dev.engine_room.flywheel.backend.compile.core;

import dev.engine_room.flywheel.backend.gl.shader.GlProgram;
import dev.engine_room.flywheel.backend.glsl.ShaderSources;

import java.util.*;

public class CompilationHarness<K> {
    private final Map<K, GlProgram> programs = new HashMap<>();
    private final ShaderSources sources;
    private final KeyCompiler<K> compiler;

    public CompilationHarness(String marker, ShaderSources sources, KeyCompiler<K> compiler) {
        this.sources = sources;
        this.compiler = compiler;
    }

    public GlProgram get(K key) {
        // A fresh cache and linker for each key; Flywheel's harness shares one of each.
        return programs.computeIfAbsent(key, k -> compiler.compile(k, sources, new ShaderCache(), new ProgramLinker()));
    }

    public void delete() {
        programs.clear();
    }

    public interface KeyCompiler<K> {
        GlProgram compile(K key, ShaderSources sources, ShaderCache shaderCache, ProgramLinker programLinker);
    }
}
