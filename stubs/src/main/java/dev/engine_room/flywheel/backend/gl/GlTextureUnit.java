/* Flywheel's GlTextureUnit stand-in: texture units by number; makeActive is GL, none here. */
package dev.engine_room.flywheel.backend.gl;

public enum GlTextureUnit {
    T0, T1, T2, T3, T4, T5, T6;

    public final int number = ordinal();

    public void makeActive() { }
}
