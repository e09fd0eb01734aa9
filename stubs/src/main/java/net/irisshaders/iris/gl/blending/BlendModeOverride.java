/* Stand-in for Iris' BlendModeOverride: OFF turns blending off. */
package net.irisshaders.iris.gl.blending;

public class BlendModeOverride {
    public static final BlendModeOverride OFF = new BlendModeOverride();
}
