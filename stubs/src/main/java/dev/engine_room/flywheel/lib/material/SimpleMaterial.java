/* Flywheel's SimpleMaterial stand-in: a material built in place; here its light shader. */
package dev.engine_room.flywheel.lib.material;

import dev.engine_room.flywheel.api.material.*;

public final class SimpleMaterial {
    public static Builder builder() { return new Builder(); }

    public static final class Builder implements Material {
        private LightShader light;

        public void light(LightShader light) { this.light = light; }
        public LightShader light() { return light; }
    }
}
