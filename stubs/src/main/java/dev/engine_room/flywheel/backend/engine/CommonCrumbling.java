/* Flywheel's CommonCrumbling stand-in: the crumbling material of a drawn material. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.material.Material;
import dev.engine_room.flywheel.lib.material.*;

public final class CommonCrumbling {
    public static void applyCrumblingProperties(SimpleMaterial.Builder crumblingMaterial, Material baseMaterial) {
        crumblingMaterial.copyFrom(baseMaterial).light(LightShaders.SMOOTH_WHEN_EMBEDDED);
    }
}
