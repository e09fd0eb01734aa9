/* Stand-in for Iris' ExtendedShader, the ShaderInstance of a pack program: keeps name and source; last is the newest. */
package net.irisshaders.iris.pipeline.programs;

import net.irisshaders.iris.shaderpack.programs.ProgramSource;
import net.minecraft.client.renderer.ShaderInstance;

public class ExtendedShader extends ShaderInstance {
    public static ExtendedShader last;
    public final String name;
    public final ProgramSource source;

    public ExtendedShader(String name, ProgramSource source) {
        this.name = name;
        this.source = source;
        last = this;
    }
}
