/*
 * Renders Create's super buffers through ShadeSeparatingSuperByteBufferMixin and reads back the
 * builder: vertices FastSuperBufferWriter pushed, or those Create's renderInto wrote.
 */
package com.dornero.silentfix.client.performance.embeddium;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.electronwill.nightconfig.core.CommentedConfig;
import com.mojang.blaze3d.vertex.*;

import dev.engine_room.flywheel.lib.util.ShadersModHelper;

import java.nio.ByteBuffer;
import java.util.*;

import net.caffeinemc.mods.sodium.api.util.NormI8;
import net.caffeinemc.mods.sodium.api.vertex.format.VertexFormatDescription;
import net.createmod.catnip.render.*;
import net.irisshaders.iris.uniforms.CapturedRenderingState;
import net.irisshaders.iris.vertices.IrisVertexFormats;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;
import org.lwjgl.system.MemoryStack;

/**
 * Renders quads from small template meshes and checks the exact bytes, push sizes and fallbacks.
 */
class FastSuperBufferWriterTest {
    /**
     * LIGHT packs block light 5 into bits 4 to 7 and sky light 10 into bits 20 to 23, giving
     * 0xA00050. UP and EAST are packed normals for +y and +x.
     */
    private static final int LIGHT = 10 << 20 | 5 << 4, UP = NormI8.pack(0, 1, 0), EAST = NormI8.pack(1, 0, 0);
    /**
     * BLOCK vertices are read at a 32-byte stride in the tests below.
     */
    private static final VertexFormat BLOCK = DefaultVertexFormat.f_85811_;
    private final CommentedConfig config = CommentedConfig.inMemory();

    /**
     * Records the vertex count of each push and runs onPush before delegating, so a test can
     * render again from inside a push.
     */
    static class Recorder extends BufferBuilder {
        final List<Integer> pushes = new ArrayList<>();
        Runnable onPush = () -> { };

        Recorder(VertexFormat format) {
            super(64);
            // The mode and format are set through m_166779_ before any vertex is written.
            m_166779_(VertexFormat.Mode.QUADS, format);
        }

        @Override
        public void push(MemoryStack stack, long ptr, int count, VertexFormatDescription format) {
            pushes.add(count);
            onPush.run();
            super.push(stack, ptr, count, format);
        }
    }

    /**
     * Each value is one case in which the fast writer must leave rendering to Create's renderInto.
     */
    enum Fallback { PLAIN_CONSUMER, UNKNOWN_FORMAT, SETTING_OFF, EMPTY }

    @BeforeEach
    void setUp() {
        SilentFixClientConfig.SPEC.setConfig(config);
        // Each test starts with fastSuperBuffers on, in its own config.
        config.set(List.of("embeddium", "fastSuperBuffers"), true);
    }

    /** Unit quads at y = 0, 1...: vertex i at (u, quad, v), uv (u, v). */
    private static TemplateMesh mesh(int color, int... normals) {
        TemplateMesh mesh = new TemplateMesh(normals.length * 4);
        for (int i = 0; i < normals.length * 4; i++) {
            // Gives corners u, v of (0,0), (0,1), (1,1), (1,0) for i & 3 = 0 to 3, and i >> 2 is
            // the quad index, used as y. Each vertex uses overlay 0x20001 and LIGHT.
            int u = (i & 3) >> 1, v = (i + 1) >> 1 & 1;
            mesh.vertex(u, i >> 2, v, color, u, v, 0x20001, LIGHT, normals[i >> 2]);
        }
        return mesh;
    }

    private static ShadeSeparatingSuperByteBuffer buffer(int... normals) {
        // The empty array means no shade swaps; diffuseShadesSideQuadsBetweenShadeSwaps passes {4,
        // 8}.
        return new ShadeSeparatingSuperByteBuffer(mesh(-1, normals), new int[0]);
    }

    private static ByteBuffer render(ShadeSeparatingSuperByteBuffer buffer, Recorder builder) {
        buffer.renderInto(new PoseStack(), builder);
        // Renders with a fresh PoseStack and returns the bytes read through
        // m_231175_().m_231196_().
        return builder.m_231175_().m_231196_();
    }

    /**
     * Reads values from absolute offsets: 'f' reads a float, 's' a short (2 bytes), and anything
     * else an int (4 bytes). For example, "fffiffii" covers one 32-byte BLOCK vertex.
     */
    private static List<Object> read(ByteBuffer b, int at, String types) {
        List<Object> values = new ArrayList<>();
        for (char type : types.toCharArray()) {
            values.add(type == 'f' ? (Object) b.getFloat(at) : type == 's' ? b.getShort(at) : b.getInt(at));
            at += type == 's' ? 2 : 4;
        }
        return values;
    }

    @Test
    void writesBlockQuads() {
        var input = new PoseStack();
        input.m_85837_(0, 2, 0);
        input.m_85841_(-1, 1, 1);
        var builder = new Recorder(BLOCK);
        // x becomes -1 - u: the buffer's translate(1, 0, 0) gives u + 1, and the pose set up with
        // (0, 2, 0) and (-1, 1, 1) mirrors it. y becomes quad + 2, and the mirror turns the EAST
        // normal into (-1, 0, 0).
        buffer(UP, EAST).color(1, .5f, 1, 1).translate(1, 0, 0).renderInto(input, builder);
        var b = builder.m_231175_().m_231196_();
        // All 8 vertices arrive in a single push.
        assertEquals(List.of(8), builder.pushes);
        for (int i = 0; i < 8; i++) {
            int u = (i & 3) >> 1, v = (i + 1) >> 1 & 1, quad = i >> 2;
            // Quad 1 faces sideways, so its tinted colour is scaled by 126/255: 0xFF becomes 0x7E
            // and 0x80 becomes 0x3F. The up-facing quad 0 keeps 0xFFFF80FF.
            assertEquals(List.of(-1f - u, quad + 2f, (float) v, quad == 0 ? 0xFFFF80FF : 0xFF7E3F7E, (float) u,
                    (float) v, LIGHT, quad == 0 ? UP : NormI8.pack(-1, 0, 0)), read(b, i * 32, "fffiffii"));
        }
    }

    @Test
    void entityFormatAddsOverlay() {
        var b = render(buffer(UP, UP).overlay(0x70003), new Recorder(DefaultVertexFormat.f_85812_));
        // In this 36-byte format, overlay, light and normal sit at byte 24 of each of the 8
        // vertices.
        for (int at = 24; at < 8 * 36; at += 36) {
            assertEquals(List.of(0x70003, LIGHT, UP), read(b, at, "iii"));
        }
    }

    @Test
    void irisFormatsCarryMidTexCoordTangentAndIds() {
        var state = CapturedRenderingState.INSTANCE;
        state.setCurrentEntity(5);
        state.setCurrentBlockEntity(6);
        // 70000 does not fit in a short and appears below as 4464 (70000 - 65536). The finally
        // block restores -1, 0 and -1.
        state.setCurrentRenderedItem(70000);
        try {
            var t = render(buffer(UP), new Recorder(IrisVertexFormats.TERRAIN));
            var e = render(buffer(UP), new Recorder(IrisVertexFormats.ENTITY));
            // Tangent +x, w 1: the bitangent +z is tangent x up normal.
            for (int i = 0; i < 4; i++) {
                // A TERRAIN vertex is 52 bytes wide. The mid texture coordinate 0.5, 0.5 is the
                // centre of the quad's uv range 0 to 1.
                assertEquals(List.of(-1, .5f, .5f, 0x7F00007F, 0), read(t, i * 52 + 32, "iffii"));
                // An ENTITY vertex is 56 bytes wide: overlay, light and normal, then the shorts 5,
                // 6 and 4464, then the mid texture coordinate and the tangent.
                assertEquals(List.of(0x20001, LIGHT, UP, 5, 6, 4464, .5f, .5f, 0x7F00007F),
                        read(e, i * 56 + 24, "iiisssffi"));
            }
        } finally {
            state.setCurrentEntity(-1);
            state.setCurrentBlockEntity(0);
            state.setCurrentRenderedItem(-1);
        }
    }

    @ParameterizedTest
    @EnumSource
    void fallsBackToCreatesRenderInto(Fallback fallback) {
        config.set(List.of("embeddium", "fastSuperBuffers"), fallback != Fallback.SETTING_OFF);
        // UNKNOWN_FORMAT renders into a builder whose format is neither BLOCK nor the other
        // formats tested.
        var builder = new Recorder(fallback == Fallback.UNKNOWN_FORMAT ? new VertexFormat("P", 12, "Position") : BLOCK);
        (fallback == Fallback.EMPTY ? buffer() : buffer(UP, UP))
                .renderInto(new PoseStack(), fallback == Fallback.PLAIN_CONSUMER ? builder::m_5954_ : builder);
        // No fallback pushes anything. The value read through m_231198_().f_85734_() is 8, showing
        // Create's renderInto still wrote the two quads, or 0 for the empty buffer. PLAIN_CONSUMER
        // passes builder::m_5954_, so the consumer is not the builder itself.
        assertEquals(List.of(), builder.pushes);
        assertEquals(fallback == Fallback.EMPTY ? 0 : 8, builder.m_231175_().m_231198_().f_85734_());
    }

    @ParameterizedTest
    @CsvSource({"1, 1, 1, 1, 0x80402010, 0x80402010", "0.5, 1, 1, 1, -1, 0xFFFFFF80",
        "2, -1, 1, 0.5, 0x80808080, 0x40800080"})
    void tintMultipliesTemplateColour(float r, float g, float b, float a, long color, long expected) {
        // The tint factors are clamped to 0 to 1 before multiplying. In row 3, r 2 keeps 0x80, g
        // -1 gives 0x00 and a 0.5 gives 0x40, making 0x40800080. In row 2, r 0.5 turns the lowest
        // byte 0xFF into 0x80. disableDiffuse keeps shading out of the colour.
        var buffer = new ShadeSeparatingSuperByteBuffer(mesh((int) color, EAST), new int[0]).color(r, g, b, a);
        assertEquals((int) expected, render(buffer.disableDiffuse(), new Recorder(BLOCK)).getInt(12));
    }

    /** Level light directions: side quads shade to 126, unshaded ones take the up factor 255. */
    @ParameterizedTest
    @CsvSource({"false, false, 126", "true, false, 255", "false, true, 255"})
    void diffuseShadesSideQuadsBetweenShadeSwaps(boolean disableDiffuse, boolean shaderPack, int shaded) {
        // Three EAST quads with swaps at vertices 4 and 8, so only the middle quad, vertices 4 to
        // 7, skips shading.
        var buffer = new ShadeSeparatingSuperByteBuffer(mesh(-1, EAST, EAST, EAST), new int[] {4, 8});
        ShadersModHelper.setShaderPackInUseForTests(shaderPack);
        try {
            var b = render(disableDiffuse ? buffer.disableDiffuse() : buffer, new Recorder(BLOCK));
            // Offsets 12, 140 and 268 are the colour of vertices 0, 4 and 8, 128 bytes apart per
            // quad; & 255 takes the lowest byte.
            assertEquals(List.of(shaded, 255, shaded), List.of(b.get(12) & 255, b.get(140) & 255, b.get(268) & 255));
        } finally {
            ShadersModHelper.setShaderPackInUseForTests(false);
        }
    }

    @ParameterizedTest
    @CsvSource({"0, 0, 0xA00050", "8, 0, 0xA00080", "0, 12, 0xA000C0"})
    void lightTakesTheBrighterOfTemplateCustomAndLevel(int custom, int levelLight, int expected) {
        var level = new Level(true);
        level.setBrightness(LightLayer.BLOCK, new BlockPos(2, 5, 0), levelLight);
        // custom << 4 sets block light. The brighter value wins: template 5 gives 0xA00050, custom
        // 8 gives 0x80, and level 12 at block (2, 5, 0) gives 0xC0, while sky light stays 10. The
        // translate(2, 0, 0) and the matrix's (0, 5, 0) put the quad at that block.
        var b = render(buffer(UP).translate(2, 0, 0).light(custom << 4)
                .useLevelLight(level, new Matrix4f().translation(0, 5, 0)), new Recorder(BLOCK));
        // Byte 24 of each of the 4 vertices holds the light.
        for (int at = 24; at < 4 * 32; at += 32) {
            assertEquals(expected, b.getInt(at));
        }
    }

    @Test
    void flushesEveryTwelveQuads() {
        var builder = new Recorder(BLOCK);
        // Thirteen zero normals give 13 quads, or 52 vertices, pushed as 48 (12 quads) and then 4.
        var b = render(buffer(new int[13]), builder);
        assertEquals(List.of(48, 4), builder.pushes);
        // Vertex 47 is in quad 11 and vertex 51 in quad 12, so the y floats at byte 4 show the
        // second push continues in order.
        assertEquals(List.of(11f, 12f), List.of(b.getFloat(47 * 32 + 4), b.getFloat(51 * 32 + 4)));
    }

    @Test
    void nestedRenderFallsBackToCreate() {
        Recorder outer = new Recorder(BLOCK), inner = new Recorder(BLOCK);
        // outer's push starts a render into inner. inner gets no push yet still holds 4 vertices,
        // so the nested render went through Create's path.
        outer.onPush = () -> render(buffer(UP), inner);
        render(buffer(UP), outer);
        assertEquals(List.of(List.of(4), List.of(), 4),
                List.of(outer.pushes, inner.pushes, inner.m_231175_().m_231198_().f_85734_()));
    }
}
