/*
 * Registers a Flywheel backend at priority 2000 that is offered only when
 * ShaderInstancing.isBackendSupported holds. Each engine it builds draws meshes through
 * IrisInstancedDrawManager using the loaded shader-pack programs, with a max origin distance of
 * 256.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.backend.Backends;
import dev.engine_room.flywheel.backend.engine.EngineImpl;
import dev.engine_room.flywheel.lib.backend.SimpleBackend;

import net.minecraft.resources.ResourceLocation;

public final class IrisInstancingBackend {
	private static final int PRIORITY = 2000;
	private static final int MAX_ORIGIN_DISTANCE = 256;

	private IrisInstancingBackend() {
	}

	public static void register() {
		SimpleBackend.builder()
				.engineFactory(level -> {
					IrisInstancingPrograms programs = IrisInstancingPrograms.get();
					// A null program set means the programs are unavailable, so this level gets
					// Flywheel's stock instancing engine instead of failing.
					if (programs == null) {
						return Backends.INSTANCING.createEngine(level);
					}
					return new EngineImpl(level, new IrisInstancedDrawManager(programs), MAX_ORIGIN_DISTANCE);
				})
				.priority(PRIORITY)
				.supported(ShaderInstancing::isBackendSupported)
				.register(new ResourceLocation("silentfix", "iris_instancing"));
	}
}
