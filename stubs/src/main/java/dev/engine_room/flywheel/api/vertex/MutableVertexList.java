/* Flywheel's MutableVertexList stand-in: a vertex list with setters. */
package dev.engine_room.flywheel.api.vertex;

public interface MutableVertexList extends VertexList {
    void x(int i, float x);
    void y(int i, float y);
    void z(int i, float z);
    void r(int i, float r);
    void g(int i, float g);
    void b(int i, float b);
    void a(int i, float a);
    void u(int i, float u);
    void v(int i, float v);
    void overlay(int i, int overlay);
    void light(int i, int light);
    void normalX(int i, float n);
    void normalY(int i, float n);
    void normalZ(int i, float n);
}
