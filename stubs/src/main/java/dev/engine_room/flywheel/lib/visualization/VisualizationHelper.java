/* Flywheel's VisualizationHelper stand-in: block entity classes with a visualizer, as tests fill them. */
package dev.engine_room.flywheel.lib.visualization;

import java.util.*;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class VisualizationHelper {
    public static final Set<Class<?>> VISUALIZED_CLASSES = new HashSet<>();

    public static boolean canVisualize(BlockEntity blockEntity) {
        return VISUALIZED_CLASSES.contains(blockEntity.getClass());
    }
}
