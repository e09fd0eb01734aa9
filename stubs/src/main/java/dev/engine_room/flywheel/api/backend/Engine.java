/* Flywheel's Engine stand-in: renders a level's instances each frame, and the overlay of blocks being broken. */
package dev.engine_room.flywheel.api.backend;

import dev.engine_room.flywheel.api.RenderContext;
import dev.engine_room.flywheel.api.instance.Instance;

import java.util.List;

public interface Engine {
    void render(RenderContext context);

    interface CrumblingBlock {
        int progress();

        List<Instance> instances();
    }
}
