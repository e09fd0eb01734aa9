/* Stand-in for Iris' ProgramFallbackResolver: a program, else the first of its fallback chain. */
package net.irisshaders.iris.shaderpack.programs;

import java.util.Optional;

import net.irisshaders.iris.shaderpack.loading.ProgramId;

public class ProgramFallbackResolver {
    private final ProgramSet programs;

    public ProgramFallbackResolver(ProgramSet programs) {
        this.programs = programs;
    }

    public Optional<ProgramSource> resolve(ProgramId id) {
        return programs.get(id).or(() -> id.getFallback().flatMap(this::resolve));
    }
}
