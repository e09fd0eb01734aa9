/* Flywheel's TextureBinder stand-in: binding textures is GL, only recorded. */
package dev.engine_room.flywheel.backend.engine;

import static dev.engine_room.flywheel.backend.gl.GlObject.CALLS;

import net.minecraft.resources.ResourceLocation;

public final class TextureBinder {
    public static void bind(ResourceLocation texture) { CALLS.add("" + texture); }
    public static void bindLightAndOverlay() { CALLS.add("textures"); }
    public static void resetLightAndOverlay() { CALLS.add("reset textures"); }
}
