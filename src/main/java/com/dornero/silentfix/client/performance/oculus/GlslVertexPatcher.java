/*
 * Merges a shader pack's vertex program with Flywheel's instanced vertex shader. The result keeps
 * only the pack's #version line, first, then defines for the pass and the light, then Flywheel's
 * source, then the pack's source with its main renamed. A new main runs Flywheel's entry from
 * MAIN_SHADER and then the pack's main. The pack's reads of a terrain vertex's inputs are
 * replaced by the values Flywheel computed, and its declarations of those attributes are dropped.
 * Nothing added begins with iris_, which Iris rejects.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.api.material.LightShader;
import dev.engine_room.flywheel.lib.material.LightShaders;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GlslVertexPatcher {
	private static final Pattern VERSION = Pattern.compile("^[ \\t]*#[ \\t]*version\\b.*\\R?", Pattern.MULTILINE);
	private static final Pattern MAIN = Pattern.compile("\\bvoid\\s+main\\s*\\(\\s*(void\\s*)?\\)");
	private static final Pattern FTRANSFORM = Pattern.compile("\\bftransform\\s*\\(\\s*\\)");

	/**
	 * Each input a terrain vertex gives the pack, and the global that main.vert or
	 * vertex_ext_input.vert fills in its place. The lightmap is both gl_MultiTexCoord1 and 2.
	 */
	private static final Map<String, String> INPUTS = Map.of(
			"gl_Vertex", "silentfix_Vertex",
			"gl_Color", "silentfix_Color",
			"gl_Normal", "silentfix_Normal",
			"gl_MultiTexCoord0", "silentfix_TexCoord",
			"gl_MultiTexCoord1", "silentfix_LightCoord",
			"gl_MultiTexCoord2", "silentfix_LightCoord",
			"mc_Entity", "silentfix_Entity",
			"mc_midTexCoord", "silentfix_MidTexCoord",
			"at_tangent", "silentfix_Tangent",
			"at_midBlock", "silentfix_MidBlock");

	/**
	 * @param packVertexSource     the pack program's vertex source, already preprocessed
	 * @param flywheelVertexSource the full source Flywheel assembled for the program
	 * @param shadow               whether the program draws the shadow pass
	 * @param embedded             whether the program draws in an embedded context
	 * @param lightShader          the material's light shader, which picks smooth or flat light
	 */
	public String patch(String packVertexSource, String flywheelVertexSource, boolean shadow, boolean embedded, LightShader lightShader) {
		Matcher version = VERSION.matcher(packVertexSource);
		StringBuilder out = new StringBuilder(version.find() ? version.group().strip() : "").append('\n');
		if (shadow) {
			out.append("#define SILENTFIX_SHADOW_PASS\n");
		}
		if (lightShader == LightShaders.SMOOTH || (lightShader == LightShaders.SMOOTH_WHEN_EMBEDDED && embedded)) {
			out.append("#define SILENTFIX_SMOOTH_LIGHT\n");
		}
		out.append(VERSION.matcher(flywheelVertexSource).replaceAll("")).append('\n');

		String pack = VERSION.matcher(packVertexSource).replaceAll("");
		pack = MAIN.matcher(pack).replaceAll("void silentfix_packMain()");
		// Iris would rewrite ftransform() with its own position attribute, which is never bound here.
		pack = FTRANSFORM.matcher(pack).replaceAll("(gl_ProjectionMatrix * gl_ModelViewMatrix * gl_Vertex)");
		for (Map.Entry<String, String> input : INPUTS.entrySet()) {
			pack = replaceInput(pack, input.getKey(), input.getValue());
		}
		return out.append(pack).append("\nvoid main() {\n\tsilentfix_flwMain();\n\tsilentfix_packMain();\n}\n").toString();
	}

	/**
	 * Drops the pack's attribute declaration of an input, if any, and reads the replacement
	 * instead. A declared input is read through a constructor of its declared type, so that a
	 * pack declaring mc_Entity as ivec2 or vec3 still gets the type it expects.
	 */
	private static String replaceInput(String pack, String input, String replacement) {
		Matcher declaration = Pattern.compile("^[ \\t]*(?:layout\\s*\\([^)]*\\)\\s*)?(?:attribute|in)\\s+(?:(?:lowp|mediump|highp)\\s+)?(\\w+)\\s+"
				+ input + "\\s*;.*\\R?", Pattern.MULTILINE).matcher(pack);
		String read = replacement;
		if (declaration.find()) {
			read = declaration.group(1) + "(" + replacement + ")";
			pack = pack.substring(0, declaration.start()) + pack.substring(declaration.end());
		}
		return pack.replaceAll("\\b" + input + "\\b", Matcher.quoteReplacement(read));
	}
}
