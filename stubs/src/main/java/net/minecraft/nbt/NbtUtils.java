/*
 * Stand-in for Minecraft's NbtUtils: UUIDs stored as four ints, most significant first.
 */
package net.minecraft.nbt;

import java.util.UUID;

public final class NbtUtils {
    public static UUID m_129233_(Tag tag) {
        // One message covers a wrong tag type and a wrong length; Minecraft reports them
        // separately.
        if (!(tag instanceof IntArrayTag array) || array.m_128648_().length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4");
        }
        int[] a = array.m_128648_();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public static IntArrayTag m_129226_(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }
}
