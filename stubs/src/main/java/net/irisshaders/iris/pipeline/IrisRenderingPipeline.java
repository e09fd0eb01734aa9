/*
 * Stand-in for Iris' IrisRenderingPipeline: createShader refuses what Iris' transformer would, else builds an
 * ExtendedShader; createShadowShader fails without a shadow program.
 */
package net.irisshaders.iris.pipeline;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.util.regex.Pattern;

import net.irisshaders.iris.gl.blending.AlphaTest;
import net.irisshaders.iris.gl.state.FogMode;
import net.irisshaders.iris.pipeline.programs.ExtendedShader;
import net.irisshaders.iris.shaderpack.loading.ProgramId;
import net.irisshaders.iris.shaderpack.programs.*;
import net.minecraft.client.renderer.ShaderInstance;

public class IrisRenderingPipeline implements WorldRenderingPipeline {
    private static final Pattern REFUSED = Pattern.compile("^\\s*#(?!version|extension|pragma)|\\b(iris_|irisMain|moj_import)", Pattern.MULTILINE);
    private final boolean shadowPass;

    public IrisRenderingPipeline(ProgramSet programSet) {
        shadowPass = programSet.get(ProgramId.Shadow).isPresent();
    }

    private ShaderInstance createShader(String name, ProgramSource source, ProgramId id, AlphaTest alpha, VertexFormat format, FogMode fog,
            boolean intensity, boolean fullbright, boolean glint, boolean text) throws IOException {
        String vertex = source.getVertexSource().orElseThrow(IOException::new);
        if (!vertex.startsWith("#version") || REFUSED.matcher(vertex.replaceAll("//.*", "")).find()) {
            throw new IllegalArgumentException(name);
        }
        return new ExtendedShader(name, source);
    }

    private ShaderInstance createShadowShader(String name, ProgramSource source, ProgramId id, AlphaTest alpha, VertexFormat format,
            boolean intensity, boolean fullbright, boolean text) throws IOException {
        if (!shadowPass) {
            throw new IllegalStateException("No shadow pass");
        }
        return createShader(name, source, id, alpha, format, FogMode.OFF, intensity, fullbright, false, text);
    }

    /**
     * Empty in this stub, whereas Iris' pipeline frees its GL programs and framebuffers when
     * destroyed.
     */
    public void destroy() {
    }
}
