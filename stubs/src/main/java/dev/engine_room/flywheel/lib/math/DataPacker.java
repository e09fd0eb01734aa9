/* Flywheel's DataPacker stand-in: floats to normalized bytes and back. */
package dev.engine_room.flywheel.lib.math;

public final class DataPacker {
    public static byte packNormU8(float f) { return (byte) (int) (Math.min(Math.max(f, 0), 1) * 255); }
    public static float unpackNormU8(byte b) { return Byte.toUnsignedInt(b) / 255f; }
    public static byte packNormI8(float f) { return (byte) (Math.min(Math.max(f, -1), 1) * 127); }
    public static float unpackNormI8(byte b) { return b / 127f; }
}
