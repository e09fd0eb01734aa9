/*
 * Iris' ShadowRenderer stand-in: the shadow pass sets the shadow model view (here only turned by the sun path),
 * then renders all block entities, or else only light-emitting ones.
 */
package net.irisshaders.iris.shadows;

import com.mojang.blaze3d.vertex.PoseStack;

import net.irisshaders.iris.mixin.LevelRendererAccessor;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.RenderBuffers;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class ShadowRenderer {
    public static Matrix4f MODELVIEW = new Matrix4f();
    public static Matrix4f PROJECTION = new Matrix4f();
    private final float sunPathRotation;
    private final float intervalSize;
    private final RenderBuffers buffers;
    private final boolean allBlockEntities;

    public ShadowRenderer(float sunPathRotation, float intervalSize, RenderBuffers buffers, boolean allBlockEntities) {
        this.sunPathRotation = sunPathRotation;
        this.intervalSize = intervalSize;
        this.buffers = buffers;
        this.allBlockEntities = allBlockEntities;
    }

    /**
     * intervalSize is ignored in this stub; Iris uses it to snap the shadow view's offset to a
     * grid and also applies the sky angle.
     */
    public static PoseStack createShadowModelView(float sunPathRotation, float intervalSize) {
        PoseStack modelView = new PoseStack();
        modelView.m_252781_(new Quaternionf().rotationZ((float) Math.toRadians(sunPathRotation)));
        return modelView;
    }

    public void renderShadows(LevelRendererAccessor levelRenderer, Camera camera) {
        PoseStack modelView = createShadowModelView(sunPathRotation, intervalSize);
        MODELVIEW = new Matrix4f(modelView.m_85850_().m_252922_());
        if (allBlockEntities) {
            ShadowRenderingState.renderBlockEntities(this, buffers.m_110104_(), modelView, camera, 0, 0, 0, 0, false,
                    false);
        } else {
            ShadowRenderingState.renderBlockEntities(this, buffers.m_110104_(), modelView, camera, 0, 0, 0, 0, false,
                    true);
        }
    }
}
