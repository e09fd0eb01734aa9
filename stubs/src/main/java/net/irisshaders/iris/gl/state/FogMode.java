/* Stand-in for Iris' FogMode: the mode used. */
package net.irisshaders.iris.gl.state;

public enum FogMode {
    OFF
}
