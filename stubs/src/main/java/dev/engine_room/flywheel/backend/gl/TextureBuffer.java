/* Flywheel's TextureBuffer stand-in: the texture instances are read from (GL, none here). */
package dev.engine_room.flywheel.backend.gl;

public class TextureBuffer extends GlObject {
}
