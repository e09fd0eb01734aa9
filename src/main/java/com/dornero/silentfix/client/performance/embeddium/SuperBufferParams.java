/*
 * Holds the arguments of one SuperByteBuffer.render call in a single shared instance, which the
 * caller fills before FastSuperBufferWriter.render reads them. Colors are 0..1 floats packed by
 * the writer, and the custom flags choose between template values and the given overlay or light.
 * After each render, clear drops the object references.
 */
package com.dornero.silentfix.client.performance.embeddium;

import com.mojang.blaze3d.vertex.PoseStack;

import net.createmod.catnip.render.SuperByteBuffer;
import net.createmod.catnip.render.TemplateMesh;
import net.minecraft.world.level.BlockAndTintGetter;

import org.joml.Matrix4f;

/**
 * Scratch container for the arguments of one in-flight {@code SuperByteBuffer.render} call.
 * Object references are cleared after each render.
 */
public final class SuperBufferParams {
    public static final SuperBufferParams INSTANCE = new SuperBufferParams();

    public TemplateMesh template;
    /**
     * Vertex indices where shading flips, read in order; empty means every quad is shaded.
     */
    public int[] shadeSwapVertices;
    public PoseStack transforms;
    public float red, green, blue, alpha;
    public boolean disableDiffuse;
    public SuperByteBuffer.SpriteShiftFunc spriteShiftFunc;
    public boolean hasCustomOverlay;
    public int overlay;
    public boolean hasCustomLight;
    public int packedLight;
    public boolean useLevelLight;
    public BlockAndTintGetter levelWithLight;
    public Matrix4f lightTransform;

    private SuperBufferParams() {
    }

    /**
     * Nulls only object references; numbers and flags keep their last values and must be set again
     * before the next render.
     */
    void clear() {
        this.template = null;
        this.shadeSwapVertices = null;
        this.transforms = null;
        this.spriteShiftFunc = null;
        this.levelWithLight = null;
        this.lightTransform = null;
    }
}
