/* Flywheel's GlBuffer stand-in: no GL; upload keeps a copy of the bytes in data. */
package dev.engine_room.flywheel.backend.gl.buffer;

import dev.engine_room.flywheel.backend.gl.GlObject;
import dev.engine_room.flywheel.lib.memory.MemoryBlock;

import org.lwjgl.system.MemoryUtil;

public class GlBuffer extends GlObject {
    public byte[] data;

    public void upload(MemoryBlock block) {
        data = new byte[(int) block.size()];
        MemoryUtil.memByteBuffer(block.ptr(), data.length).get(data);
    }
}
