/* Flywheel's GlCompat stand-in: the capabilities of a GL 4.6 driver. */
package dev.engine_room.flywheel.backend.gl;

import dev.engine_room.flywheel.backend.glsl.GlslVersion;

public final class GlCompat {
    public static final boolean SUPPORTS_INSTANCING = true;
    public static final GlslVersion MAX_GLSL_VERSION = GlslVersion.V460;
}
