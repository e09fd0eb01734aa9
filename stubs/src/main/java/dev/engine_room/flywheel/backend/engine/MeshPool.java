/* Flywheel's MeshPool stand-in: flush uploads all meshes through the vertex view in one malloc'd block. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.model.Mesh;
import static dev.engine_room.flywheel.backend.gl.GlObject.CALLS;

import dev.engine_room.flywheel.backend.InternalVertex;
import dev.engine_room.flywheel.backend.gl.array.GlVertexArray;
import dev.engine_room.flywheel.backend.gl.buffer.GlBuffer;
import dev.engine_room.flywheel.lib.memory.MemoryBlock;
import dev.engine_room.flywheel.lib.vertex.VertexView;

import java.util.*;

public class MeshPool {
    private final VertexView vertexView = InternalVertex.createVertexView();
    private final GlBuffer vbo = new GlBuffer();
    private final IndexPool indexPool = new IndexPool();
    private final Map<Mesh, PooledMesh> meshes = new LinkedHashMap<>();
    private boolean dirty;

    /**
     * Meshes stay pooled until delete here; Flywheel's pool drops meshes no longer in use when it
     * flushes.
     */
    public PooledMesh alloc(Mesh mesh) { return meshes.computeIfAbsent(mesh, PooledMesh::new); }

    public void flush() {
        if (dirty) {
            uploadAll();
            dirty = false;
        }
    }

    private void uploadAll() {
        long size = 0;
        for (PooledMesh mesh : meshes.values()) {
            size += mesh.byteSize();
        }
        MemoryBlock block = MemoryBlock.malloc(size);
        long offset = 0;
        for (PooledMesh mesh : meshes.values()) {
            vertexView.ptr(block.ptr() + offset);
            vertexView.vertexCount(mesh.vertexCount());
            mesh.mesh.write(vertexView);
            offset += mesh.byteSize();
        }
        vbo.upload(block);
        block.free();
    }

    public void bind(GlVertexArray vertexArray) {
        indexPool.bind(vertexArray);
        vertexArray.bindVertexBuffer(0, vbo.handle(), 0, InternalVertex.STRIDE);
        vertexArray.bindAttributes(0, 0, InternalVertex.ATTRIBUTES);
    }

    public void delete() {
        vbo.delete();
        indexPool.delete();
        meshes.clear();
    }

    public class PooledMesh {
        private final Mesh mesh;

        private PooledMesh(Mesh mesh) {
            this.mesh = mesh;
            dirty = true;
        }

        public int vertexCount() { return mesh.vertexCount(); }
        public int byteSize() { return mesh.vertexCount() * InternalVertex.STRIDE; }
        /**
         * Only records a call; Flywheel issues an instanced, indexed draw of this mesh.
         */
        public void draw(int instanceCount) { CALLS.add("draw " + instanceCount); }
    }
}
