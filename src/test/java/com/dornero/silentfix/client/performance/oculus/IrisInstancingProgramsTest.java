/*
 * The shader-pack programs as Flywheel's reload and Iris' pipeline drive them.
 */
package com.dornero.silentfix.client.performance.oculus;

import static org.junit.jupiter.api.Assertions.*;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.layout.*;
import dev.engine_room.flywheel.backend.compile.*;
import dev.engine_room.flywheel.backend.compile.core.ShaderException;
import dev.engine_room.flywheel.backend.gl.GlObject;
import dev.engine_room.flywheel.backend.gl.shader.*;
import dev.engine_room.flywheel.backend.glsl.*;
import dev.engine_room.flywheel.lib.material.LightShaders;

import java.util.*;
import java.util.stream.Stream;

import net.irisshaders.iris.Iris;
import net.irisshaders.iris.gl.blending.BlendModeOverride;
import net.irisshaders.iris.pipeline.IrisRenderingPipeline;
import net.irisshaders.iris.pipeline.programs.ExtendedShader;
import net.irisshaders.iris.shaderpack.programs.ProgramSet;
import net.irisshaders.iris.shaderpack.properties.ShaderProperties;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

/**
 * Before each test the program set is reloaded with one counting component; after each test the
 * pipeline and programs are torn down.
 */
class IrisInstancingProgramsTest {
    /**
     * The same instance goes into every ProgramSet, so the linker test can check by identity that
     * it reaches the built program source.
     */
    private static final ShaderProperties PROPERTIES = ShaderProperties.empty();
    /**
     * Shared with the draw manager tests through a static import; its layout is a single
     * three-float vector.
     */
    static final InstanceType<Instance> TYPE = new InstanceType<>() {
        public Instance create(InstanceHandle handle) {
            return () -> handle;
        }

        public Layout layout() {
            return LayoutBuilder.create().vector("offset", FloatRepr.FLOAT, 3).build();
        }

        public ResourceLocation vertexShader() {
            return new ResourceLocation("silentfix:test/instance.vert");
        }
    };
    /**
     * Each fragment source is just its program's name and each vertex source carries the name as a
     * comment, so a test can tell which pack program was picked; only the shadow program has a
     * geometry stage.
     */
    static final Map<String, String> PACK = Map.of("shadow.vsh", vsh("shadow"), "shadow.fsh", "shadow", "shadow.gsh", "gsh",
            "gbuffers_terrain.vsh", vsh("gbuffers_terrain"), "gbuffers_terrain.fsh", "gbuffers_terrain",
            "gbuffers_block.vsh", vsh("gbuffers_block"), "gbuffers_block.fsh", "gbuffers_block");

    @BeforeEach
    void load() {
        IrisInstancingPrograms.reload(new ShaderSources(null), List.of(new Part("counter", List.of())));
    }

    @AfterEach
    void reset() {
        Iris.getPipelineManager().destroyPipeline();
        IrisInstancingPrograms.kill();
    }

    /**
     * Part.sources counts source() calls, so the expected text names the next one: if it is 4,
     * both builds must contain "counter(); // 5", showing one compile shared by both, and after
     * the destroy a new compile yields 6.
     */
    @Test
    void pipelineDestroyDeletesCompiledProgramsOnly() {
        var programs = IrisInstancingPrograms.get();
        String compiled = "counter(); // " + (Part.sources + 1) + "\n";
        assertTrue(build(PACK, ContextShader.DEFAULT, false).contains(compiled));
        // A null pack skips prepare, so this build runs against the pipeline that is already
        // prepared.
        assertTrue(build(null, ContextShader.DEFAULT, false).contains(compiled));
        Iris.getPipelineManager().destroyPipeline();
        // Destroying the pipeline keeps the program set object and drops only its compiled
        // programs.
        assertSame(programs, IrisInstancingPrograms.get());
        assertFalse(build(PACK, ContextShader.DEFAULT, false).contains(compiled));
    }

    @Test
    void shaderCacheBuildsSourceInIncludeOrder() {
        var shared = new Part("shared", List.of());
        // Both parts include shared, and the callback adds a define right after the version and
        // stage defines.
        var shader = (IntermediateShader) new IrisShaderCache().compile(GlslVersion.V460, ShaderType.VERTEX, "a", c -> c.define("CALLBACK"),
                List.of(new Part("a", List.of(shared)), new Part("b", List.of(shared))));
        assertOrder(shader.source(), "#version 460\n#define VERTEX_SHADER\n#define CALLBACK\n", "void shared()", "void a()", "void b()");
        // First and last positions are equal, so the shared include appears only once.
        assertEquals(shader.source().indexOf("void shared()"), shader.source().lastIndexOf("void shared()"));
    }

    @ParameterizedTest
    @CsvSource({"true, DEFAULT, shadow", "false, EMBEDDED, gbuffers_terrain", "false, DEFAULT, gbuffers_block"})
    void linkerBuildsThePassProgram(boolean shadow, ContextShader context, String program) {
        GlObject.CALLS.clear();
        String vertex = build(PACK, context, shadow);
        int handle = IrisInstancingPrograms.get().get(TYPE, context, LightShaders.FLAT, shadow).handle();
        // Linking binds the blocks block and assigns texture units 4, 5 and 6 to the instance
        // buffer and the two light samplers.
        assertEquals(List.of("blocks " + handle, "_flw_instances 4", "_flw_lightLut 5", "_flw_lightSections 6"), GlObject.CALLS);
        var shader = ExtendedShader.last;
        var access = (ProgramSourceAccess) shader.source;
        // The program name is built from the type's vertex shader path, the context, the light
        // shader and a shadow suffix.
        String name = "_flw_silentfix_test_instance_" + context.nameLowerCase() + "_flywheel_light_flat" + (shadow ? "_shadow" : "");
        assertEquals((shadow ? "shadow" : "gbuffer") + name, shader.source.getName());
        // The shader's own name adds a numeric suffix to the name.
        assertTrue(shader.name.matches((shadow ? "shadow" : "gbuffers") + name + "_\\d+"));
        assertEquals(program, shader.source.getFragmentSource().get());
        assertEquals(shadow ? "gsh" : null, shader.source.getGeometrySource().orElse(null));
        assertSame(PROPERTIES, access.silentfix$properties());
        // The shadow program gets blending off; the main-pass programs carry no override.
        assertSame(shadow ? BlendModeOverride.OFF : null, access.silentfix$blendModeOverride());
        assertFalse(vertex.contains("#define"), vertex);
        // Checks the sections of the assembled vertex source in order, ending with the pack's
        // original vertex body.
        assertOrder(vertex, "#version 120\n", "vec4 flw_vertexPos;", "struct FlwInstance", "void flw_instanceVertex(", "void counter()",
                "_silentfix_aPos;", "_flw_unpackInstance(int", "_flw_lightLut;", "void silentfix_flwMain()", "// " + program + "\n");
        // Only the embedded context brings in the model matrix uniform.
        assertEquals(context == ContextShader.EMBEDDED, vertex.contains("_flw_modelMatrixUniform"));
    }

    /**
     * Rows: a shadow request against a pack without shadow programs, a fragment-only pack, a
     * vertex-only pack, and a pack whose vertex source declares iris_Flag; each link error message
     * must contain the given text.
     */
    static Stream<Arguments> linkFails() {
        return Stream.of(Arguments.of(Map.of("gbuffers_block.vsh", vsh(""), "gbuffers_block.fsh", ""), true, "for Shadow"),
                Arguments.of(Map.of("gbuffers_basic.fsh", ""), false, "no vertex"),
                Arguments.of(Map.of("gbuffers_terrain.vsh", vsh("")), false, "no fragment"),
                Arguments.of(Map.of("gbuffers_block.vsh", vsh("") + "vec4 iris_Flag;", "gbuffers_block.fsh", ""), false, "Failed"));
    }

    @ParameterizedTest
    @MethodSource
    void linkFails(Map<String, String> pack, boolean shadow, String message) {
        prepare(pack);
        var e = assertThrows(ShaderException.Link.class, () -> IrisInstancingPrograms.get().get(TYPE, ContextShader.DEFAULT,
                LightShaders.FLAT, shadow));
        assertTrue(e.getMessage().contains(message), e::getMessage);
    }

    @Test
    void linkerNeedsAVertexStage() {
        prepare(PACK);
        var fragment = List.<GlShader>of(new IntermediateShader("", ShaderType.FRAGMENT, ""));
        // A fragment-only list must fail to link.
        assertThrows(ShaderException.Link.class, () -> new IrisProgramLinker().link(fragment, null));
    }

    private static String vsh(String program) {
        // The name comment line lets build's caller find which pack source ended up in the vertex.
        return "#version 120\n// " + program + "\nvoid main() { gl_Position = ftransform(); }\n";
    }

    /**
     * A null pack leaves the current pipeline as it is.
     */
    static void prepare(Map<String, String> pack) {
        if (pack != null) {
            Iris.getPipelineManager().preparePipeline(() -> new IrisRenderingPipeline(new ProgramSet(pack::get, PROPERTIES)));
        }
    }

    /** Links the program and gives the vertex source that the pipeline got. */
    private static String build(Map<String, String> pack, ContextShader context, boolean shadow) {
        prepare(pack);
        IrisInstancingPrograms.get().get(TYPE, context, LightShaders.FLAT, shadow);
        return ExtendedShader.last.source.getVertexSource().get();
    }

    /**
     * The first part must start the text at index 0, and each later part must be found after the
     * start of the one before; for "ab" with parts "a" and "b" that is 0 and then 1.
     */
    private static void assertOrder(String text, String... parts) {
        int at = -1;
        for (String part : parts) {
            int next = text.indexOf(part, at + 1);
            assertTrue(at < 0 ? next == 0 : next > at, part + " misplaced in\n" + text);
            at = next;
        }
    }

    /**
     * Each source() call increments a shared counter, so the text differs every time it is
     * generated, which shows whether a source was reused or built again.
     */
    private record Part(String name, List<Part> included) implements SourceComponent {
        static int sources;

        public String source() {
            return "void " + name + "(); // " + ++sources + "\n";
        }
    }
}
