/* Stand-in for Sodium's TextureAttribute: writes a u, v float pair at a native address. */
package net.caffeinemc.mods.sodium.api.vertex.attributes.common;

import org.lwjgl.system.MemoryUtil;

public final class TextureAttribute {
    public static void put(long ptr, float u, float v) {
        MemoryUtil.memPutFloat(ptr, u);
        MemoryUtil.memPutFloat(ptr + 4, v);
    }
}
