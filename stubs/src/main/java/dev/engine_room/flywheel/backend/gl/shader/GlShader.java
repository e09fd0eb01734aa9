/* Flywheel's GlShader stand-in: a compiled shader stage (GL, none here). */
package dev.engine_room.flywheel.backend.gl.shader;

import dev.engine_room.flywheel.backend.gl.GlObject;

public class GlShader extends GlObject {
    public final ShaderType type;

    public GlShader(int handle, ShaderType type, String name) {
        handle(handle);
        this.type = type;
    }
}
