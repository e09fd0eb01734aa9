/* Iris' ShadowRenderingState stand-in: renders block entities into the shadow map; none here. */
package net.irisshaders.iris.shadows;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;

public final class ShadowRenderingState {
    public static int renderBlockEntities(ShadowRenderer renderer, MultiBufferSource.BufferSource source,
            PoseStack modelView, Camera camera, double x, double y, double z, float tickDelta, boolean entityFrustum,
            boolean lightsOnly) {
        return 0;
    }
}
