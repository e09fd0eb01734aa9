/*
 * Makes Flywheel's mesh emitter act as an Iris block-sensitive builder by passing the begin and
 * end calls on to its own BufferBuilder. The mesh emitter keeps no block state of its own, so
 * calls must still come in begin/end pairs for the inner builder.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.flywheel;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.irisshaders.iris.vertices.BlockSensitiveBufferBuilder;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Forwards Iris block scoping from Flywheel's mesh emitter to the underlying {@link BufferBuilder}.
 *
 * <p>When the inner builder isn't block-sensitive the calls are simply ignored.
 */
@Mixin(targets = "dev.engine_room.flywheel.lib.model.baked.MeshEmitter", remap = false)
public abstract class MeshEmitterMixin implements BlockSensitiveBufferBuilder {
    @Shadow
    @Final
    private BufferBuilder bufferBuilder;

    /**
     * Passes the block, render type and position through unchanged. A null bufferBuilder fails the
     * instanceof test, so the call does nothing.
     */
    @Override
    public void beginBlock(short block, short renderType, int x, int y, int z) {
        if (bufferBuilder instanceof BlockSensitiveBufferBuilder sensitive) {
            sensitive.beginBlock(block, renderType, x, y, z);
        }
    }

    /**
     * Uses the same type check as beginBlock, so a begin that was dropped is matched by an end
     * that is also dropped.
     */
    @Override
    public void endBlock() {
        if (bufferBuilder instanceof BlockSensitiveBufferBuilder sensitive) {
            sensitive.endBlock();
        }
    }
}
