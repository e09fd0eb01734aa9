/*
 * Flywheel's instancing draw manager made for shader packs. Its meshes live in one IrisMeshPool, so
 * they keep Iris' extended vertex data, bound once to its vertex array. Each draw is made with the
 * IrisProgram that IrisInstancingPrograms gives for the draw's instance type, its environment's
 * context, its material's light and the current pass; the program is bound before the draw and
 * cleared after it. A shader failure kills the Iris programs.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.api.backend.Engine;
import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visualization.VisualType;
import dev.engine_room.flywheel.backend.Samplers;
import dev.engine_room.flywheel.backend.engine.DrawManager;
import dev.engine_room.flywheel.backend.engine.GroupKey;
import dev.engine_room.flywheel.backend.engine.InstancerKey;
import dev.engine_room.flywheel.backend.engine.LightStorage;
import dev.engine_room.flywheel.backend.engine.embed.EnvironmentStorage;
import dev.engine_room.flywheel.backend.engine.instancing.InstancedDraw;
import dev.engine_room.flywheel.backend.engine.instancing.InstancedInstancer;
import dev.engine_room.flywheel.backend.gl.TextureBuffer;
import dev.engine_room.flywheel.backend.gl.array.GlVertexArray;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class IrisInstancedDrawManager extends DrawManager<InstancedInstancer<?>> {
	/**
	 * The draws of each visual type, in the order their instancers were initialized.
	 */
	private final Map<VisualType, List<InstancedDraw>> stages = new EnumMap<>(VisualType.class);
	private final IrisInstancingPrograms programs;
	private final IrisMeshPool meshPool = new IrisMeshPool();
	private final GlVertexArray vao = GlVertexArray.create();
	private final TextureBuffer instanceTexture = new TextureBuffer();

	public IrisInstancedDrawManager(IrisInstancingPrograms programs) {
		this.programs = programs;
		meshPool.bind(vao);
	}

	/**
	 * Initializes new instancers, then deletes those left without instances, so that their
	 * meshes leave the pool, uploads the instances of the others and uploads the pool.
	 */
	@Override
	public void flush(LightStorage lightStorage, EnvironmentStorage environmentStorage) {
		super.flush(lightStorage, environmentStorage);

		instancers.values().removeIf(instancer -> {
			if (instancer.instanceCount() > 0) {
				instancer.updateBuffer();
				return false;
			}
			instancer.delete();
			return true;
		});
		stages.values().forEach(draws -> draws.removeIf(InstancedDraw::deleted));

		meshPool.flush();
	}

	/**
	 * Draws the visual type's instances. The shadow flag is read once, since the whole stage is
	 * drawn in one pass.
	 */
	@Override
	public void render(VisualType visualType) {
		List<InstancedDraw> draws = stages.get(visualType);
		if (draws == null || draws.isEmpty()) {
			return;
		}

		boolean shadow = ShaderInstancing.isRenderingShadow();
		vao.bindForDraw();
		for (InstancedDraw draw : draws) {
			var environment = draw.groupKey.environment();
			IrisProgram program = programs.get(draw.groupKey.instanceType(), environment.contextShader(),
					draw.material().light(), shadow);
			program.bind();
			environment.setupDraw(program);
			Samplers.INSTANCE_BUFFER.makeActive();
			draw.render(instanceTexture);
			program.clear();
		}
	}

	/**
	 * The Iris programs have no crumbling variant, so block-breaking overlays are not drawn on
	 * instanced visuals.
	 */
	@Override
	public void renderCrumbling(List<Engine.CrumblingBlock> crumblingBlocks) {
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

		List<InstancedDraw> draws = stages.computeIfAbsent(key.visualType(), type -> new ArrayList<>());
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
	 * Drops the Iris programs, which turns the backend unsupported until Flywheel reloads them.
	 */
	@Override
	public void triggerFallback() {
		IrisInstancingPrograms.kill();
	}

	@Override
	public void delete() {
		instancers.values().forEach(InstancedInstancer::delete);
		stages.clear();

		meshPool.delete();
		instanceTexture.delete();
		vao.delete();

		super.delete();
	}
}
