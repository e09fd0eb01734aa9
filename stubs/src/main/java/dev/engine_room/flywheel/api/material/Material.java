/* Flywheel's Material stand-in: how a mesh is drawn; here its light shader. */
package dev.engine_room.flywheel.api.material;

public interface Material {
    LightShader light();
}
