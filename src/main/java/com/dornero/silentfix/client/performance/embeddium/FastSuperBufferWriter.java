/*
 * Renders a template mesh's quads straight into a Sodium VertexBufferWriter without allocating per
 * vertex, as a fast path for SuperByteBuffer rendering. render guards against re-entry, tryWrite
 * checks that the consumer is a BufferBuilder with a Sodium writer and a known vertex format, and
 * write does the per-quad work. For each quad, write transforms positions and the normal, computes
 * color, diffuse shading, light and overlay, and encodes four vertices into a fixed scratch block,
 * which flush pushes once it fills. All working vectors, arrays, matrices and the light cache are
 * static and shared, so only one write can run at a time.
 */
package com.dornero.silentfix.client.performance.embeddium;

import com.dornero.silentfix.mixin.client.integration.embeddium.BufferBuilderAccessor;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.engine_room.flywheel.lib.util.ShadersModHelper;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;

import net.caffeinemc.mods.sodium.api.math.MatrixHelper;
import net.caffeinemc.mods.sodium.api.util.NormI8;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.ColorAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.LightAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.NormalAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.OverlayAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.PositionAttribute;
import net.caffeinemc.mods.sodium.api.vertex.attributes.common.TextureAttribute;
import net.caffeinemc.mods.sodium.api.vertex.buffer.VertexBufferWriter;
import net.createmod.catnip.render.SuperByteBuffer;
import net.createmod.catnip.render.TemplateMesh;
import net.createmod.ponder.mixin.client.accessor.RenderSystemAccessor;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraftforge.fml.ModList;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;

/**
 * Allocation-free replacement for the SuperByteBuffer vertex pipeline.
 * <p>
 * Computes the attribute values of each vertex and writes them through {@link VertexBufferWriter}.
 * Matrices, light directions, vectors and the per-quad buffer are all reused statics, and flushing
 * is fully synchronous via an on-stack MemoryStack frame.
 */
public final class FastSuperBufferWriter {
    /**
     * Scratch is flushed after this many vertices, 12 quads; a multiple of 4 keeps every quad
     * inside one flush.
     */
    private static final int FLUSH_VERTICES = 48; // divisible by 4
    private static final int MAX_STRIDE = 56;
    private static final int NOT_CACHED = -1;
    private static final float LEVEL_LIGHT_SCALE = 15 / 16f;

    private static final VertexLayout BLOCK = new VertexLayout(VertexLayout.BLOCK, DefaultVertexFormat.f_85811_);
    private static final VertexLayout ENTITY = new VertexLayout(VertexLayout.ENTITY, DefaultVertexFormat.f_85812_);

    private static final boolean IRIS_PRESENT = ModList.get().isLoaded("oculus");

    /**
     * 48 * 56 = 2688 bytes, 64-byte aligned; every layout written must have a stride of at most
     * MAX_STRIDE or 48 vertices would overrun this block.
     */
    private static final long SCRATCH = MemoryUtil.nmemAlignedAlloc(64, FLUSH_VERTICES * (long) MAX_STRIDE);
    /**
     * A private stack gives each writer.push call its own frame, which flush pushes and pops
     * around the call.
     */
    private static final MemoryStack STACK = MemoryStack.create();

    private static final Matrix4f MODEL = new Matrix4f();
    private static final Matrix3f NORMAL = new Matrix3f();

    private static final Vector3f LIGHT_DIR_0 = new Vector3f();
    private static final Vector3f LIGHT_DIR_1 = new Vector3f();
    private static final Vector3f LIGHT_POS = new Vector3f();
    private static final Vector3f[] POS = {new Vector3f(), new Vector3f(), new Vector3f(), new Vector3f()};
    private static final float[] U = new float[4], V = new float[4];
    private static final int[] COLOR = new int[4];
    private static final int[] LIGHT = new int[4];
    private static final int[] OVERLAY = new int[4];

    private static final SuperByteBuffer.ShiftOutput SHIFT = new SuperByteBuffer.ShiftOutput();
    /**
     * Caches packed light per packed block position within one write; missing keys return
     * NOT_CACHED.
     */
    private static final Long2IntOpenHashMap LEVEL_LIGHT = new Long2IntOpenHashMap();
    static {
        LEVEL_LIGHT.defaultReturnValue(NOT_CACHED);
    }

    /**
     * Set while a write uses the shared statics, so a nested render cannot overwrite them midway.
     */
    private static boolean busy;

    private FastSuperBufferWriter() {}

    public static boolean isBusy() {
        return busy;
    }

    /**
     * Returns false without writing when nested or when tryWrite rejects the consumer; the finally
     * block releases the flag and clears the params' object references even if writing throws.
     */
    public static boolean render(SuperBufferParams params, PoseStack input, VertexConsumer consumer) {
        if (busy) {
            return false; // nested render while a write is in progress
        }
        busy = true;
        try {
            return tryWrite(params, input, consumer);
        } finally {
            busy = false;
            params.clear();
        }
    }

    private static boolean tryWrite(SuperBufferParams params, PoseStack input, VertexConsumer consumer) {
        if (!(consumer instanceof BufferBuilder builder)) {
            return false; // only a BufferBuilder exposes its vertex format
        }
        VertexBufferWriter writer = VertexBufferWriter.tryOf(consumer);
        if (writer == null) {
            return false; // no Sodium writer for this consumer
        }
        VertexLayout layout = layoutOf(((BufferBuilderAccessor) builder).silentfix$getFormat());
        if (layout == null) {
            return false;
        }
        write(params, input, writer, layout);
        return true;
    }

    private static VertexLayout layoutOf(VertexFormat format) {
        if (format == DefaultVertexFormat.f_85811_) {
            return BLOCK;
        }
        if (format == DefaultVertexFormat.f_85812_) {
            return ENTITY;
        }
        return IRIS_PRESENT ? IrisLayouts.layoutOf(format) : null;
    }

    private static void write(SuperBufferParams params, PoseStack input, VertexBufferWriter writer, VertexLayout layout) {
        TemplateMesh template = params.template;
        int[] shadeSwaps = params.shadeSwapVertices;
        SuperByteBuffer.SpriteShiftFunc spriteShift = params.spriteShiftFunc;
        // The local pose is kept separately because lightOf transforms level-light sample points
        // by it alone, without the caller's pose.
        Matrix4f localPose = params.transforms.m_85850_().m_252922_();

        // Positions go through the caller's pose first and then the local transforms; normals get
        // the same pair of normal matrices.
        MODEL.set(input.m_85850_().m_252922_()).mul(localPose);
        NORMAL.set(input.m_85850_().m_252943_()).mul(params.transforms.m_85850_().m_252943_());

        boolean iris = layout.isIris();
        int tint = packColor(params.red, params.green, params.blue, params.alpha);
        // Diffuse shading is baked into vertex color only when neither the Iris layout, the params
        // nor an active shader pack handles it.
        boolean diffuse = !iris && !params.disableDiffuse && !ShadersModHelper.isShaderPackInUse();
        int unshadedFactor = 255;
        if (diffuse) {
            Vector3f[] lightDirections = RenderSystemAccessor.catnip$getShaderLightDirections();
            // Both directions must be set before diffuseFactor runs, including the unshaded-factor
            // call just below.
            LIGHT_DIR_0.set(lightDirections[0]).normalize();
            LIGHT_DIR_1.set(lightDirections[1]).normalize();
            if (shadeSwaps.length > 0) { // computed once per render for the constant up normal
                unshadedFactor = diffuseFactor(0, 1, 0);
            }
        }
        if (iris) {
            IrisLayouts.captureRenderingState();
        }
        if (params.useLevelLight) {
            LEVEL_LIGHT.clear();
        }

        // Shading starts on and flips at each index in shadeSwapVertices; with {8}, quads at
        // vertices 0 and 4 are shaded and later ones use the up-normal factor.
        boolean shaded = true;
        int swapIndex = 0;
        int nextSwap = shadeSwaps.length > 0 ? shadeSwaps[0] : Integer.MAX_VALUE;
        int buffered = 0;
        long cursor = SCRATCH;
        int vertexCount = template.vertexCount();
        for (int i = 0; i < vertexCount; i += 4) {
            if (i >= nextSwap) {
                shaded = !shaded;
                nextSwap = ++swapIndex < shadeSwaps.length ? shadeSwaps[swapIndex] : Integer.MAX_VALUE;
            }

            // One normal is read per quad, at its first vertex, and shared by all four vertices.
            int packedNormal = template.normal(i);
            float normalX = NormI8.unpackX(packedNormal), normalY = NormI8.unpackY(packedNormal), normalZ = NormI8.unpackZ(packedNormal);
            float nx = MatrixHelper.transformNormalX(NORMAL, normalX, normalY, normalZ);
            float ny = MatrixHelper.transformNormalY(NORMAL, normalX, normalY, normalZ);
            float nz = MatrixHelper.transformNormalZ(NORMAL, normalX, normalY, normalZ);
            int normal = NormI8.pack(nx, ny, nz);
            int factor = diffuse ? (shaded ? diffuseFactor(nx, ny, nz) : unshadedFactor) : 255;

            for (int k = 0; k < 4; k++) {
                int vertex = i + k;
                POS[k].set(template.x(vertex), template.y(vertex), template.z(vertex)).mulPosition(MODEL);
                float u = template.u(vertex);
                float v = template.v(vertex);
                if (spriteShift != null) {
                    spriteShift.shift(u, v, SHIFT);
                    u = SHIFT.u;
                    v = SHIFT.v;
                }
                U[k] = u;
                V[k] = v;
                int color = template.color(vertex);
                // A tint of -1 means every channel packed to 255, where multiplying would change
                // nothing, so it is skipped.
                if (tint != -1) {
                    color = multiplyColor(color, tint);
                }
                // Factor 255 is full brightness, so scaling is skipped; at 102, a red of 255
                // becomes 102.
                COLOR[k] = factor == 255 ? color : scaleRgb(color, factor);
                LIGHT[k] = lightOf(params, template, vertex, localPose);
                if (layout.hasOverlay()) {
                    OVERLAY[k] = params.hasCustomOverlay ? params.overlay : template.overlay(vertex);
                }
            }

            float midU = 0, midV = 0;
            int tangent = 0;
            if (iris) {
                // Iris formats need the quad's mean texture coordinate and a tangent from its
                // first three vertices.
                midU = (U[0] + U[1] + U[2] + U[3]) * 0.25f;
                midV = (V[0] + V[1] + V[2] + V[3]) * 0.25f;
                tangent = IrisLayouts.tangent(nx, ny, nz,
                        POS[0].x, POS[0].y, POS[0].z, U[0], V[0],
                        POS[1].x, POS[1].y, POS[1].z, U[1], V[1],
                        POS[2].x, POS[2].y, POS[2].z, U[2], V[2]);
            }

            for (int k = 0; k < 4; k++) {
                writeVertex(layout.kind, cursor, k, normal, tangent, midU, midV);
                cursor += layout.stride;
            }
            buffered += 4;
            // Once 48 vertices are buffered they are pushed and the cursor rewinds to the start of
            // the scratch block.
            if (buffered >= FLUSH_VERTICES) {
                flush(writer, layout, buffered);
                buffered = 0;
                cursor = SCRATCH;
            }
        }
        // Pushes the remainder; 56 vertices give one mid-loop flush of 48 and a final one of 8,
        // and 0 pushes nothing.
        flush(writer, layout, buffered);
    }

    /**
     * Encodes one vertex at ptr from the shared per-quad arrays; the byte offsets follow the
     * attribute order of each layout, and Iris layouts delegate to IrisLayouts.
     */
    private static void writeVertex(int kind, long ptr, int k, int normal, int tangent, float midU, float midV) {
        Vector3f pos = POS[k];
        switch (kind) {
            case VertexLayout.BLOCK -> {
                PositionAttribute.put(ptr, pos.x, pos.y, pos.z);
                ColorAttribute.set(ptr + 12, COLOR[k]);
                TextureAttribute.put(ptr + 16, U[k], V[k]);
                LightAttribute.set(ptr + 24, LIGHT[k]);
                NormalAttribute.set(ptr + 28, normal);
            }
            case VertexLayout.ENTITY -> {
                PositionAttribute.put(ptr, pos.x, pos.y, pos.z);
                ColorAttribute.set(ptr + 12, COLOR[k]);
                TextureAttribute.put(ptr + 16, U[k], V[k]);
                OverlayAttribute.set(ptr + 24, OVERLAY[k]);
                LightAttribute.set(ptr + 28, LIGHT[k]);
                NormalAttribute.set(ptr + 32, normal);
            }
            case VertexLayout.IRIS_TERRAIN -> IrisLayouts.writeTerrain(ptr,
                    pos.x, pos.y, pos.z, COLOR[k], U[k], V[k], midU, midV, LIGHT[k], normal, tangent);
            // Every kind not matched above, which among the defined kinds is IRIS_ENTITY, takes
            // the entity path.
            default -> IrisLayouts.writeEntity(ptr,
                    pos.x, pos.y, pos.z, COLOR[k], U[k], V[k], midU, midV, OVERLAY[k], LIGHT[k], normal, tangent);
        }
    }

    private static void flush(VertexBufferWriter writer, VertexLayout layout, int vertices) {
        if (vertices == 0) {
            return;
        }
        STACK.push();
        try {
            writer.push(STACK, SCRATCH, vertices, layout.description);
        } finally {
            STACK.pop();
        }
    }

    /**
     * The result is the brightest of the template light, the custom packed light if set, and the
     * level light sampled near the vertex.
     */
    private static int lightOf(SuperBufferParams params, TemplateMesh template, int vertex, Matrix4f localPose) {
        int light = template.light(vertex);
        if (params.hasCustomLight) {
            light = SuperByteBuffer.maxLight(light, params.packedLight);
        }
        if (params.useLevelLight) {
            // Pulls the sample point toward the block center by 15/16; x = 0 maps to 0.03125 and x
            // = 1 to 0.96875, so corner vertices sample inside the block.
            LIGHT_POS.set(
                    (template.x(vertex) - .5f) * LEVEL_LIGHT_SCALE + .5f,
                    (template.y(vertex) - .5f) * LEVEL_LIGHT_SCALE + .5f,
                    (template.z(vertex) - .5f) * LEVEL_LIGHT_SCALE + .5f
            ).mulPosition(localPose);
            if (params.lightTransform != null) {
                LIGHT_POS.mulPosition(params.lightTransform);
            }
            light = SuperByteBuffer.maxLight(light, levelLight(params.levelWithLight, LIGHT_POS));
        }
        return light;
    }

    /**
     * Converts the point to a block position and looks up its light once per write; a miss asks
     * LevelRenderer and caches the result.
     */
    private static int levelLight(BlockAndTintGetter level, Vector3f pos) {
        BlockPos blockPos = BlockPos.m_274561_(pos.x, pos.y, pos.z);
        long key = blockPos.m_121878_();
        int light = LEVEL_LIGHT.get(key);
        if (light == NOT_CACHED) {
            light = LevelRenderer.m_109541_(level, blockPos);
            LEVEL_LIGHT.put(key, light);
        }
        return light;
    }

    /** Diffuse factor from both light directions: value = 255 * min(1, 0.4 + (L1 + L2) * 0.6). */
    private static int diffuseFactor(float nx, float ny, float nz) {
        float light0 = Math.max(0, LIGHT_DIR_0.dot(nx, ny, nz));
        float light1 = Math.max(0, LIGHT_DIR_1.dot(nx, ny, nz));
        // With no light facing the normal, the factor is 0.4 * 255 = 102; a sum of 1 or more
        // clamps to 255.
        return (int) (255.0f * Math.min(1, (light0 + light1) * 0.6f + 0.4f));
    }

    /**
     * Packs red into the low byte and alpha into the high byte; all four at 1.0 give 0xFFFFFFFF,
     * that is -1.
     */
    private static int packColor(float red, float green, float blue, float alpha) {
        return channel(alpha) << 24 | channel(blue) << 16 | channel(green) << 8 | channel(red);
    }

    private static int channel(float value) {
        // Rounds and clamps to 0..255; 0.5 gives 128 and values above 1 give 255.
        return Math.min(255, Math.max(0, (int) (value * 255.0f + 0.5f)));
    }

    private static int multiplyColor(int color, int tint) {
        // Adding 255 before shifting by 8 keeps 255 * 255 at 255 and maps 128 * 255 to 128,
        // approximating division by 255.
        int r = ((color & 255) * (tint & 255) + 255) >>> 8;
        int g = ((color >>> 8 & 255) * (tint >>> 8 & 255) + 255) >>> 8;
        int b = ((color >>> 16 & 255) * (tint >>> 16 & 255) + 255) >>> 8;
        int a = ((color >>> 24 & 255) * (tint >>> 24 & 255) + 255) >>> 8;
        return a << 24 | b << 16 | g << 8 | r;
    }

    /**
     * Scales only red, green and blue by factor / 255 with the same rounding, and keeps alpha as
     * is.
     */
    private static int scaleRgb(int color, int factor) {
        int r = ((color & 255) * factor + 255) >>> 8;
        int g = ((color >>> 8 & 255) * factor + 255) >>> 8;
        int b = ((color >>> 16 & 255) * factor + 255) >>> 8;
        return color & 0xFF000000 | b << 16 | g << 8 | r;
    }

}
