/* Stand-in for Iris' StandardMacros: with no GL to query, fixed environment defines. */
package net.irisshaders.iris.gl.shader;

import java.util.List;

import net.irisshaders.iris.helpers.StringPair;

public class StandardMacros {
    public static List<StringPair> createStandardEnvironmentDefines() {
        return List.of(new StringPair("MC_VERSION", "12001"));
    }
}
