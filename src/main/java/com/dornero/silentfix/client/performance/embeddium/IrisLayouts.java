/*
 * The fast writer's layouts for Iris' extended vertex formats, kept apart so that Iris classes
 * load only when Oculus is present. Besides the vanilla attributes, each vertex carries what Iris'
 * shaders read: the quad's mid texture coordinate, its tangent and, for entities, the ids Iris is
 * rendering now.
 */
package com.dornero.silentfix.client.performance.embeddium;

import com.mojang.blaze3d.vertex.VertexFormat;

import net.caffeinemc.mods.sodium.api.util.NormI8;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.ColorAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.LightAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.NormalAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.OverlayAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.PositionAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.TextureAttribute;
import net.irisshaders.iris.uniforms.CapturedRenderingState;
import net.irisshaders.iris.vertices.IrisVertexFormats;

import org.lwjgl.system.MemoryUtil;

/**
 * Layouts and vertex encoders for {@link IrisVertexFormats#TERRAIN} and
 * {@link IrisVertexFormats#ENTITY}.
 */
final class IrisLayouts {
    private static final VertexLayout TERRAIN = new VertexLayout(VertexLayout.IRIS_TERRAIN, IrisVertexFormats.TERRAIN);
    private static final VertexLayout ENTITY = new VertexLayout(VertexLayout.IRIS_ENTITY, IrisVertexFormats.ENTITY);

    /** The ids captured for the current write, as Iris stores them: cast to short. */
    private static short entity, blockEntity, item;

    private IrisLayouts() {}

    /**
     * The layout of an Iris format, or null for any other format.
     */
    static VertexLayout layoutOf(VertexFormat format) {
        if (format == IrisVertexFormats.TERRAIN) {
            return TERRAIN;
        }
        return format == IrisVertexFormats.ENTITY ? ENTITY : null;
    }

    /**
     * Reads the entity, block entity and item ids Iris is rendering now, for every vertex of this
     * write.
     */
    static void captureRenderingState() {
        CapturedRenderingState state = CapturedRenderingState.INSTANCE;
        entity = (short) state.getCurrentRenderedEntity();
        blockEntity = (short) state.getCurrentRenderedBlockEntity();
        item = (short) state.getCurrentRenderedItem();
    }

    /**
     * The tangent of a quad from the position and uv deltas of its first three vertices, packed as
     * four signed-normalized bytes x, y, z, w; w is the sign of bitangent . (tangent x normal), as
     * Iris packs it.
     */
    static int tangent(float nx, float ny, float nz,
            float x0, float y0, float z0, float u0, float v0,
            float x1, float y1, float z1, float u1, float v1,
            float x2, float y2, float z2, float u2, float v2) {
        float ex1 = x1 - x0, ey1 = y1 - y0, ez1 = z1 - z0;
        float ex2 = x2 - x0, ey2 = y2 - y0, ez2 = z2 - z0;
        float du1 = u1 - u0, dv1 = v1 - v0, du2 = u2 - u0, dv2 = v2 - v0;
        float det = du1 * dv2 - du2 * dv1;
        float f = det == 0 ? 1 : 1 / det;
        float tx = f * (dv2 * ex1 - dv1 * ex2), ty = f * (dv2 * ey1 - dv1 * ey2), tz = f * (dv2 * ez1 - dv1 * ez2);
        float bx = f * (du1 * ex2 - du2 * ex1), by = f * (du1 * ey2 - du2 * ey1), bz = f * (du1 * ez2 - du2 * ez1);
        float length = (float) Math.sqrt(tx * tx + ty * ty + tz * tz);
        if (length > 0) {
            tx /= length;
            ty /= length;
            tz /= length;
        }
        // Handedness: the sign of (tangent x normal) . bitangent.
        float handedness = (ty * nz - tz * ny) * bx + (tz * nx - tx * nz) * by + (tx * ny - ty * nx) * bz;
        return NormI8.pack(tx, ty, tz) | (handedness < 0 ? 0x81 : 0x7F) << 24;
    }

    /**
     * One vertex of {@link IrisVertexFormats#TERRAIN} (52 bytes) at ptr; outside a block
     * mc_Entity is -1, -1 and at_midBlock is zero.
     */
    static void writeTerrain(long ptr, float x, float y, float z, int color, float u, float v,
            float midU, float midV, int light, int normal, int tangent) {
        putCommon(ptr, x, y, z, color, u, v);
        LightAttribute.set(ptr + 24, light);
        NormalAttribute.set(ptr + 28, normal);
        MemoryUtil.memPutInt(ptr + 32, -1);
        TextureAttribute.put(ptr + 36, midU, midV);
        MemoryUtil.memPutInt(ptr + 44, tangent);
        MemoryUtil.memPutInt(ptr + 48, 0);
    }

    /**
     * One vertex of {@link IrisVertexFormats#ENTITY} (56 bytes) at ptr, with the captured ids.
     */
    static void writeEntity(long ptr, float x, float y, float z, int color, float u, float v,
            float midU, float midV, int overlay, int light, int normal, int tangent) {
        putCommon(ptr, x, y, z, color, u, v);
        OverlayAttribute.set(ptr + 24, overlay);
        LightAttribute.set(ptr + 28, light);
        NormalAttribute.set(ptr + 32, normal);
        MemoryUtil.memPutShort(ptr + 36, entity);
        MemoryUtil.memPutShort(ptr + 38, blockEntity);
        MemoryUtil.memPutShort(ptr + 40, item);
        TextureAttribute.put(ptr + 42, midU, midV);
        MemoryUtil.memPutInt(ptr + 50, tangent);
        MemoryUtil.memPutShort(ptr + 54, (short) 0);
    }

    private static void putCommon(long ptr, float x, float y, float z, int color, float u, float v) {
        PositionAttribute.put(ptr, x, y, z);
        ColorAttribute.set(ptr + 12, color);
        TextureAttribute.put(ptr + 16, u, v);
    }
}
