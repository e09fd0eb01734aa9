/*
 * Merges a shader pack's vertex program with Flywheel's instanced vertex shader: the pack's
 * #version line, defines for the pass and the light, Flywheel's source, then the pack's source
 * with its main renamed and its terrain inputs read from what Flywheel computed, and a new main
 * running both. Nothing added begins with iris_, which Iris rejects.
 */
package com.dornero.silentfix.client.performance.oculus;

import dev.engine_room.flywheel.api.material.LightShader;
import dev.engine_room.flywheel.lib.material.LightShaders;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GlslVertexPatcher {
	private static final Pattern VERSION = Pattern.compile("^[ \\t]*#[ \\t]*version\\b.*\\R?", Pattern.MULTILINE);
	private static final Pattern MAIN = Pattern.compile("\\bvoid\\s+main\\s*\\(\\s*(void\\s*)?\\)");
	private static final Pattern FTRANSFORM = Pattern.compile("\\bftransform\\s*\\(\\s*\\)");

	/** Each terrain input and the global main.vert or vertex_ext_input.vert fills for it. */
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
	/** The core-profile inputs, read from the same globals; chunkOffset is zero, as positions are camera-relative. */
	private static final Map<String, String> CORE_INPUTS = Map.of(
			"vaPosition", "silentfix_Vertex",
			"vaColor", "silentfix_Color",
			"vaUV0", "silentfix_TexCoord",
			"vaUV2", "silentfix_LightCoord",
			"vaNormal", "silentfix_Normal",
			"chunkOffset", "0.0");

	/**
	 * One vertex shader running the pack's preprocessed vertex program on Flywheel's vertex; the
	 * pass and the light shader pick the defines main.vert reads.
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
		for (Map<String, String> inputs : List.of(INPUTS, CORE_INPUTS)) {
			for (Map.Entry<String, String> input : inputs.entrySet()) {
				pack = replaceInput(pack, input.getKey(), input.getValue());
			}
		}
		return out.append(pack).append("\nvoid main() {\n\tsilentfix_flwMain();\n\tsilentfix_packMain();\n}\n").toString();
	}

	/**
	 * Drops the pack's declaration of an input and reads the replacement through a constructor of
	 * the declared type, so a pack declaring mc_Entity as ivec2 or vec3 gets that type.
	 */
	private static String replaceInput(String pack, String input, String replacement) {
		Matcher declaration = Pattern.compile("^[ \\t]*(?:layout\\s*\\([^)]*\\)\\s*)?(?:attribute|in|uniform)\\s+(?:(?:lowp|mediump|highp)\\s+)?(\\w+)\\s+"
				+ input + "\\s*;.*\\R?", Pattern.MULTILINE).matcher(pack);
		String read = replacement;
		if (declaration.find()) {
			read = declaration.group(1) + "(" + replacement + ")";
			pack = pack.substring(0, declaration.start()) + pack.substring(declaration.end());
		}
		return pack.replaceAll("\\b" + input + "\\b", Matcher.quoteReplacement(read));
	}
}
