/* Flywheel's Engine stand-in: sets up and renders a level's instances each frame. */
package dev.engine_room.flywheel.api.backend;

import dev.engine_room.flywheel.api.RenderContext;
import dev.engine_room.flywheel.api.visualization.VisualType;

public interface Engine {
    void setupRender(RenderContext context);

    void render(RenderContext context, VisualType visualType);

    void delete();

    interface CrumblingBlock {
    }
}
