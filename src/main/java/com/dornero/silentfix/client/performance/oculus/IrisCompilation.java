/*
 * Skips GL compilation: compile reads the full source gathered through the mixed-in
 * FullSourceAccess and always reports success with an IntermediateShader holding that text, the
 * type and the name.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.backend.compile.core.Compilation;
import dev.engine_room.flywheel.backend.compile.core.ShaderResult;
import dev.engine_room.flywheel.backend.gl.shader.ShaderType;

/**
 * Compilation that skips GL compilation and hands the full source on as an
 * intermediate shader.
 */
public final class IrisCompilation extends Compilation {
	@Override
	public ShaderResult compile(ShaderType type, String name) {
		// The interface is mixed in, so the cast has to go through Object.
		String source = ((FullSourceAccess) (Object) this).silentfix$fullSource().toString();

		// The log is empty because no GL compiler ran to produce one.
		return ShaderResult.success(new IntermediateShader(source, type, name), "");
	}
}
