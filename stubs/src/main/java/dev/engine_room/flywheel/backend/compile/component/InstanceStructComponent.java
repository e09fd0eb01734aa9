/* Stand-in for Flywheel's InstanceStructComponent: struct FlwInstance from the instance type's layout. */
package dev.engine_room.flywheel.backend.compile.component;

import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.backend.glsl.SourceComponent;

import java.util.List;

/**
 * Every field is declared as vecN from its element's size, unlike Flywheel, which takes each
 * field's GLSL type from its element type.
 */
public record InstanceStructComponent(InstanceType<?> type) implements SourceComponent {
    public List<SourceComponent> included() {
        return List.of();
    }

    public String source() {
        StringBuilder out = new StringBuilder("struct FlwInstance {\n");
        type.layout().elements().forEach(e -> out.append("    vec").append(e.size()).append(' ').append(e.name()).append(";\n"));
        return out.append("};\n").toString();
    }

    public String name() {
        return "instance_struct";
    }
}
