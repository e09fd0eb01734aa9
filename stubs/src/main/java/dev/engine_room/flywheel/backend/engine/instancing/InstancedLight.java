/* Flywheel's InstancedLight stand-in: instanced draws' light buffers; uploads and binds are recorded. */
package dev.engine_room.flywheel.backend.engine.instancing;

import static dev.engine_room.flywheel.backend.gl.GlObject.CALLS;

import dev.engine_room.flywheel.backend.engine.LightStorage;

public class InstancedLight {
    public void flush(LightStorage lightStorage) { CALLS.add("light flush"); }
    public void bind() { CALLS.add("light"); }
    public void delete() { }
}
