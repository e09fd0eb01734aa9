/* Stand-in for Iris' ProgramId: the programs used, their files, fallbacks and default blend overrides. */
package net.irisshaders.iris.shaderpack.loading;

import java.util.Optional;

import net.irisshaders.iris.gl.blending.BlendModeOverride;

/**
 * Only six of the many program ids Iris defines are listed here.
 */
public enum ProgramId {
    Shadow("shadow", null, BlendModeOverride.OFF),
    Basic("gbuffers_basic", null, null),
    Textured("gbuffers_textured", Basic, null),
    TexturedLit("gbuffers_textured_lit", Textured, null),
    Terrain("gbuffers_terrain", TexturedLit, null),
    Block("gbuffers_block", Terrain, null);

    public final String sourceName;
    public final BlendModeOverride blendModeOverride;
    private final ProgramId fallback;

    ProgramId(String sourceName, ProgramId fallback, BlendModeOverride blendModeOverride) {
        this.sourceName = sourceName;
        this.fallback = fallback;
        this.blendModeOverride = blendModeOverride;
    }

    public Optional<ProgramId> getFallback() {
        return Optional.ofNullable(fallback);
    }
}
