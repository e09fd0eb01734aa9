/* Stand-in for Sodium's NormalAttribute: writes a packed NormI8 normal with its pad byte as one int. */
package net.caffeinemc.mods.sodium.api.vertex.attributes.common;

import org.lwjgl.system.MemoryUtil;

public final class NormalAttribute {
    public static void set(long ptr, int normal) {
        MemoryUtil.memPutInt(ptr, normal);
    }
}
