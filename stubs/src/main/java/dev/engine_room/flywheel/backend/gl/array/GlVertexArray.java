/* Flywheel's GlVertexArray stand-in: no GL; binds records each bind for tests to read. */
package dev.engine_room.flywheel.backend.gl.array;

import dev.engine_room.flywheel.backend.gl.GlObject;

import java.util.ArrayList;
import java.util.List;

public class GlVertexArray extends GlObject {
    public final List<String> binds = new ArrayList<>();

    public static GlVertexArray create() { return new GlVertexArray(); }
    public void bindForDraw() { CALLS.add("vao " + binds); }

    public void bindVertexBuffer(int binding, int vbo, long offset, int stride) {
        binds.add("buffer " + binding + " " + vbo + " " + offset + " " + stride);
    }

    public void bindAttributes(int binding, int start, List<VertexAttribute> attributes) {
        binds.add("attributes " + binding + " " + start + " " + attributes);
    }

    public void setElementBuffer(int ebo) { binds.add("elements " + ebo); }
}
