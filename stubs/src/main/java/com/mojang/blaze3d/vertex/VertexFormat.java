/*
 * Stand-in for Minecraft's VertexFormat: a named list of elements and the vertex size in bytes.
 */
package com.mojang.blaze3d.vertex;

import java.util.List;

public class VertexFormat {
    final String name;
    final List<String> elements;
    private final int vertexSize;

    public VertexFormat(String name, int vertexSize, String... elements) {
        this.name = name;
        this.vertexSize = vertexSize;
        this.elements = List.of(elements);
    }

    public int m_86020_() {
        return vertexSize;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Mode {
        QUADS
    }
}
