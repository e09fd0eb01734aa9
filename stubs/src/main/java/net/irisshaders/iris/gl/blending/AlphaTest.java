/* Stand-in for Iris' AlphaTest: a comparison and its reference alpha. */
package net.irisshaders.iris.gl.blending;

public record AlphaTest(AlphaTestFunction function, float reference) {
}
