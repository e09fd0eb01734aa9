/* Flywheel's VertexAttribute stand-in: a float vertex attribute. */
package dev.engine_room.flywheel.backend.gl.array;

import dev.engine_room.flywheel.api.layout.FloatRepr;

public sealed interface VertexAttribute {
    record Float(FloatRepr repr, int size) implements VertexAttribute {
    }
}
