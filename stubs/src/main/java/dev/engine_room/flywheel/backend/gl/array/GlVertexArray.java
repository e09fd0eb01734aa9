/* Flywheel's GlVertexArray stand-in: no GL; drawing with it records how many attributes it binds. */
package dev.engine_room.flywheel.backend.gl.array;

import dev.engine_room.flywheel.backend.gl.GlObject;

import java.util.List;

public class GlVertexArray extends GlObject {
    private int attributes;

    public static GlVertexArray create() { return new GlVertexArray(); }
    public void bindForDraw() { CALLS.add("vao " + attributes); }
    public void bindVertexBuffer(int binding, int vbo, long offset, int stride) { }
    public void bindAttributes(int binding, int start, List<VertexAttribute> attributes) { this.attributes += attributes.size(); }
    public void setElementBuffer(int ebo) { }
}
