/* Flywheel's Model stand-in: meshes, each with its material. */
package dev.engine_room.flywheel.api.model;

import dev.engine_room.flywheel.api.material.Material;

import java.util.List;

public interface Model {
    List<ConfiguredMesh> meshes();

    record ConfiguredMesh(Material material, Mesh mesh) {
    }
}
