/*
 * Starts the mod as the stand-in client does (ClientMain with the @Mod class) and checks what the
 * start sets up: the client config file, the logout listener and the Iris instancing backend.
 */
package com.dornero.silentfix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.dornero.silentfix.client.SilentFixClientConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.simibubi.create.content.trains.CameraDistanceModifier;

import dev.engine_room.flywheel.api.backend.Backend;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.*;

import org.junit.jupiter.api.*;

/**
 * Runs the mod's startup once for the whole class and checks its effects in separate tests.
 */
class SilentFixStartTest {
    /**
     * A relative path, so it resolves against the working directory of the test run.
     */
    private static final Path FILE = Path.of("config", "silentfix-client.toml");
    private static final ResourceLocation IRIS_BACKEND = new ResourceLocation("silentfix", "iris_instancing");
    /**
     * Registry lookup taken while oculus was absent, checked later by
     * irisBackendIsRegisteredOnlyWithOculus.
     */
    private static Backend backendWithoutOculus;

    @BeforeAll
    static void start() throws Exception {
        // Deleting the file first makes the start write it anew, so the file test reads defaults
        // rather than edits left by an earlier run.
        Files.deleteIfExists(FILE);
        LoadingModList.MODS.remove("oculus");
        try {
            // A first start runs without oculus only to record whether the backend registers. Its
            // config registrations are cleared afterwards, so the ClientMain start below leaves
            // exactly one config, at index 0.
            SilentFixClient.init(new EventBus());
            backendWithoutOculus = Backend.REGISTRY.get(IRIS_BACKEND);
        } finally {
            LoadingModList.MODS.add("oculus");
            ModLoadingContext.get().getConfigs().clear();
        }
        // The full start with oculus present, through ClientMain with the @Mod class name.
        ClientMain.main(new String[] {SilentFix.class.getName()});
    }

    @AfterAll
    static void restore() {
        // Detaches the spec from the file-backed config so other test classes do not read values
        // loaded here.
        SilentFixClientConfig.SPEC.setConfig(null);
        ModLoadingContext.get().getConfigs().clear();
        // Unregisters the backend so it does not leak into other test classes.
        Backend.REGISTRY.removeForTests(IRIS_BACKEND);
    }

    @Test
    void startWritesTheClientConfigAndLoadsEditedValues() throws Exception {
        // Index 0 is valid because start() cleared the registrations of the earlier init.
        ModConfig config = ModLoadingContext.get().getConfigs().get(0);
        assertSame(SilentFixClientConfig.SPEC, config.getSpec());
        assertEquals(ModConfig.Type.CLIENT, config.getType());
        CommentedFileConfig file = CommentedFileConfig.of(FILE);
        file.load();
        // Only the three section headers carry comments; no individual key has one.
        assertEquals(Map.of("entity_culling", "Requires Entity Culling", "embeddium", "Requires Embeddium",
                "oculus", "Requires Oculus"), file.commentMap());
        Map.of("entity_culling.overrideEntityCulling", true, "entity_culling.tickCulling", false,
                "entity_culling.distanceCulling", false, "embeddium.fastSuperBuffers", true,
                "oculus.shaderInstancing", true).forEach((path, value) -> assertEquals(value, file.get(path), path));
        // Section sizes of 3, 1 and 1 show that each section holds exactly the keys checked above
        // and no others.
        assertEquals(List.of(3, 1, 1), Stream.of("entity_culling", "embeddium", "oculus")
                .map(section -> file.<Config>get(section).size()).toList());

        // Edits the file on disk and reloads it through ClientMain.load; tickCulling() returning
        // true shows that the spec reads the reloaded values.
        Files.writeString(FILE, Files.readString(FILE).replace("tickCulling = false", "tickCulling = true"));
        ClientMain.load(config);
        assertTrue(SilentFixClientConfig.tickCulling());
    }

    @Test
    void loggingOutOnTheForgeBusResetsTheCameraDistance() {
        // zoomOut runs first so the check confirms the multiplier was reset after a change.
        CameraDistanceModifier.zoomOut();
        // Posts on MinecraftForge.EVENT_BUS, not on the mod bus, which is where the logout
        // listener must be registered.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(1, CameraDistanceModifier.getMultiplier());
    }

    @Test
    void irisBackendIsRegisteredOnlyWithOculus() {
        assertNull(backendWithoutOculus);
        // The backend exists once oculus is present, with priority 2000.
        assertEquals(2000, Backend.REGISTRY.get(IRIS_BACKEND).priority());
    }
}
