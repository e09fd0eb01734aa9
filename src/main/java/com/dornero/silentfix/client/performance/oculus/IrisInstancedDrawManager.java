/*
 * Flywheel's instancing draw manager made for shader packs. Its meshes live in one IrisMeshPool, so
 * they keep Iris' extended vertex data, bound once to its vertex array. Each draw is made with the
 * IrisProgram that IrisInstancingPrograms gives for the draw's instance type, its environment's
 * context, its material's light and the current pass, set up as Flywheel's own instancing manager
 * does; the program is cleared after the draw. The breaking overlay is drawn with Flywheel's
 * crumbling programs on a second vertex array, bound to the pool in Flywheel's layout. A shader
 * failure kills the Iris programs and has Flywheel pick its backend again.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.api.backend.Engine;
import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.backend.Samplers;
import dev.engine_room.flywheel.backend.compile.ContextShader;
import dev.engine_room.flywheel.backend.compile.InstancingPrograms;
import dev.engine_room.flywheel.backend.engine.CommonCrumbling;
import dev.engine_room.flywheel.backend.engine.DrawManager;
import dev.engine_room.flywheel.backend.engine.GroupKey;
import dev.engine_room.flywheel.backend.engine.InstanceHandleImpl;
import dev.engine_room.flywheel.backend.engine.InstancerKey;
import dev.engine_room.flywheel.backend.engine.LightStorage;
import dev.engine_room.flywheel.backend.engine.MaterialRenderState;
import dev.engine_room.flywheel.backend.engine.MeshPool;
import dev.engine_room.flywheel.backend.engine.TextureBinder;
import dev.engine_room.flywheel.backend.engine.embed.EnvironmentStorage;
import dev.engine_room.flywheel.backend.engine.instancing.InstancedDraw;
import dev.engine_room.flywheel.backend.engine.instancing.InstancedDrawManager;
import dev.engine_room.flywheel.backend.engine.instancing.InstancedInstancer;
import dev.engine_room.flywheel.backend.engine.instancing.InstancedLight;
import dev.engine_room.flywheel.backend.engine.uniform.Uniforms;
import dev.engine_room.flywheel.backend.gl.TextureBuffer;
import dev.engine_room.flywheel.backend.gl.array.GlVertexArray;
import dev.engine_room.flywheel.lib.material.SimpleMaterial;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelBakery;

public final class IrisInstancedDrawManager extends DrawManager<InstancedInstancer<?>> {
	/**
	 * Every draw, in the order their instancers were initialized.
	 */
	private final List<InstancedDraw> draws = new ArrayList<>();
	private final IrisInstancingPrograms programs;
	private final InstancingPrograms crumblingPrograms = InstancingPrograms.get();
	private final IrisMeshPool meshPool = new IrisMeshPool();
	private final GlVertexArray vao = GlVertexArray.create();
	private final GlVertexArray crumblingVao = GlVertexArray.create();
	private final TextureBuffer instanceTexture = new TextureBuffer();
	private final InstancedLight light = new InstancedLight();

	public IrisInstancedDrawManager(IrisInstancingPrograms programs) {
		this.programs = programs;
		meshPool.bind(vao);
		meshPool.bindFlywheelLayout(crumblingVao);
	}

	/**
	 * Initializes new instancers, then deletes those left without instances, so that their meshes
	 * leave the pool, uploads the instances of the others, the pool and the light, and draws in the
	 * current pass.
	 */
	@Override
	public void render(LightStorage lightStorage, EnvironmentStorage environmentStorage) {
		super.render(lightStorage, environmentStorage);

		instancers.values().removeIf(instancer -> {
			if (instancer.instanceCount() > 0) {
				instancer.updateBuffer();
				return false;
			}
			instancer.delete();
			return true;
		});
		draws.removeIf(InstancedDraw::deleted);

		meshPool.flush();
		light.flush(lightStorage);
		if (draws.isEmpty()) {
			return;
		}

		boolean shadow = ShaderInstancing.isRenderingShadow();
		Uniforms.bindAll();
		vao.bindForDraw();
		TextureBinder.bindLightAndOverlay();
		light.bind();
		for (InstancedDraw draw : draws) {
			var environment = draw.groupKey.environment();
			IrisProgram program = programs.get(draw.groupKey.instanceType(), environment.contextShader(),
					draw.material().light(), shadow);
			program.bind();
			environment.setupDraw(program);
			MaterialRenderState.setup(draw.material());
			Samplers.INSTANCE_BUFFER.makeActive();
			draw.render(instanceTexture);
			program.clear();
		}
		MaterialRenderState.reset();
		TextureBinder.resetLightAndOverlay();
	}

	/**
	 * Draws each mesh of each breaking instance with Flywheel's crumbling program and the breaking
	 * texture of the block's progress.
	 */
	@Override
	public void renderCrumbling(List<Engine.CrumblingBlock> crumblingBlocks) {
		var crumblingMaterial = SimpleMaterial.builder();
		Uniforms.bindAll();
		crumblingVao.bindForDraw();
		TextureBinder.bindLightAndOverlay();
		for (Engine.CrumblingBlock block : crumblingBlocks) {
			Samplers.CRUMBLING.makeActive();
			TextureBinder.bind(ModelBakery.f_119228_.get(block.progress()));
			for (Instance instance : block.instances()) {
				if (!(instance.handle() instanceof InstanceHandleImpl<?> handle && handle.state instanceof InstancedInstancer<?> instancer)) {
					continue;
				}
				for (InstancedDraw draw : instancer.draws()) {
					CommonCrumbling.applyCrumblingProperties(crumblingMaterial, draw.material());
					var program = crumblingPrograms.get(instancer.type, ContextShader.CRUMBLING, crumblingMaterial);
					program.bind();
					program.setInt("_flw_baseInstance", handle.index);
					InstancedDrawManager.uploadMaterialUniform(program, crumblingMaterial);
					MaterialRenderState.setup(crumblingMaterial);
					Samplers.INSTANCE_BUFFER.makeActive();
					draw.renderOne(instanceTexture);
				}
			}
		}
		MaterialRenderState.reset();
		TextureBinder.resetLightAndOverlay();
	}

	@Override
	protected <I extends Instance> InstancedInstancer<I> create(InstancerKey<I> key) {
		return new InstancedInstancer<>(key);
	}

	/**
	 * Gives the instancer one draw per mesh of its model, each mesh allocated in the Iris pool.
	 */
	@Override
	protected <I extends Instance> void initialize(InstancerKey<I> key, InstancedInstancer<?> instancer) {
		instancer.init();

		GroupKey<I> groupKey = new GroupKey<>(key.type(), key.environment());
		List<Model.ConfiguredMesh> meshes = key.model().meshes();
		for (int i = 0; i < meshes.size(); i++) {
			Model.ConfiguredMesh entry = meshes.get(i);
			var draw = new InstancedDraw(instancer, meshPool.alloc(entry.mesh()), groupKey, entry.material(), key.bias(), i);
			draws.add(draw);
			instancer.addDrawCall(draw);
		}
	}

	/**
	 * Drops the Iris programs, which turns the backend unsupported until Flywheel reloads them, and
	 * has Flywheel pick its backend again.
	 */
	@Override
	public void triggerFallback() {
		IrisInstancingPrograms.kill();
		Minecraft.m_91087_().f_91060_.m_109818_();
	}

	/** Flywheel's DrawManager.meshPool, which its debug info reads. */
	public MeshPool meshPool() {
		return meshPool;
	}

	@Override
	public void delete() {
		instancers.values().forEach(InstancedInstancer::delete);
		draws.clear();

		meshPool.delete();
		instanceTexture.delete();
		vao.delete();
		crumblingVao.delete();
		light.delete();

		super.delete();
	}
}
