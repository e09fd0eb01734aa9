/*
 * Stand-in for Catnip's TemplateMesh: an immutable-after-build list of block-format vertices (position, packed
 * colour, uv, overlay, light, NormI8 normal), filled here vertex by vertex instead of from a MutableTemplateMesh.
 */
package net.createmod.catnip.render;

public class TemplateMesh {
    private static final int INTS = 9;
    private final int[] data;
    private int vertexCount;

    public TemplateMesh(int capacity) {
        data = new int[capacity * INTS];
    }

    public TemplateMesh vertex(float x, float y, float z, int color, float u, float v, int overlay, int light,
            int normal) {
        int[] values = {bits(x), bits(y), bits(z), color, bits(u), bits(v), overlay, light, normal};
        System.arraycopy(values, 0, data, vertexCount++ * INTS, INTS);
        return this;
    }

    private static int bits(float value) {
        return Float.floatToRawIntBits(value);
    }

    private float f(int i, int slot) {
        return Float.intBitsToFloat(data[i * INTS + slot]);
    }

    public int vertexCount() {
        return vertexCount;
    }

    public boolean isEmpty() {
        return vertexCount == 0;
    }

    public float x(int i) {
        return f(i, 0);
    }

    public float y(int i) {
        return f(i, 1);
    }

    public float z(int i) {
        return f(i, 2);
    }

    public int color(int i) {
        return data[i * INTS + 3];
    }

    public float u(int i) {
        return f(i, 4);
    }

    public float v(int i) {
        return f(i, 5);
    }

    public int overlay(int i) {
        return data[i * INTS + 6];
    }

    public int light(int i) {
        return data[i * INTS + 7];
    }

    public int normal(int i) {
        return data[i * INTS + 8];
    }
}
