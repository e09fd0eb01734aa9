/* Iris' ProgramSamplers stand-in: a builder keeps a copy of the units pack samplers must not take. */
package net.irisshaders.iris.gl.program;

import java.util.Set;

public final class ProgramSamplers {
    public static Builder builder(int program, Set<Integer> reservedTextureUnits) {
        return new Builder(Set.copyOf(reservedTextureUnits));
    }

    public record Builder(Set<Integer> reservedTextureUnits) {
    }
}
