/* Stand-in for Sodium's LightAttribute: writes a packed light (block low short, sky high) as one int. */
package net.caffeinemc.mods.sodium.api.vertex.attributes.common;

import org.lwjgl.system.MemoryUtil;

public final class LightAttribute {
    public static void set(long ptr, int light) {
        MemoryUtil.memPutInt(ptr, light);
    }
}
