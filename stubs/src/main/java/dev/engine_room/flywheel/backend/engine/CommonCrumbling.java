/* Flywheel's CommonCrumbling stand-in: the crumbling material made from a drawn one. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.material.Material;
import dev.engine_room.flywheel.lib.material.*;

public final class CommonCrumbling {
    public static void applyCrumblingProperties(SimpleMaterial.Builder crumbling, Material base) {
        crumbling.light(LightShaders.SMOOTH_WHEN_EMBEDDED);
    }
}
