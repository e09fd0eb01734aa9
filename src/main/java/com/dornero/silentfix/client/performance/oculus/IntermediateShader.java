/*
 * A shader stage kept as GLSL text instead of being compiled by GL: IrisCompilation makes one from
 * the source Flywheel assembled, and IrisProgramLinker hands its text to the shader pack's
 * pipeline. It owns no GL object, so deleting it frees nothing.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.backend.gl.shader.GlShader;
import dev.engine_room.flywheel.backend.gl.shader.ShaderType;

public final class IntermediateShader extends GlShader {
	private final String source;
	private final String name;

	public IntermediateShader(String source, ShaderType type, String name) {
		// Handle 0 names no GL shader.
		super(0, type, name);
		this.source = source;
		this.name = name;
	}

	/** The full GLSL source Flywheel assembled. */
	public String source() {
		return source;
	}

	/** The name the shader cache keys on, unique per program key. */
	public String name() {
		return name;
	}

	@Override
	protected void deleteInternal(int handle) {
	}
}
