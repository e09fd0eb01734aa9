/* Flywheel's MeshEmitter stand-in: gathers a baked model's quads in its own BufferBuilder. */
package dev.engine_room.flywheel.lib.model.baked;

import com.mojang.blaze3d.vertex.BufferBuilder;

class MeshEmitter {
    private final BufferBuilder bufferBuilder;

    MeshEmitter(BufferBuilder bufferBuilder) { this.bufferBuilder = bufferBuilder; }
}
