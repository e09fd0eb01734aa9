/* Flywheel's Samplers stand-in: texture units of Flywheel's programs. */
package dev.engine_room.flywheel.backend;

import dev.engine_room.flywheel.backend.gl.GlTextureUnit;

public final class Samplers {
    /**
     * Flywheel also assigns units T0 to T2, absent here.
     */
    public static final GlTextureUnit CRUMBLING = GlTextureUnit.T3;
    public static final GlTextureUnit INSTANCE_BUFFER = GlTextureUnit.T4;
    public static final GlTextureUnit LIGHT_LUT = GlTextureUnit.T5;
    public static final GlTextureUnit LIGHT_SECTIONS = GlTextureUnit.T6;
}
