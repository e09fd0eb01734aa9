/*
 * Reads the properties and blend-mode override of a shader-pack program source, which
 * IrisProgramLinker copies into its patched source.
 */
package com.dornero.silentfix.client.performance.oculus;

import net.irisshaders.iris.gl.blending.BlendModeOverride;
import net.irisshaders.iris.shaderpack.properties.ShaderProperties;

public interface ProgramSourceAccess {
	ShaderProperties silentfix$properties();

	BlendModeOverride silentfix$blendModeOverride();
}
