/* Flywheel's FloatRepr stand-in: how a value the shader reads as float is stored. */
package dev.engine_room.flywheel.api.layout;

import dev.engine_room.flywheel.backend.gl.GlNumericType;

public enum FloatRepr {
    BYTE(GlNumericType.BYTE, false), NORMALIZED_BYTE(GlNumericType.BYTE, true),
    NORMALIZED_UNSIGNED_BYTE(GlNumericType.UBYTE, true), SHORT(GlNumericType.SHORT, false),
    UNSIGNED_SHORT(GlNumericType.USHORT, false), FLOAT(GlNumericType.FLOAT, false);

    public final GlNumericType type;
    public final boolean normalized;

    FloatRepr(GlNumericType type, boolean normalized) {
        this.type = type;
        this.normalized = normalized;
    }
}
