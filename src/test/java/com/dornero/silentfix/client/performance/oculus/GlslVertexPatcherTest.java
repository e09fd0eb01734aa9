/*
 * The rules by which GlslVertexPatcher runs a shader pack's vertex program on Flywheel's vertex.
 */
package com.dornero.silentfix.client.performance.oculus;

import static org.junit.jupiter.api.Assertions.*;

import dev.engine_room.flywheel.api.material.LightShader;
import dev.engine_room.flywheel.lib.material.LightShaders;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Patches small pack sources and checks the output text for version handling, main ordering, input
 * rewriting and defines.
 */
class GlslVertexPatcherTest {
    private static String patch(String pack, boolean shadow, boolean embedded, LightShader light) {
        // The pack body sits between a #version 120 line and an empty main. The Flywheel source
        // has its own #version 460 line and declares silentfix_flwMain.
        return new GlslVertexPatcher().patch("#version 120\n" + pack + "\nvoid main() {}\n", "#version 460\nvoid silentfix_flwMain();\n",
                shadow, embedded, light);
    }

    @Test
    void packVersionThenFlywheelThenPackUnderANewMain() {
        String out = patch("", false, false, LightShaders.FLAT);
        // Only the pack's #version line remains; the Flywheel #version 460 line is dropped.
        assertTrue(out.startsWith("#version 120\n") && out.indexOf("#version") == out.lastIndexOf("#version"), out);
        assertTrue(out.indexOf("silentfix_flwMain();") < out.indexOf("void silentfix_packMain()"), out);
        // The new main calls the Flywheel main first and then the renamed pack main.
        assertTrue(out.endsWith("void main() {\n\tsilentfix_flwMain();\n\tsilentfix_packMain();\n}\n"), out);
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"x = gl_MultiTexCoord2; | x = silentfix_LightCoord;",
            "attribute vec3 mc_Entity;\\nx = mc_Entity.x; | x = vec3(silentfix_Entity).x;",
            "x = ftransform(); | x = (gl_ProjectionMatrix * gl_ModelViewMatrix * silentfix_Vertex);",
            "in vec3 vaPosition;\\nin vec2 vaUV0;\\nuniform vec3 chunkOffset;\\nx = vec4(vaPosition + chunkOffset, vaUV0); | "
                    + "x = vec4(vec3(silentfix_Vertex) + vec3(0.0), vec2(silentfix_TexCoord));"})
    void packInputsReadFlywheelValuesUndeclared(String pack, String patched) {
        // CSV cannot hold line breaks, so the literal \n in each row is turned into a newline
        // here.
        String out = patch(pack.replace("\\n", "\n"), false, false, LightShaders.FLAT);
        // The missing " mc_Entity;" shows the attribute declaration was removed, so the pack reads
        // silentfix_Entity without declaring its own input.
        assertTrue(out.contains("\n" + patched + "\n") && !out.contains(" mc_Entity;"), out);
    }

    @ParameterizedTest
    @CsvSource({"true, false, FLAT, false", "false, false, SMOOTH, true", "false, true, SMOOTH_WHEN_EMBEDDED, true",
            "false, false, SMOOTH_WHEN_EMBEDDED, false"})
    void passAndLightPickTheDefines(boolean shadow, boolean embedded, String light, boolean smooth) throws Exception {
        // The CSV names a LightShaders field, which is looked up by reflection.
        String out = patch("", shadow, embedded, (LightShader) LightShaders.class.getField(light).get(null));
        // The shadow define follows the shadow flag. The smooth define appears for SMOOTH, or for
        // SMOOTH_WHEN_EMBEDDED only when embedded is true, and never for FLAT.
        assertEquals(shadow, out.contains("#define SILENTFIX_SHADOW_PASS\n"));
        assertEquals(smooth, out.contains("#define SILENTFIX_SMOOTH_LIGHT\n"));
    }
}
