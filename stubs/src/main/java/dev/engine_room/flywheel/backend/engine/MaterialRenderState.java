/* Flywheel's MaterialRenderState stand-in: a material's GL state, only recorded. */
package dev.engine_room.flywheel.backend.engine;

import static dev.engine_room.flywheel.backend.gl.GlObject.CALLS;

import dev.engine_room.flywheel.api.material.Material;

public final class MaterialRenderState {
    public static void setup(Material material) { CALLS.add("material"); }
    public static void reset() { CALLS.add("reset material"); }
}
