/* Flywheel's MemoryBlock stand-in: native memory from LWJGL (tracked blocks are not auto-freed here). */
package dev.engine_room.flywheel.lib.memory;

import static org.lwjgl.system.MemoryUtil.*;

public record MemoryBlock(long ptr, long size) {
    public static MemoryBlock malloc(long size) { return new MemoryBlock(nmemAllocChecked(size), size); }
    public static MemoryBlock mallocTracked(long size) { return malloc(size); }

    public static MemoryBlock calloc(long num, long size) {
        return new MemoryBlock(nmemCallocChecked(num, size), num * size);
    }

    public void free() { nmemFree(ptr); }
}
