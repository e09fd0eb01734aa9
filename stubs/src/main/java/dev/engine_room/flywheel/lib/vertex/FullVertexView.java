/* Flywheel's FullVertexView stand-in: InternalVertex's 36-byte vertex in native memory. */
package dev.engine_room.flywheel.lib.vertex;

import static dev.engine_room.flywheel.lib.math.DataPacker.*;
import static org.lwjgl.system.MemoryUtil.*;

public class FullVertexView extends AbstractVertexView {
    public long stride() { return 36; }
    private long at(int i, int offset) { return ptr + i * 36L + offset; }
    private float f(int i, int o) { return memGetFloat(at(i, o)); }
    private void f(int i, int o, float f) { memPutFloat(at(i, o), f); }
    private float u8(int i, int o) { return unpackNormU8(memGetByte(at(i, o))); }
    private void u8(int i, int o, float f) { memPutByte(at(i, o), packNormU8(f)); }
    private float i8(int i, int o) { return unpackNormI8(memGetByte(at(i, o))); }
    private void i8(int i, int o, float f) { memPutByte(at(i, o), packNormI8(f)); }
    public float x(int i) { return f(i, 0); }
    public float y(int i) { return f(i, 4); }
    public float z(int i) { return f(i, 8); }
    public float r(int i) { return u8(i, 12); }
    public float g(int i) { return u8(i, 13); }
    public float b(int i) { return u8(i, 14); }
    public float a(int i) { return u8(i, 15); }
    public float u(int i) { return f(i, 16); }
    public float v(int i) { return f(i, 20); }
    public int overlay(int i) { return memGetInt(at(i, 24)); }
    public int light(int i) { return memGetInt(at(i, 28)); }
    public float normalX(int i) { return i8(i, 32); }
    public float normalY(int i) { return i8(i, 33); }
    public float normalZ(int i) { return i8(i, 34); }
    public void x(int i, float f) { f(i, 0, f); }
    public void y(int i, float f) { f(i, 4, f); }
    public void z(int i, float f) { f(i, 8, f); }
    public void r(int i, float f) { u8(i, 12, f); }
    public void g(int i, float f) { u8(i, 13, f); }
    public void b(int i, float f) { u8(i, 14, f); }
    public void a(int i, float f) { u8(i, 15, f); }
    public void u(int i, float f) { f(i, 16, f); }
    public void v(int i, float f) { f(i, 20, f); }
    public void overlay(int i, int overlay) { memPutInt(at(i, 24), overlay); }
    public void light(int i, int light) { memPutInt(at(i, 28), light); }
    public void normalX(int i, float f) { i8(i, 32, f); }
    public void normalY(int i, float f) { i8(i, 33, f); }
    public void normalZ(int i, float f) { i8(i, 34, f); }
}
