/*
 * Exposes the active Iris pipeline's program set and its two shader-building routines, so
 * IrisProgramLinker can build gbuffer and shadow ShaderInstances from sources it has patched. Both
 * builders may throw IOException, and the linker wraps that in a link failure.
 */
package com.dornero.silentfix.client.performance.oculus;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.irisshaders.iris.gl.blending.AlphaTest;
import net.irisshaders.iris.gl.state.FogMode;
import net.irisshaders.iris.shaderpack.loading.ProgramId;
import net.irisshaders.iris.shaderpack.programs.ProgramSet;
import net.irisshaders.iris.shaderpack.programs.ProgramSource;
import net.minecraft.client.renderer.ShaderInstance;

public interface IrisPipelineAccess {
	ProgramSet silentfix$programSet();

	ShaderInstance silentfix$createShader(
			String name,
			ProgramSource source,
			ProgramId id,
			AlphaTest fallbackAlpha,
			VertexFormat vertexFormat,
			FogMode fogMode,
			boolean isIntensity,
			boolean isFullbright,
			boolean isGlint,
			boolean isText
	) throws IOException;

	/**
	 * Compared with silentfix$createShader, it takes no fog mode and no glint flag.
	 */
	ShaderInstance silentfix$createShadowShader(
			String name,
			ProgramSource source,
			ProgramId id,
			AlphaTest fallbackAlpha,
			VertexFormat vertexFormat,
			boolean isIntensity,
			boolean isFullbright,
			boolean isText
	) throws IOException;
}
