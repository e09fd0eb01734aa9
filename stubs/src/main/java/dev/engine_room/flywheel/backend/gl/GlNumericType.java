/* Flywheel's GlNumericType stand-in: GL component types by byte width. */
package dev.engine_room.flywheel.backend.gl;

public enum GlNumericType {
    FLOAT(4), UBYTE(1), BYTE(1), USHORT(2), SHORT(2);

    public final int byteWidth;

    GlNumericType(int byteWidth) { this.byteWidth = byteWidth; }
}
