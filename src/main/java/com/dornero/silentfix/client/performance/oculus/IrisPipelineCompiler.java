/*
 * Compiles the vertex shader of one shader-pack instancing program from Flywheel's instancing
 * components, with IrisVertexLayout's input and main in place of Flywheel's, under a name unique
 * per key, and links it with the linker IrisCompilationHarness configured for the key. The
 * fragment stage is the shader pack's own. Flywheel's uniform blocks and samplers are bound after
 * the link.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.api.material.LightShader;
import dev.engine_room.flywheel.backend.Samplers;
import dev.engine_room.flywheel.backend.compile.ContextShader;
import dev.engine_room.flywheel.backend.compile.component.BufferTextureInstanceComponent;
import dev.engine_room.flywheel.backend.compile.component.InstanceStructComponent;
import dev.engine_room.flywheel.backend.compile.core.CompilationHarness;
import dev.engine_room.flywheel.backend.compile.core.ProgramLinker;
import dev.engine_room.flywheel.backend.compile.core.ShaderCache;
import dev.engine_room.flywheel.backend.engine.uniform.Uniforms;
import dev.engine_room.flywheel.backend.gl.GlCompat;
import dev.engine_room.flywheel.backend.gl.shader.GlProgram;
import dev.engine_room.flywheel.backend.gl.shader.GlShader;
import dev.engine_room.flywheel.backend.gl.shader.ShaderType;
import dev.engine_room.flywheel.backend.glsl.ShaderSources;
import dev.engine_room.flywheel.backend.glsl.SourceComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class IrisPipelineCompiler implements CompilationHarness.KeyCompiler<IrisPipelineCompiler.ProgramKey> {
	private static final ResourceLocation API_IMPL = new ResourceLocation("flywheel", "internal/api_impl.vert");

	private final List<SourceComponent> vertexComponents;

	private IrisPipelineCompiler(List<SourceComponent> vertexComponents) {
		this.vertexComponents = vertexComponents;
	}

	/** The harness for the shader pack's programs, with extra vertex components after the instance shader. */
	public static IrisCompilationHarness create(ShaderSources sources, List<SourceComponent> vertexComponents) {
		return new IrisCompilationHarness("iris_instancing", sources, new IrisPipelineCompiler(vertexComponents));
	}

	@Override
	public GlProgram compile(ProgramKey key, ShaderSources sources, ShaderCache shaderCache, ProgramLinker programLinker) {
		InstanceType<?> type = key.instanceType();
		List<SourceComponent> components = new ArrayList<>();
		components.add(sources.get(API_IMPL));
		components.add(new InstanceStructComponent(type));
		components.add(sources.get(type.vertexShader()));
		components.addAll(vertexComponents);
		components.add(sources.get(IrisVertexLayout.INPUT_SHADER));
		components.add(new BufferTextureInstanceComponent(type));
		components.add(sources.get(IrisVertexLayout.MAIN_SHADER));

		GlShader vertex = shaderCache.compile(GlCompat.MAX_GLSL_VERSION, ShaderType.VERTEX, name(key),
				key.contextShader()::onCompile, components);
		// The input shader fixes its attribute locations in GLSL, so preLink binds none.
		IrisProgram program = (IrisProgram) programLinker.link(List.of(vertex), linked -> {
		});
		Uniforms.setUniformBlockBindings(program);
		program.bind();
		program.setSamplerBinding("_flw_instances", Samplers.INSTANCE_BUFFER);
		program.setSamplerBinding("_flw_lightLut", Samplers.LIGHT_LUT);
		program.setSamplerBinding("_flw_lightSections", Samplers.LIGHT_SECTIONS);
		program.clear();
		return program;
	}

	/** Like flywheel_instance_oriented_embedded_flywheel_light_smooth_shadow: Iris needs a resource path. */
	private static String name(ProgramKey key) {
		return fileName(key.instanceType().vertexShader()) + "_" + key.contextShader().nameLowerCase() + "_"
				+ fileName(key.light().source()) + (key.shadow() ? "_shadow" : "");
	}

	/** ns:dir/file.ext as ns_dir_file. */
	private static String fileName(ResourceLocation location) {
		String path = location.m_135815_();
		int dot = path.lastIndexOf('.');
		String file = location.m_135827_() + "_" + (dot < 0 ? path : path.substring(0, dot));
		return file.replaceAll("[^a-z0-9_]", "_");
	}

	/** What one program depends on. */
	public record ProgramKey(InstanceType<?> instanceType, ContextShader contextShader, LightShader light, boolean shadow) {
	}
}
