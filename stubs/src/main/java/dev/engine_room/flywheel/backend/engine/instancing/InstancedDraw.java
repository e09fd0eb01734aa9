/* Flywheel's InstancedDraw stand-in: an instancer's pooled mesh and material. */
package dev.engine_room.flywheel.backend.engine.instancing;

import dev.engine_room.flywheel.api.material.Material;
import dev.engine_room.flywheel.backend.engine.*;
import dev.engine_room.flywheel.backend.gl.TextureBuffer;

public class InstancedDraw {
    public final GroupKey<?> groupKey;
    private final InstancedInstancer<?> instancer;
    private final MeshPool.PooledMesh mesh;
    private final Material material;
    private boolean deleted;

    public InstancedDraw(InstancedInstancer<?> instancer, MeshPool.PooledMesh mesh, GroupKey<?> groupKey,
            Material material, int bias, int indexOfMeshInModel) {
        this.instancer = instancer;
        this.mesh = mesh;
        this.groupKey = groupKey;
        this.material = material;
    }

    public Material material() { return material; }
    public MeshPool.PooledMesh mesh() { return mesh; }
    public boolean deleted() { return deleted; }
    /**
     * render ignores the instance buffer and only draws the mesh, while Flywheel's binds the
     * instancer to that buffer before drawing.
     */
    public void render(TextureBuffer instanceBuffer) { mesh.draw(instancer.instanceCount()); }
    public void renderOne(TextureBuffer instanceBuffer) { mesh.draw(1); }
    public void delete() { deleted = true; }
}
