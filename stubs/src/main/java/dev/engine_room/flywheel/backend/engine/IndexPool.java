/* Flywheel's IndexPool stand-in: binds its element buffer to a vertex array (which records it). */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.backend.gl.array.GlVertexArray;
import dev.engine_room.flywheel.backend.gl.buffer.GlBuffer;

public class IndexPool {
    private final GlBuffer ebo = new GlBuffer();

    public void bind(GlVertexArray vertexArray) { vertexArray.setElementBuffer(ebo.handle()); }
    public void delete() { ebo.delete(); }
}
