/*
 * Lets code ask whether a Flywheel visual has been culled, delegating to the visual's own
 * silentfix$isCulled.
 */
package com.dornero.silentfix.client.performance.culling;

import dev.engine_room.flywheel.api.visual.Visual;
import dev.engine_room.flywheel.lib.visual.AbstractBlockEntityVisual;
import dev.engine_room.flywheel.lib.visual.AbstractEntityVisual;

public interface CullableVisual {
    boolean silentfix$isCulled();

    static boolean isVisualCulled(Visual visual) {
        if (visual instanceof AbstractBlockEntityVisual<?> blockEntityVisual) {
            // The cast assumes every block-entity and entity visual implements this interface; any
            // other visual type counts as not culled.
            return ((CullableVisual) blockEntityVisual).silentfix$isCulled();
        }

        return visual instanceof AbstractEntityVisual<?> entityVisual
            && ((CullableVisual) entityVisual).silentfix$isCulled();
    }
}
