/* Stand-in for Iris' ProgramSet: a ProgramSource per program with a .vsh or .fsh from the source provider. */
package net.irisshaders.iris.shaderpack.programs;

import java.util.*;
import java.util.function.Function;

import net.irisshaders.iris.shaderpack.loading.ProgramId;
import net.irisshaders.iris.shaderpack.properties.ShaderProperties;

public class ProgramSet {
    private final Map<ProgramId, ProgramSource> programs = new EnumMap<>(ProgramId.class);

    public ProgramSet(Function<String, String> files, ShaderProperties properties) {
        for (ProgramId id : ProgramId.values()) {
            String name = id.sourceName, vertex = files.apply(name + ".vsh"), fragment = files.apply(name + ".fsh");
            if (vertex != null || fragment != null) {
                // Tessellation stages are always null here; Iris also loads them from the pack's
                // .tcs and .tes files.
                programs.put(id, new ProgramSource(name, vertex, files.apply(name + ".gsh"), null, null, fragment, this, properties,
                        id.blendModeOverride));
            }
        }
    }

    public Optional<ProgramSource> get(ProgramId id) {
        return Optional.ofNullable(programs.get(id));
    }
}
