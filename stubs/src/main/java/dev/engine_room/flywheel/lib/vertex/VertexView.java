/* Flywheel's VertexView stand-in: a vertex list in native memory; views of one class copy whole bytes. */
package dev.engine_room.flywheel.lib.vertex;

import dev.engine_room.flywheel.api.vertex.MutableVertexList;

import org.lwjgl.system.MemoryUtil;

public interface VertexView extends MutableVertexList {
    long ptr();
    void ptr(long ptr);
    void vertexCount(int vertexCount);
    long stride();

    @Override
    default void writeAll(MutableVertexList dst) {
        if (dst.getClass() == getClass()) {
            MemoryUtil.memCopy(ptr(), ((VertexView) dst).ptr(), Math.min(vertexCount(), dst.vertexCount()) * stride());
        } else {
            MutableVertexList.super.writeAll(dst);
        }
    }
}
