/* Flywheel's Mesh stand-in: vertices that write themselves into a vertex list. */
package dev.engine_room.flywheel.api.model;

import dev.engine_room.flywheel.api.vertex.MutableVertexList;

public interface Mesh {
    int vertexCount();

    void write(MutableVertexList vertexList);
}
