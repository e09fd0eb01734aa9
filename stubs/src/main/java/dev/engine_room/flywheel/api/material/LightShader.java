/* Flywheel's LightShader stand-in: the fragment source defining flw_shaderLight(). */
package dev.engine_room.flywheel.api.material;

import net.minecraft.resources.ResourceLocation;

public interface LightShader {
    ResourceLocation source();
}
