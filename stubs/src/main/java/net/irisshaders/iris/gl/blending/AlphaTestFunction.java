/* Stand-in for Iris' AlphaTestFunction: the comparison used. */
package net.irisshaders.iris.gl.blending;

public enum AlphaTestFunction {
    GREATER
}
