/* Flywheel's ShaderType stand-in: shader stages and the define each stage's source gets. */
package dev.engine_room.flywheel.backend.gl.shader;

public enum ShaderType {
    VERTEX("VERTEX_SHADER"), FRAGMENT("FRAGMENT_SHADER");

    public final String define;

    ShaderType(String define) { this.define = define; }
}
