/*
 * Pairs each vertex format the fast writer can emit with a kind code, its per-vertex byte step and
 * its Sodium format description, looked up once at construction. The writer's switch and its flags
 * all rely on these kind codes.
 */
package com.dornero.silentfix.client.performance.embeddium;

import com.mojang.blaze3d.vertex.VertexFormat;

import net.caffeinemc.mods.sodium.api.vertex.format.VertexFormatDescription;
import net.caffeinemc.mods.sodium.api.vertex.format.VertexFormatRegistry;

/**
 * One entry per {@link VertexFormat} the fast writer can emit, holding its kind, stride and
 * Sodium format description.
 */
final class VertexLayout {
    static final int BLOCK = 0;
    static final int ENTITY = 1;
    /**
     * Iris kinds must stay numbered after BLOCK and ENTITY, because isIris tests kind >=
     * IRIS_TERRAIN.
     */
    static final int IRIS_TERRAIN = 2;
    static final int IRIS_ENTITY = 3;

    final int kind;
    final int stride;
    final VertexFormatDescription description;

    VertexLayout(int kind, VertexFormat format) {
        this.kind = kind;
        // Used by the writer as the byte step between vertices in its scratch block.
        this.stride = format.m_86020_();
        this.description = VertexFormatRegistry.instance().get(format);
    }

    boolean isIris() {
        return kind >= IRIS_TERRAIN;
    }

    boolean hasOverlay() {
        // Only the entity kinds carry an overlay attribute, so the writer fills OVERLAY only for
        // these.
        return kind == ENTITY || kind == IRIS_ENTITY;
    }
}
