/* Flywheel's GlProgram stand-in: a linked program; binding is GL, none here. */
package dev.engine_room.flywheel.backend.gl.shader;

import dev.engine_room.flywheel.backend.gl.GlObject;

public class GlProgram extends GlObject {
    public GlProgram(int handle) { handle(handle); }
    public void bind() { }
}
