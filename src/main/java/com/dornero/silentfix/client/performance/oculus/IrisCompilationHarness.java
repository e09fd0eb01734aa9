/*
 * Builds and caches one IrisProgram per ProgramKey. get compiles a key once through the
 * KeyCompiler and returns the cached program afterwards. All programs share shaderCache and
 * programLinker, and the linker is reconfigured for each key just before it compiles. delete
 * releases the shader cache, every program and the linker cache, and leaves the map empty.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.backend.compile.core.CompilationHarness;
import dev.engine_room.flywheel.backend.gl.GlObject;
import dev.engine_room.flywheel.backend.glsl.ShaderSources;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches linked programs per program key, sharing one shader cache and one linker.
 */
public final class IrisCompilationHarness extends CompilationHarness<IrisPipelineCompiler.ProgramKey> {
	/**
	 * Kept here because compile hands these to the compiler together with this harness's own cache
	 * and linker.
	 */
	private final ShaderSources sources;
	private final KeyCompiler<IrisPipelineCompiler.ProgramKey> compiler;

	private final IrisShaderCache shaderCache = new IrisShaderCache();
	private final IrisProgramLinker programLinker = new IrisProgramLinker();

	private final Map<IrisPipelineCompiler.ProgramKey, IrisProgram> programs = new HashMap<>();

	public IrisCompilationHarness(String id, ShaderSources sources, KeyCompiler<IrisPipelineCompiler.ProgramKey> compiler) {
		super(id, sources, compiler);
		this.sources = sources;
		this.compiler = compiler;
	}

	@Override
	public IrisProgram get(IrisPipelineCompiler.ProgramKey key) {
		// computeIfAbsent calls compile only for an absent key; if compile throws, no entry is
		// stored and the next get tries again.
		return programs.computeIfAbsent(key, this::compile);
	}

	public void delete() {
		shaderCache.delete();
		// Programs are deleted before the map is cleared, since the map holds the only references
		// to them here.
		programs.values().forEach(GlObject::delete);
		programs.clear();
		programLinker.clearCache();
	}

	private IrisProgram compile(IrisPipelineCompiler.ProgramKey key) {
		// The linker is shared, so it must get this key's context shader, light and shadow before
		// every compile, not just once.
		programLinker.configure(key.contextShader(), key.light(), key.shadow());

		return (IrisProgram) compiler.compile(key, sources, shaderCache, programLinker);
	}
}
