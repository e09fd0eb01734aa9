/*
 * Memoizes shader compilation by GLSL version, stage and name. On a miss it builds an
 * IrisCompilation: version first, then the stage define, then the caller's callback, then every
 * source component with includes ordered ahead of their includers. The result is stored whether it
 * succeeded or failed. delete frees only the successful shaders and empties the map, so the next
 * request compiles again.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.backend.compile.core.Compilation;
import dev.engine_room.flywheel.backend.compile.core.ShaderCache;
import dev.engine_room.flywheel.backend.compile.core.ShaderResult;
import dev.engine_room.flywheel.backend.gl.GlObject;
import dev.engine_room.flywheel.backend.gl.shader.GlShader;
import dev.engine_room.flywheel.backend.gl.shader.ShaderType;
import dev.engine_room.flywheel.backend.glsl.GlslVersion;
import dev.engine_room.flywheel.backend.glsl.SourceComponent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class IrisShaderCache extends ShaderCache {
	private final Map<ShaderKey, ShaderResult> results = new HashMap<>();

	@Override
	public GlShader compile(GlslVersion glslVersion, ShaderType shaderType, String name,
			Consumer<Compilation> callback, List<SourceComponent> sourceComponents) {
		// The key ignores the callback and source components. A second request with the same
		// version, type and name gets the first result even if its sources differ.
		ShaderKey key = new ShaderKey(glslVersion, shaderType, name);
		ShaderResult cached = results.get(key);
		if (cached != null) {
			return cached.unwrap();
		}

		Compilation context = new IrisCompilation();
		context.version(glslVersion);
		context.define(shaderType.define);
		callback.accept(context);
		expand(sourceComponents, context::appendComponent);
		ShaderResult result = context.compile(shaderType, name);
		results.put(key, result);
		return result.unwrap();
	}

	@Override
	public void delete() {
		// Failed results hold no GL object, so only Success entries are unwrapped and deleted.
		results.values()
				.stream()
				.filter(result -> result instanceof ShaderResult.Success)
				.map(ShaderResult::unwrap)
				.forEach(GlObject::delete);
		results.clear();
	}

	/**
	 * The LinkedHashSet keeps the first insertion and drops repeats. For root R including A, which
	 * includes B, the recursion adds B, then A, then R. Shared includes therefore appear once,
	 * ahead of everything that needs them.
	 */
	private static void expand(List<SourceComponent> rootSources, Consumer<SourceComponent> out) {
		Set<SourceComponent> included = new LinkedHashSet<>();
		for (SourceComponent component : rootSources) {
			includeDepthFirst(included, component);
			included.add(component);
		}
		included.forEach(out);
	}

	private static void includeDepthFirst(Set<SourceComponent> included, SourceComponent component) {
		for (SourceComponent include : component.included()) {
			includeDepthFirst(included, include);
		}
		// Children are added after their own includes have been added by the recursive calls.
		included.addAll(component.included());
	}

	private record ShaderKey(GlslVersion glslVersion, ShaderType shaderType, String name) {
	}
}
