/* Flywheel's MeshHelper stand-in: copies block-format vertices into InternalVertex's layout, overlay 0. */
package dev.engine_room.flywheel.lib.model.baked;

import static org.lwjgl.system.MemoryUtil.*;

import com.mojang.blaze3d.vertex.BufferBuilder;

import dev.engine_room.flywheel.lib.memory.MemoryBlock;
import dev.engine_room.flywheel.lib.model.SimpleQuadMesh;
import dev.engine_room.flywheel.lib.vertex.FullVertexView;

final class MeshHelper {
    public static SimpleQuadMesh blockVerticesToMesh(BufferBuilder.RenderedBuffer buffer, String meshDescriptor) {
        int count = buffer.m_231198_().f_85734_();
        long stride = buffer.m_231198_().f_85733_().m_86020_();
        long src = memAddress(buffer.m_231196_());
        MemoryBlock block = MemoryBlock.mallocTracked(count * 36L);
        // Flywheel copies each vertex's first 31 bytes into a view without an overlay field,
        // instead of reshaping to this 36-byte layout.
        for (int i = 0; i < count; i++) {
            long from = src + i * stride;
            long to = block.ptr() + i * 36L;
            memCopy(from, to, 24);
            memPutInt(to + 24, 0);
            memPutLong(to + 28, memGetLong(from + 24));
        }
        FullVertexView view = new FullVertexView();
        view.ptr(block.ptr());
        view.vertexCount(count);
        view.nativeMemoryOwner(block);
        return new SimpleQuadMesh(view, meshDescriptor);
    }
}
