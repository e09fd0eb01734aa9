/* Flywheel's SimpleQuadMesh stand-in: a mesh over a vertex list. */
package dev.engine_room.flywheel.lib.model;

import dev.engine_room.flywheel.api.model.Mesh;
import dev.engine_room.flywheel.api.vertex.*;

public class SimpleQuadMesh implements Mesh {
    private final VertexList vertexList;

    /**
     * The descriptor is dropped here, while Flywheel keeps it for toString.
     */
    public SimpleQuadMesh(VertexList vertexList, String descriptor) { this.vertexList = vertexList; }
    public int vertexCount() { return vertexList.vertexCount(); }
    public void write(MutableVertexList dst) { vertexList.writeAll(dst); }
}
