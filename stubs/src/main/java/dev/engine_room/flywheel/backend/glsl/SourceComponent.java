/* Stand-in for Flywheel's SourceComponent: named GLSL text and what it includes. */
package dev.engine_room.flywheel.backend.glsl;

import java.util.Collection;

public interface SourceComponent {
    Collection<? extends SourceComponent> included();

    String source();

    String name();
}
