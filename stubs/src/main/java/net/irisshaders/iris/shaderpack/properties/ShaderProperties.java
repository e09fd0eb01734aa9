/* Stand-in for Iris' ShaderProperties: a pack's shaders.properties, empty here. */
package net.irisshaders.iris.shaderpack.properties;

public class ShaderProperties {
    public static ShaderProperties empty() {
        return new ShaderProperties();
    }
}
