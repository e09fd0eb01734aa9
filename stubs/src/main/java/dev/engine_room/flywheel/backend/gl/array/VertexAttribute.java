/* Flywheel's VertexAttribute stand-in: a float vertex attribute and its byte width. */
package dev.engine_room.flywheel.backend.gl.array;

import dev.engine_room.flywheel.backend.gl.GlNumericType;

public sealed interface VertexAttribute {
    int byteWidth();

    record Float(GlNumericType type, int size, boolean normalized) implements VertexAttribute {
        public int byteWidth() { return type.byteWidth * size; }
    }
}
