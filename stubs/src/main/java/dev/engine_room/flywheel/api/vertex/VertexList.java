/* Flywheel's VertexList stand-in: vertex attributes by index; writeAll copies them to another list. */
package dev.engine_room.flywheel.api.vertex;

public interface VertexList {
    float x(int i);
    float y(int i);
    float z(int i);
    float r(int i);
    float g(int i);
    float b(int i);
    float a(int i);
    float u(int i);
    float v(int i);
    int overlay(int i);
    int light(int i);
    float normalX(int i);
    float normalY(int i);
    float normalZ(int i);
    int vertexCount();

    default void writeAll(MutableVertexList dst) {
        for (int i = 0; i < Math.min(vertexCount(), dst.vertexCount()); i++) {
            dst.x(i, x(i));
            dst.y(i, y(i));
            dst.z(i, z(i));
            dst.r(i, r(i));
            dst.g(i, g(i));
            dst.b(i, b(i));
            dst.a(i, a(i));
            dst.u(i, u(i));
            dst.v(i, v(i));
            dst.overlay(i, overlay(i));
            dst.light(i, light(i));
            dst.normalX(i, normalX(i));
            dst.normalY(i, normalY(i));
            dst.normalZ(i, normalZ(i));
        }
    }
}
