/* Stand-in for Sodium's ColorAttribute: writes a packed ABGR colour as one int. */
package net.caffeinemc.mods.sodium.api.vertex.attributes.common;

import org.lwjgl.system.MemoryUtil;

public final class ColorAttribute {
    public static void set(long ptr, int color) {
        MemoryUtil.memPutInt(ptr, color);
    }
}
