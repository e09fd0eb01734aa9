/* Flywheel's LayoutAttributes stand-in: one float vertex attribute per layout element. */
package dev.engine_room.flywheel.backend;

import dev.engine_room.flywheel.api.layout.Layout;
import dev.engine_room.flywheel.backend.gl.array.VertexAttribute;

import java.util.List;

public final class LayoutAttributes {
    public static List<VertexAttribute> attributes(Layout layout) {
        return layout.elements().stream().<VertexAttribute>map(e -> new VertexAttribute.Float(e.repr(), e.size())).toList();
    }
}
