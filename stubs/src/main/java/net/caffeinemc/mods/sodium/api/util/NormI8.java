/* Stand-in for Sodium's NormI8: packs a normal as three signed bytes (x low) scaled by 127, and unpacks them. */
package net.caffeinemc.mods.sodium.api.util;

public final class NormI8 {
    public static int pack(float x, float y, float z) {
        return encode(x) | encode(y) << 8 | encode(z) << 16;
    }

    private static int encode(float c) {
        return (int) (Math.max(-1, Math.min(1, c)) * 127) & 255;
    }

    public static float unpackX(int norm) {
        return (byte) norm / 127f;
    }

    public static float unpackY(int norm) {
        return (byte) (norm >> 8) / 127f;
    }

    public static float unpackZ(int norm) {
        return (byte) (norm >> 16) / 127f;
    }
}
