/*
 * Lets other code read the VertexFormat held by a BufferBuilder by casting the builder to this
 * interface; Mixin generates the getter body.
 */
package com.dornero.silentfix.mixin.client.integration.embeddium;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexFormat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the vertex format a {@link BufferBuilder} is writing.
 */
@Mixin(BufferBuilder.class)
public interface BufferBuilderAccessor {

    @Accessor("format")
    VertexFormat silentfix$getFormat();
}
