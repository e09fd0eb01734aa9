/*
 * Links Flywheel programs by merging them with the active shader pack. It picks a pack program as
 * reference: Shadow for the shadow pass, Terrain for embedded context, otherwise Block. Flywheel's
 * vertex source is spliced into that program's vertex shader with GlslVertexPatcher, and the
 * result is preprocessed with the standard Iris defines. The patched vertex, the reference
 * geometry and fragment, and the reference properties become a new ProgramSource, which the
 * pipeline builds into a ShaderInstance wrapped in IrisProgram. configure sets the context, light
 * shader and pass for every later link until called again. Fallback resolvers are cached per
 * program set until clearCache.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.api.material.LightShader;
import dev.engine_room.flywheel.backend.compile.ContextShader;
import dev.engine_room.flywheel.backend.compile.core.ProgramLinker;
import dev.engine_room.flywheel.backend.compile.core.ShaderException;
import dev.engine_room.flywheel.backend.gl.shader.GlProgram;
import dev.engine_room.flywheel.backend.gl.shader.GlShader;
import dev.engine_room.flywheel.backend.gl.shader.ShaderType;
import dev.engine_room.flywheel.lib.material.LightShaders;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.irisshaders.iris.Iris;
import net.irisshaders.iris.gl.blending.AlphaTest;
import net.irisshaders.iris.gl.blending.AlphaTestFunction;
import net.irisshaders.iris.gl.shader.StandardMacros;
import net.irisshaders.iris.gl.state.FogMode;
import net.irisshaders.iris.helpers.StringPair;
import net.irisshaders.iris.pipeline.IrisRenderingPipeline;
import net.irisshaders.iris.shaderpack.loading.ProgramId;
import net.irisshaders.iris.shaderpack.preprocessor.JcppProcessor;
import net.irisshaders.iris.shaderpack.programs.ProgramFallbackResolver;
import net.irisshaders.iris.shaderpack.programs.ProgramSet;
import net.irisshaders.iris.shaderpack.programs.ProgramSource;
import net.irisshaders.iris.vertices.IrisVertexFormats;
import net.minecraft.client.renderer.ShaderInstance;

public final class IrisProgramLinker extends ProgramLinker {
	/**
	 * GREATER with 0.5 keeps fragments whose alpha exceeds 0.5, so a texel with alpha 0.5 is
	 * discarded.
	 */
	private static final AlphaTest FLYWHEEL_ALPHA_TEST = new AlphaTest(AlphaTestFunction.GREATER, 0.5F);

	/**
	 * Entries are keyed by ProgramSet equality and live until clearCache, so one resolver is
	 * reused across links for the same pack.
	 */
	private final Map<ProgramSet, ProgramFallbackResolver> resolvers = new HashMap<>();
	private final Iterable<StringPair> environmentDefines = StandardMacros.createStandardEnvironmentDefines();
	private final GlslVertexPatcher patcher = new GlslVertexPatcher();

	/**
	 * Increments on every successful or failed name request, making built shader names unique,
	 * e.g. gbuffers_flw_foo_0 then gbuffers_flw_foo_1.
	 */
	private int programCounter;
	private ContextShader contextShader = ContextShader.DEFAULT;
	private LightShader lightShader = LightShaders.SMOOTH_WHEN_EMBEDDED;
	private boolean shadow;

	public void configure(ContextShader contextShader, LightShader lightShader, boolean shadow) {
		this.contextShader = contextShader;
		this.lightShader = lightShader;
		this.shadow = shadow;
	}

	public void clearCache() {
		resolvers.clear();
	}

	@Override
	public GlProgram link(List<GlShader> shaders, Consumer<GlProgram> preLink) {
		// A null pipeline also fails the instanceof test and lands in this exception.
		if (!(Iris.getPipelineManager().getPipelineNullable() instanceof IrisRenderingPipeline pipeline)) {
			throw new ShaderException.Link("No Iris rendering pipeline is active");
		}

		IntermediateShader vertex = null;
		// Only IntermediateShader vertex stages count. If several are present, the last one in the
		// list is used.
		for (GlShader shader : shaders) {
			if (shader instanceof IntermediateShader intermediate && intermediate.type == ShaderType.VERTEX) {
				vertex = intermediate;
			}
		}
		if (vertex == null) {
			throw new ShaderException.Link("Missing vertex shader");
		}

		IrisPipelineAccess access = (IrisPipelineAccess) pipeline;
		ProgramSet programSet = access.silentfix$programSet();
		ProgramSource reference = resolveReference(programSet);
		// Vertex and fragment sources are required and throw a link error if absent. Geometry is
		// optional and passed as null.
		String referenceVsh = reference.getVertexSource()
				.orElseThrow(() -> new ShaderException.Link("Shader pack program has no vertex shader"));
		String referenceFsh = reference.getFragmentSource()
				.orElseThrow(() -> new ShaderException.Link("Shader pack program has no fragment shader"));

		boolean embedded = contextShader == ContextShader.EMBEDDED;

		// Patching happens before preprocessing, so the spliced Flywheel code is also expanded
		// with the environment defines.
		String patchedVsh = patcher.patch(referenceVsh, vertex.source(), shadow, embedded, lightShader);
		patchedVsh = JcppProcessor.glslPreprocessSource(patchedVsh, environmentDefines);
		String shaderName = vertex.name();

		ProgramSource source = new ProgramSource(
				(shadow ? "shadow_flw_" : "gbuffer_flw_") + shaderName,
				patchedVsh,
				reference.getGeometrySource().orElse(null),
				null,
				null,
				referenceFsh,
				programSet,
				((ProgramSourceAccess) reference).silentfix$properties(),
				((ProgramSourceAccess) reference).silentfix$blendModeOverride()
		);

		// preLink is never invoked here.
		return new IrisProgram(createShader(access, programName(shaderName), source));
	}

	private ProgramSource resolveReference(ProgramSet programSet) {
		ProgramFallbackResolver resolver = resolvers.computeIfAbsent(programSet, ProgramFallbackResolver::new);
		// Shadow takes precedence over context. A non-shadow embedded context uses Terrain, and
		// everything else uses Block.
		ProgramId id = shadow
				? ProgramId.Shadow
				: contextShader == ContextShader.EMBEDDED ? ProgramId.Terrain : ProgramId.Block;
		return resolver.resolve(id)
				.orElseThrow(() -> new ShaderException.Link("Shader pack has no program for " + id));
	}

	private ShaderInstance createShader(IrisPipelineAccess access, String name, ProgramSource source) {
		// The flag stays set for the whole build. The finally block clears it even when creation
		// throws, so later code never sees a stale true.
		ShaderInstancing.setCreatingProgram(true);
		try {
			if (shadow) {
				// Both passes always build with ProgramId.Block and the terrain vertex format,
				// whatever reference was resolved. Every boolean flag is false and fog is off.
				return access.silentfix$createShadowShader(name, source, ProgramId.Block, FLYWHEEL_ALPHA_TEST,
						IrisVertexFormats.TERRAIN, false, false, false);
			}
			return access.silentfix$createShader(name, source, ProgramId.Block, FLYWHEEL_ALPHA_TEST,
					IrisVertexFormats.TERRAIN, FogMode.OFF, false, false, false, false);
		} catch (IOException | RuntimeException e) {
			throw new ShaderException.Link("Failed to create shader " + name, e);
		} finally {
			ShaderInstancing.setCreatingProgram(false);
		}
	}

	private String programName(String shaderName) {
		return (shadow ? "shadow_flw_" : "gbuffers_flw_") + shaderName + "_" + (programCounter++);
	}
}
