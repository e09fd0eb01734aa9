/* Flywheel's InstancedDrawManager stand-in (stock instancing): its drawing is GL, so it draws nothing here; the material uniform is recorded. */
package dev.engine_room.flywheel.backend.engine.instancing;

import dev.engine_room.flywheel.api.backend.Engine;
import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.material.Material;
import dev.engine_room.flywheel.backend.engine.*;
import dev.engine_room.flywheel.backend.gl.shader.GlProgram;

import java.util.List;

public class InstancedDrawManager extends DrawManager<InstancedInstancer<?>> {
    public void renderCrumbling(List<Engine.CrumblingBlock> crumblingBlocks) { }

    protected <I extends Instance> InstancedInstancer<I> create(InstancerKey<I> key) {
        return new InstancedInstancer<>(key);
    }

    /**
     * This does nothing here, so instancers get no draws; Flywheel's initializes the instancer and
     * adds one draw per mesh of the model.
     */
    protected <I extends Instance> void initialize(InstancerKey<I> key, InstancedInstancer<?> instancer) { }
    public void triggerFallback() { }

    public static void uploadMaterialUniform(GlProgram program, Material material) { GlProgram.CALLS.add("_flw_packedMaterial"); }
}
