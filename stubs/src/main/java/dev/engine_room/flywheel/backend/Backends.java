/* Flywheel's Backends stand-in: instancing (off under a shader pack) and indirect (unsupported here). */
package dev.engine_room.flywheel.backend;

import dev.engine_room.flywheel.api.backend.Backend;
import dev.engine_room.flywheel.backend.engine.EngineImpl;
import dev.engine_room.flywheel.backend.engine.instancing.InstancedDrawManager;
import dev.engine_room.flywheel.lib.backend.SimpleBackend;
import dev.engine_room.flywheel.lib.util.ShadersModHelper;

import net.minecraft.resources.ResourceLocation;

public final class Backends {
    public static final Backend INSTANCING = SimpleBackend.builder()
            .engineFactory(level -> new EngineImpl(level, new InstancedDrawManager(), 256))
            .priority(500)
            .supported(() -> !ShadersModHelper.isShaderPackInUse())
            .register(new ResourceLocation("flywheel", "instancing"));
    /**
     * Never supported and with no engine factory here; Flywheel's indirect backend can run where
     * GL supports it.
     */
    public static final Backend INDIRECT = SimpleBackend.builder()
            .priority(1000)
            .supported(() -> false)
            .register(new ResourceLocation("flywheel", "indirect"));
}
