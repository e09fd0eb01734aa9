/* Flywheel's AbstractVertexView stand-in: a view's pointer, vertex count and memory owner. */
package dev.engine_room.flywheel.lib.vertex;

public abstract class AbstractVertexView implements VertexView {
    protected long ptr;
    protected int vertexCount;

    public long ptr() { return ptr; }
    public void ptr(long ptr) { this.ptr = ptr; }
    public int vertexCount() { return vertexCount; }
    public void vertexCount(int vertexCount) { this.vertexCount = vertexCount; }
    public void nativeMemoryOwner(Object owner) { }
}
