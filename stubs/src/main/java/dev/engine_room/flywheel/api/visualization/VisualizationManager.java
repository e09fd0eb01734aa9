/* Flywheel's VisualizationManager stand-in: per level, visual queues and (from the first render) an engine. */
package dev.engine_room.flywheel.api.visualization;

import dev.engine_room.flywheel.api.RenderContext;
import dev.engine_room.flywheel.api.backend.*;

import java.util.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class VisualizationManager {
    private static final Map<LevelAccessor, VisualizationManager> MANAGERS = new WeakHashMap<>();
    private final VisualManager<BlockEntity> blockEntities = new VisualManager<>();
    private final VisualManager<Entity> entities = new VisualManager<>();
    private final LevelAccessor level;
    private Engine engine;

    private VisualizationManager(LevelAccessor level) { this.level = level; }

    /**
     * Any non-null level gets a manager here; Flywheel's get also returns null for a level that
     * does not support visualization.
     */
    public static VisualizationManager get(LevelAccessor level) {
        return level == null ? null : MANAGERS.computeIfAbsent(level, VisualizationManager::new);
    }

    public VisualManager<BlockEntity> blockEntities() { return blockEntities; }
    public VisualManager<Entity> entities() { return entities; }

    public RenderDispatcher renderDispatcher() {
        return context -> {
            if (engine == null) {
                engine = BackendManager.currentBackend().createEngine(level);
            }
            engine.render(context);
        };
    }

    public interface RenderDispatcher {
        void afterEntities(RenderContext context);
    }
}
