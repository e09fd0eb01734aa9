/* Flywheel's GlProgram stand-in: a linked program; binding and setting uniforms are only recorded. */
package dev.engine_room.flywheel.backend.gl.shader;

import dev.engine_room.flywheel.backend.gl.*;

public class GlProgram extends GlObject {
    public GlProgram(int handle) { handle(handle); }
    public void bind() { CALLS.add("bind " + handle()); }
    public void setInt(String name, int value) { CALLS.add(name + " " + value); }
    public void setSamplerBinding(String name, GlTextureUnit unit) { CALLS.add(name + " " + unit.number); }
}
