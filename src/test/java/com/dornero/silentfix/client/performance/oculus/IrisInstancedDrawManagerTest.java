/*
 * Shader instancing's draw side as the program joins it: backend, engines and their frames, extended meshes and
 * pools, and the MeshEmitter, ProgramSamplers and ShadowRenderer mixins. The stand-ins record what GL would do.
 */
package com.dornero.silentfix.client.performance.oculus;

import static com.dornero.silentfix.client.performance.oculus.IrisInstancingProgramsTest.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.system.MemoryUtil.*;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.electronwill.nightconfig.core.CommentedConfig;
import com.mojang.blaze3d.vertex.*;

import dev.engine_room.flywheel.api.backend.*;
import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.material.LightShader;
import dev.engine_room.flywheel.api.model.*;
import dev.engine_room.flywheel.api.vertex.MutableVertexList;
import dev.engine_room.flywheel.api.visualization.VisualizationManager;
import dev.engine_room.flywheel.backend.Backends;
import dev.engine_room.flywheel.backend.compile.*;
import dev.engine_room.flywheel.backend.engine.*;
import dev.engine_room.flywheel.backend.engine.embed.Environment;
import dev.engine_room.flywheel.backend.engine.instancing.*;
import dev.engine_room.flywheel.backend.gl.GlObject;
import dev.engine_room.flywheel.backend.gl.shader.GlProgram;
import dev.engine_room.flywheel.lib.backend.SimpleBackend;
import dev.engine_room.flywheel.lib.material.LightShaders;
import dev.engine_room.flywheel.lib.memory.MemoryBlock;
import dev.engine_room.flywheel.lib.util.ShadersModHelper;

import java.util.*;

import net.irisshaders.iris.Iris;
import net.irisshaders.iris.gl.program.ProgramSamplers;
import net.irisshaders.iris.shadows.ShadowRenderer;
import net.irisshaders.iris.vertices.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

/**
 * Each test sets global state (config key, shader-pack flag, registered backend, program set,
 * pipeline) through setUp or engine, and restore puts that state back after every test so the next
 * one starts from the same defaults.
 */
class IrisInstancedDrawManagerTest {
    /**
     * Registry key that IrisInstancingBackend.register uses; setUp looks the backend up by it and
     * restore removes it again.
     */
    private static final ResourceLocation ID = new ResourceLocation("silentfix", "iris_instancing");
    /**
     * A four-vertex mesh that writes no data, so a pool's byte size for it is four times its
     * stride: 4 * 36 = 144 in the stock pool, 4 * 52 = 208 in the Iris pool.
     */
    private static final Mesh MESH = new Mesh() {
        public int vertexCount() { return 4; }
        public void write(MutableVertexList vertices) { }
    };
    /** Records the program that each draw is set up with. */
    private static final Environment ENVIRONMENT = new Environment() {
        public ContextShader contextShader() { return ContextShader.DEFAULT; }
        public void setupDraw(GlProgram program) { GlObject.CALLS.add("program " + program.handle()); }
    };
    /**
     * Installed into SilentFixClientConfig.SPEC by setUp; the frame test later sets the same key
     * to false on this instance and expects the live config to see the change.
     */
    private final CommentedConfig config = CommentedConfig.inMemory();
    private final ClientLevel level = new ClientLevel();
    /**
     * True only when this test's setUp did the registering, so restore removes only a registration
     * it added.
     */
    private boolean registered;

    /**
     * Runs the reset in a fixed order and unconditionally, so a failed assertion still leaves the
     * config unset, no pack, the stock instancing backend, no programs and no pipeline.
     */
    @AfterEach
    void restore() {
        SilentFixClientConfig.SPEC.setConfig(null);
        ShadersModHelper.setShaderPackInUseForTests(false);
        BackendManager.setCurrentBackendForTests(Backends.INSTANCING);
        IrisInstancingPrograms.kill();
        Iris.getPipelineManager().destroyPipeline();
        if (registered) {
            Backend.REGISTRY.removeForTests(ID);
        }
    }

    /**
     * The three flags map to the three checks of isSupported: the oculus.shaderInstancing key,
     * whether a shader pack is in use, and whether Flywheel's programs were reloaded.
     */
    private Backend setUp(boolean setting, boolean shaderPack, boolean programs) {
        SilentFixClientConfig.SPEC.setConfig(config);
        config.set(List.of("oculus", "shaderInstancing"), setting);
        ShadersModHelper.setShaderPackInUseForTests(shaderPack);
        // Clears any program set left by an earlier step, so programs=false really means none are
        // loaded.
        IrisInstancingPrograms.kill();
        if (programs) {
            FlwPrograms.reload(null);
        }
        // Registers only when the key is absent, so repeated setUp calls within one test never
        // register twice.
        registered = Backend.REGISTRY.get(ID) == null;
        if (registered) {
            IrisInstancingBackend.register();
        }
        return Backend.REGISTRY.get(ID);
    }

    /**
     * Only the all-true row is supported; each other row turns off exactly one of setting, pack or
     * loaded programs and expects false.
     */
    @ParameterizedTest
    @CsvSource({"true, true, true, true", "false, true, true, false", "true, false, true, false",
            "true, true, false, false"})
    void supportedNeedsSettingPackAndPrograms(boolean setting, boolean pack, boolean loaded, boolean expected) {
        assertEquals(expected, setUp(setting, pack, loaded).isSupported());
    }

    /**
     * One configured mesh whose material is a lambda returning the given light shader, so two
     * models differ only in lighting and need separate programs.
     */
    private static Model model(LightShader light) {
        return () -> List.of(new Model.ConfiguredMesh(() -> light, MESH));
    }

    /** The engine of the level's frames, under a pack whose programs link. */
    private EngineImpl engine() {
        // Creates the engine before the pipeline exists, then prepares PACK so the programs that
        // the frame asks for can link.
        var engine = (EngineImpl) setUp(true, true, true).createEngine(level);
        prepare(PACK);
        // Makes the current backend hand out this same engine, so the visualization manager's
        // dispatcher renders through it.
        BackendManager.setCurrentBackendForTests(new SimpleBackend(l -> engine, 0, () -> true));
        return engine;
    }

    /** Without the programs, the factory gives Flywheel's stock engine; without a pack, the Iris engine falls back. */
    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void factoryEngineDrawsFromIrisPoolUntilDeleted(boolean loaded) {
        var engine = (EngineImpl) setUp(true, true, loaded).createEngine(null);
        var instancer = (InstancedInstancer<?>) engine.instancer(ENVIRONMENT, TYPE, model(LightShaders.FLAT), 0);
        instancer.createInstance();
        // Reads the renderer's allChanged count before rendering; when the programs are loaded,
        // render must raise it by exactly one, and the stock engine must leave it unchanged.
        var renderer = Minecraft.m_91087_().f_91060_;
        int changes = renderer.allChanged;
        engine.render(null);
        assertEquals(changes + (loaded ? 1 : 0), renderer.allChanged);
        // After the render no Iris program set remains, whether or not the programs were loaded.
        assertNull(IrisInstancingPrograms.get());
        var draws = instancer.draws();
        // With the Iris engine the single draw's mesh comes from the 52-byte pool (4 * 52 = 208);
        // the stock engine reports no draws from this instancer.
        assertEquals(loaded ? List.of(4 * 52) : List.of(), draws.stream().map(draw -> draw.mesh().byteSize()).toList());
        // Deleting the engine must mark every draw captured above as deleted, not only the live
        // ones.
        engine.delete();
        assertTrue(draws.stream().allMatch(InstancedDraw::deleted));
    }

    /**
     * A block entity's visual and an entity's, each with its program, in the main and shadow pass (none once the
     * setting is off); then a breaking block, with Flywheel's crumbling program and five attributes.
     */
    @Test
    void frameDrawsEveryVisualInBothPassesAndTheBreakingOverlay() {
        var engine = engine();
        var lights = List.of(LightShaders.FLAT, LightShaders.SMOOTH);
        // Two instancers of the same type and environment that differ only in light shader, so
        // each pass binds two programs.
        var instances = lights.stream().map(light -> engine.instancer(ENVIRONMENT, TYPE, model(light), 0).createInstance()).toList();
        List<String> frame = new ArrayList<>();
        // Builds the expected call log one pass at a time: main pass first, then shadow, each
        // wrapping the per-light program, material and draw calls in the same setup and reset
        // calls.
        for (boolean shadow : new boolean[] {false, true}) {
            frame.addAll(List.of("light flush", "uniforms", "vao 9", "textures", "light"));
            for (LightShader light : lights) {
                // The shadow flag is part of the program key, so the shadow pass expects different
                // handles from the main pass.
                var program = IrisInstancingPrograms.get().get(TYPE, ContextShader.DEFAULT, light, shadow);
                frame.addAll(List.of("program " + program.handle(), "material", "draw 1"));
            }
            frame.addAll(List.of("reset material", "reset textures"));
        }
        // Crumbling does not use the Iris programs; it uses Flywheel's stock program for the
        // crumbling context.
        var crumbling = InstancingPrograms.get().get(TYPE, ContextShader.CRUMBLING, () -> LightShaders.SMOOTH_WHEN_EMBEDDED);
        // Progress 3 picks destroy_stage_3; the crumbling draw binds its program by handle and
        // sets base instance and packed material itself.
        frame.addAll(List.of("uniforms", "vao 5", "textures", "minecraft:textures/block/destroy_stage_3.png",
                "bind " + crumbling.handle(), "_flw_baseInstance 0", "_flw_packedMaterial", "material", "draw 1", "reset material", "reset textures"));
        var levelRenderer = new LevelRenderer();
        levelRenderer.m_109701_(level);
        var shadows = new ShadowRenderer(0, 2, new RenderBuffers(), true);
        // Clears setup calls so only the frame's own calls are compared.
        GlObject.CALLS.clear();
        // Main pass, through the dispatcher's afterEntities hook.
        VisualizationManager.get(level).renderDispatcher().afterEntities(null);
        shadows.renderShadows(levelRenderer, new Camera());
        // The shadow-rendering flag must be cleared once the shadow pass ends.
        assertFalse(ShaderInstancing.isRenderingShadow());
        // With the setting now off, this second shadow pass must add nothing to the log; the
        // expected list holds only two passes.
        config.set(List.of("oculus", "shaderInstancing"), false);
        shadows.renderShadows(levelRenderer, new Camera());
        // The breaking block covers only the first (flat-lit) instance.
        engine.renderCrumbling(null, List.of(new Engine.CrumblingBlock() {
            public int progress() { return 3; }
            public List<Instance> instances() { return List.of(instances.get(0)); }
        }));
        assertEquals(frame, GlObject.CALLS);
    }

    /**
     * Row one keeps the four extended fields; a non-terrain format or an inactive setting leaves
     * all four zero.
     */
    @ParameterizedTest
    @CsvSource({"true, true, 1234605616436508552, 9, 10, 7", "true, false, 0, 0, 0, 0", "false, true, 0, 0, 0, 0"})
    void terrainMeshKeepsExtendedBytesReordered(boolean terrain, boolean active, long midTex, long tangent,
            long midBlock, long entity) throws Exception {
        // The first setUp flag is the setting, so active drives shaderInstancing; no programs are
        // needed for mesh building.
        setUp(active, true, false);
        var builder = new BufferBuilder(64);
        // Both formats are 52 bytes wide, so only the format's identity, not its size, decides
        // whether the extra bytes survive.
        builder.m_166779_(VertexFormat.Mode.QUADS, terrain ? IrisVertexFormats.TERRAIN
                : new VertexFormat("OTHER", 52, "Position", "Color", "UV0", "UV2", "Normal"));
        builder.m_5954_(1, 2, 3, 1, 0, 0, 1, 0.25f, 0.5f, 0, 0xF000A0, 0, 1, 0);
        var buffer = builder.m_231175_();
        // Source layout after the 32 standard bytes: int 7 at 32, long at 36, int 9 at 44, int 10
        // at 48; the expected output puts the long at 32, 9 at 40, 10 at 44 and 7 at 48.
        buffer.m_231196_().putInt(32, 7).putLong(36, 0x1122334455667788L).putInt(44, 9).putInt(48, 10);
        // The helper is not public, so it is reached by reflection and made accessible.
        var helper = Class.forName("dev.engine_room.flywheel.lib.model.baked.MeshHelper")
                .getDeclaredMethod("blockVerticesToMesh", BufferBuilder.RenderedBuffer.class, String.class);
        helper.setAccessible(true);
        var view = new IrisExtVertexView();
        // Zeroed 52-byte target, so a field the mesh does not write reads back as zero in the
        // inactive rows.
        long vertex = MemoryBlock.calloc(1, 52).ptr();
        view.ptr(vertex);
        view.vertexCount(1);
        ((Mesh) helper.invoke(null, buffer, "block")).write(view);
        // The standard attributes must come through unchanged whichever row runs.
        assertEquals(List.of(1f, 2f, 3f, 1f, 0f, 0.25f, 0.5f, 0xF000A0, 1f), List.of(view.x(0), view.y(0), view.z(0),
                view.r(0), view.g(0), view.u(0), view.v(0), view.light(0), view.normalY(0)));
        assertEquals(List.of(midTex, tangent, midBlock, entity), List.of(memGetLong(vertex + 32),
                (long) memGetInt(vertex + 40), (long) memGetInt(vertex + 44), (long) memGetInt(vertex + 48)));
    }

    @Test
    void irisPoolTakes52BytesZeroed() {
        // The stock pool sizes the same mesh at 36 bytes per vertex, for contrast with the Iris
        // pool.
        assertEquals(4 * 36, new MeshPool().alloc(MESH).byteSize());
        var pool = new IrisMeshPool();
        var mesh = pool.alloc(MESH);
        assertEquals(4 * 52, mesh.byteSize());
        // Fills freed native memory with 0x7F, so a later allocation that reused it would show
        // non-zero bytes unless the pool clears them.
        var dirty = MemoryBlock.malloc(4 * 52);
        memSet(dirty.ptr(), 0x7F, 4 * 52);
        dirty.free();
        pool.flush();
        // The pool's VBO is read through its mixin accessor; the cast goes through Object because
        // the pool type does not declare the interface.
        assertArrayEquals(new byte[4 * 52], ((MeshPoolAccess) (Object) pool).silentfix$vbo().data);
    }

    @Test
    void meshEmitterForwardsBlockScope() throws Exception {
        var calls = new StringBuilder();
        // Records each call's arguments joined without separators, so beginBlock(5, 2, 1, 2, 3)
        // appends "52123".
        class Scoped extends BufferBuilder implements BlockSensitiveBufferBuilder {
            Scoped() { super(0); }
            public void beginBlock(short b, short t, int x, int y, int z) { calls.append("" + b + t + x + y + z); }
            public void endBlock() { calls.append(" end"); }
        }
        // MeshEmitter's constructor is not public, so it is called by reflection; casting the
        // result proves it implements BlockSensitiveBufferBuilder.
        var emitter = Class.forName("dev.engine_room.flywheel.lib.model.baked.MeshEmitter")
                .getDeclaredConstructor(BufferBuilder.class);
        emitter.setAccessible(true);
        var sensitive = (BlockSensitiveBufferBuilder) emitter.newInstance(new Scoped());
        sensitive.beginBlock((short) 5, (short) 2, 1, 2, 3);
        sensitive.endBlock();
        assertEquals("52123 end", calls.toString());
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void unitsReservedOnlyWhileCreating(boolean creating) {
        ShaderInstancing.setCreatingProgram(creating);
        try {
            // While a program is being created, units 3 to 6 are added to the reserved set passed
            // in; otherwise the set comes back as given.
            assertEquals(creating ? Set.of(0, 1, 2, 3, 4, 5, 6) : Set.of(0, 1, 2),
                    ProgramSamplers.builder(1, Set.of(0, 1, 2)).reservedTextureUnits());
        } finally {
            // Clears the flag even on failure, since it is global and later tests expect it false.
            ShaderInstancing.setCreatingProgram(false);
        }
    }
}
