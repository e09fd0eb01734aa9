/* Stand-in for Flywheel's FlwPrograms: reload drops the stock programs, loads the sources, rebuilds. */
package dev.engine_room.flywheel.backend.compile;

import dev.engine_room.flywheel.backend.glsl.ShaderSources;

import java.util.List;

import net.minecraft.server.packs.resources.ResourceManager;

public final class FlwPrograms {
    public static ShaderSources SOURCES;

    public static void reload(ResourceManager resourceManager) {
        InstancingPrograms.kill();
        SOURCES = new ShaderSources(resourceManager);
        InstancingPrograms.reload(SOURCES, List.of(), List.of());
    }
}
