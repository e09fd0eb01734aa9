/*
 * Opens Flywheel's mesh pool to the extended-vertex code through MeshPoolAccess. It exposes the
 * VBO and index pool, allows the vertex view to be swapped after construction, and changes how
 * uploadAll allocates its staging memory, but only for IrisMeshPool instances. The accessors
 * return the pool's own objects, so anything done to them acts on the pool directly.
 */
package com.dornero.silentfix.mixin.client.integration.oculus.flywheel;

import com.dornero.silentfix.client.performance.oculus.IrisMeshPool;
import com.dornero.silentfix.client.performance.oculus.MeshPoolAccess;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.engine_room.flywheel.backend.engine.IndexPool;
import dev.engine_room.flywheel.backend.engine.MeshPool;
import dev.engine_room.flywheel.backend.gl.buffer.GlBuffer;
import dev.engine_room.flywheel.lib.memory.MemoryBlock;
import dev.engine_room.flywheel.lib.vertex.VertexView;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Iris-extended vertex data in Flywheel's mesh pool.
 *
 * <p>Exposes the pool's VBO and index pool, lets the vertex view be replaced, and
 * zero-initializes the {@code uploadAll} staging block for {@link IrisMeshPool}.
 * Other pools are untouched.
 */
@Mixin(value = MeshPool.class, remap = false)
public abstract class MeshPoolMixin implements MeshPoolAccess {
    @Shadow
    @Final
    private GlBuffer vbo;

    @Shadow
    @Final
    private IndexPool indexPool;

    @Shadow
    @Final
    @Mutable
    private VertexView vertexView;

    @Override
    public GlBuffer silentfix$vbo() {
        return vbo;
    }

    @Override
    public IndexPool silentfix$indexPool() {
        return indexPool;
    }

    /**
     * Replaces the view that the pool uses from then on; nothing here checks that the view is
     * compatible with data already in the VBO.
     */
    @Override
    public void silentfix$setVertexView(VertexView view) {
        vertexView = view;
    }

    /**
     * Zero-initialize {@link IrisMeshPool}'s uploadAll staging block. Other pools keep stock malloc.
     */
    @WrapOperation(method = "uploadAll", at = @At(value = "INVOKE", target = "Ldev/engine_room/flywheel/lib/memory/MemoryBlock;malloc(J)Ldev/engine_room/flywheel/lib/memory/MemoryBlock;"))
    private MemoryBlock silentfix$zeroExtendedVertices(long size, Operation<MemoryBlock> original) {
        // The mixin class is not a MeshPool at compile time, so the test goes through Object.
        // calloc(size, 1) gives size zeroed bytes: for a 1024-byte upload, 1024 bytes all set to
        // zero. Any bytes the upload does not write stay zero instead of holding leftover memory.
        return (Object) this instanceof IrisMeshPool ? MemoryBlock.calloc(size, 1) : original.call(size);
    }
}
