/*
 * Stand-in for Catnip's ShadeSeparatingSuperByteBuffer: a template mesh with local transforms, tint, overlay and
 * light settings. Its renderInto is a plain slow write (no diffuse shading or level light) through the consumer's
 * bulk vertex call, after which the settings reset.
 */
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.BlockAndTintGetter;

import org.joml.*;

public class ShadeSeparatingSuperByteBuffer implements SuperByteBuffer {
    private final TemplateMesh template;
    private final int[] shadeSwapVertices;
    private final PoseStack transforms = new PoseStack();
    private float r, g, b, a;
    private boolean disableDiffuse;
    private SpriteShiftFunc spriteShiftFunc;
    private boolean hasCustomOverlay;
    private int overlay;
    private boolean hasCustomLight;
    private int packedLight;
    private boolean useLevelLight;
    private BlockAndTintGetter levelWithLight;
    private Matrix4f lightTransform;

    /**
     * shadeSwapVertices is kept but never read, so renderInto writes every vertex the same way;
     * Catnip's buffer switches between shaded and unshaded output at those vertex indices.
     */
    public ShadeSeparatingSuperByteBuffer(TemplateMesh template, int[] shadeSwapVertices) {
        this.template = template;
        this.shadeSwapVertices = shadeSwapVertices;
        reset();
    }

    public ShadeSeparatingSuperByteBuffer translate(float x, float y, float z) {
        transforms.m_85837_(x, y, z);
        return this;
    }

    public ShadeSeparatingSuperByteBuffer color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public ShadeSeparatingSuperByteBuffer disableDiffuse() {
        disableDiffuse = true;
        return this;
    }

    public ShadeSeparatingSuperByteBuffer overlay(int overlay) {
        hasCustomOverlay = true;
        this.overlay = overlay;
        return this;
    }

    public ShadeSeparatingSuperByteBuffer light(int packedLight) {
        hasCustomLight = true;
        this.packedLight = packedLight;
        return this;
    }

    public ShadeSeparatingSuperByteBuffer useLevelLight(BlockAndTintGetter level, Matrix4f lightTransform) {
        useLevelLight = true;
        levelWithLight = level;
        this.lightTransform = lightTransform;
        return this;
    }

    public boolean isEmpty() {
        return template.isEmpty();
    }

    public SuperByteBuffer reset() {
        transforms.m_85850_().m_252922_().identity();
        transforms.m_85850_().m_252943_().identity();
        r = g = b = a = 1;
        disableDiffuse = hasCustomOverlay = hasCustomLight = useLevelLight = false;
        spriteShiftFunc = null;
        overlay = OverlayTexture.f_118083_;
        packedLight = 0;
        levelWithLight = null;
        lightTransform = null;
        return this;
    }

    @Override
    public void renderInto(PoseStack input, VertexConsumer builder) {
        Matrix4f model = new Matrix4f(input.m_85850_().m_252922_()).mul(transforms.m_85850_().m_252922_());
        Matrix3f normals = new Matrix3f(input.m_85850_().m_252943_()).mul(transforms.m_85850_().m_252943_());
        ShiftOutput shifted = new ShiftOutput();
        for (int i = 0; i < template.vertexCount(); i++) {
            Vector3f pos = new Vector3f(template.x(i), template.y(i), template.z(i)).mulPosition(model);
            int n = template.normal(i);
            Vector3f normal = new Vector3f((byte) n, (byte) (n >> 8), (byte) (n >> 16)).div(127).mul(normals);
            shifted.u = template.u(i);
            shifted.v = template.v(i);
            if (spriteShiftFunc != null) {
                spriteShiftFunc.shift(shifted.u, shifted.v, shifted);
            }
            int c = template.color(i);
            int light = hasCustomLight ? SuperByteBuffer.maxLight(template.light(i), packedLight) : template.light(i);
            builder.m_5954_(pos.x, pos.y, pos.z, (c & 255) / 255f * r, (c >> 8 & 255) / 255f * g,
                    (c >> 16 & 255) / 255f * b, (c >>> 24) / 255f * a, shifted.u, shifted.v,
                    hasCustomOverlay ? overlay : template.overlay(i), light, normal.x, normal.y, normal.z);
        }
        reset();
    }
}
