/* Stand-in for Flywheel's BufferTextureInstanceComponent: _flw_unpackInstance, each value read as a float. */
package dev.engine_room.flywheel.backend.compile.component;

import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.backend.glsl.SourceComponent;

import java.util.List;

public record BufferTextureInstanceComponent(InstanceType<?> type) implements SourceComponent {
    public List<SourceComponent> included() {
        return List.of();
    }

    public String source() {
        StringBuilder out = new StringBuilder("uniform usamplerBuffer _flw_instances;\nFlwInstance _flw_unpackInstance(int index) {\n")
                .append("    FlwInstance i;\n    int w = index * ").append((type.layout().byteSize() + 3) / 4).append(";\n");
        for (var e : type.layout().elements()) {
            for (int c = 0; c < e.size(); c++) {
                // Each component takes one whole texel, read as float bits; Flywheel's component
                // unpacks each element by its stored representation.
                out.append("    i.").append(e.name()).append('[').append(c).append("] = uintBitsToFloat(texelFetch(_flw_instances, w++).x);\n");
            }
        }
        return out.append("    return i;\n}\n").toString();
    }

    public String name() {
        return "buffer_texture_instance";
    }
}
