/* Stand-in for Sodium's VertexFormatRegistry: describes each VertexFormat once and hands back the same description. */
package net.caffeinemc.mods.sodium.api.vertex.format;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.*;

public final class VertexFormatRegistry {
    private static final VertexFormatRegistry INSTANCE = new VertexFormatRegistry();
    private final Map<VertexFormat, VertexFormatDescription> descriptions = new IdentityHashMap<>();

    public static VertexFormatRegistry instance() {
        return INSTANCE;
    }

    public synchronized VertexFormatDescription get(VertexFormat format) {
        return descriptions.computeIfAbsent(format, f -> new VertexFormatDescription(f.m_86020_()));
    }
}
