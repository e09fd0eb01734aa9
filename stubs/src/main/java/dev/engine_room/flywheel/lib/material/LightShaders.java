/* Flywheel's LightShaders stand-in: the stock light shaders. */
package dev.engine_room.flywheel.lib.material;

import dev.engine_room.flywheel.api.material.LightShader;

import net.minecraft.resources.ResourceLocation;

public final class LightShaders {
    public static final LightShader SMOOTH_WHEN_EMBEDDED = of("smooth_when_embedded");
    public static final LightShader SMOOTH = of("smooth");
    public static final LightShader FLAT = of("flat");

    private static LightShader of(String name) {
        ResourceLocation source = new ResourceLocation("flywheel", "light/" + name + ".glsl");
        return () -> source;
    }
}
