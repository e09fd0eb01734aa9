/* Flywheel's VertexAttribute stand-in: a float vertex attribute and its byte width. */
package dev.engine_room.flywheel.backend.gl.array;

import dev.engine_room.flywheel.api.layout.FloatRepr;

public sealed interface VertexAttribute {
    int byteWidth();

    record Float(FloatRepr repr, int size) implements VertexAttribute {
        public int byteWidth() { return repr.byteSize * size; }
    }
}
