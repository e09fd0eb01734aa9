/* Stand-in for Flywheel's GlslVersion: the GLSL version compiled for. */
package dev.engine_room.flywheel.backend.glsl;

public enum GlslVersion {
    V460(460);

    public final int version;

    GlslVersion(int version) {
        this.version = version;
    }
}
