/*
 * Holds the instancing programs built from the active shader pack, one per instance type,
 * context, light shader and pass, compiled on first use. Flywheel's reload kills and rebuilds
 * them; when Iris destroys its pipeline, whose shaders they wrap, only the compiled programs go.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.api.material.LightShader;
import dev.engine_room.flywheel.backend.compile.ContextShader;
import dev.engine_room.flywheel.backend.glsl.ShaderSources;
import dev.engine_room.flywheel.backend.glsl.SourceComponent;

import java.util.List;

import javax.annotation.Nullable;

public final class IrisInstancingPrograms {
	@Nullable
	private static IrisInstancingPrograms instance;

	private final IrisCompilationHarness harness;

	private IrisInstancingPrograms(IrisCompilationHarness harness) {
		this.harness = harness;
	}

	/**
	 * Builds the programs from Flywheel's freshly loaded sources; nothing compiles until a program
	 * is asked for.
	 */
	public static void reload(ShaderSources sources, List<SourceComponent> vertexComponents) {
		instance = new IrisInstancingPrograms(IrisPipelineCompiler.create(sources, vertexComponents));
	}

	/** Deletes every compiled program and drops the instance. */
	public static void kill() {
		if (instance != null) {
			instance.harness.delete();
			instance = null;
		}
	}

	/** Deletes the compiled programs but keeps the instance. */
	public static void deleteCompiledPrograms() {
		if (instance != null) {
			instance.harness.delete();
		}
	}

	/** The loaded programs, or null before the first reload and after kill. */
	@Nullable
	public static IrisInstancingPrograms get() {
		return instance;
	}

	public static boolean allLoaded() {
		return instance != null;
	}

	/**
	 * The program for an instance type in a context, with a material's light shader, for the
	 * shadow pass or the gbuffer pass. It is compiled on the first request.
	 */
	public IrisProgram get(InstanceType<?> instanceType, ContextShader contextShader, LightShader light, boolean shadow) {
		return harness.get(new IrisPipelineCompiler.ProgramKey(instanceType, contextShader, light, shadow));
	}
}
