/* Stand-in for Sodium's OverlayAttribute: writes a packed overlay (u low short, v high) as one int. */
package net.caffeinemc.mods.sodium.api.vertex.attributes.common;

import org.lwjgl.system.MemoryUtil;

public final class OverlayAttribute {
    public static void set(long ptr, int overlay) {
        MemoryUtil.memPutInt(ptr, overlay);
    }
}
