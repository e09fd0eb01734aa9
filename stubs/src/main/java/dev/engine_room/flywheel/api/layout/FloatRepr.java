/* Flywheel's FloatRepr stand-in: how a value the shader reads as float is stored, by byte size. */
package dev.engine_room.flywheel.api.layout;

public enum FloatRepr {
    BYTE(1), NORMALIZED_BYTE(1), NORMALIZED_UNSIGNED_BYTE(1), SHORT(2), UNSIGNED_SHORT(2), FLOAT(4);

    public final int byteSize;

    FloatRepr(int byteSize) { this.byteSize = byteSize; }
}
