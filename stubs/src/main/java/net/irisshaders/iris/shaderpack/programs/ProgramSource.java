/* Stand-in for Iris' ProgramSource: a program's stages; it stores neither properties nor blend override; a private constructor comes first. */
package net.irisshaders.iris.shaderpack.programs;

import java.util.Optional;

import net.irisshaders.iris.gl.blending.BlendModeOverride;
import net.irisshaders.iris.shaderpack.properties.ShaderProperties;

public class ProgramSource {
    private final String name, vertex, geometry, fragment;

    private ProgramSource(String name, ProgramSet parent) {
        this(name, null, null, null, null, null, parent, null, null);
    }

    /**
     * Drops tessControl, tessEval, parent, properties and blendModeOverride, which Iris'
     * ProgramSource stores and returns through its getters.
     */
    public ProgramSource(String name, String vertex, String geometry, String tessControl, String tessEval, String fragment, ProgramSet parent,
            ShaderProperties properties, BlendModeOverride blendModeOverride) {
        this.name = name;
        this.vertex = vertex;
        this.geometry = geometry;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public Optional<String> getVertexSource() {
        return Optional.ofNullable(vertex);
    }

    public Optional<String> getGeometrySource() {
        return Optional.ofNullable(geometry);
    }

    public Optional<String> getFragmentSource() {
        return Optional.ofNullable(fragment);
    }
}
