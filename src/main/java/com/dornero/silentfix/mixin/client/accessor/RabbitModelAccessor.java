/*
 * Lets other code read a RabbitModel's head ModelPart by casting the model to this interface, with
 * no reflection at the call site.
 */
package com.dornero.silentfix.mixin.client.accessor;

import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the rabbit model's head part.
 */
@Mixin(RabbitModel.class)
public interface RabbitModelAccessor {

    @Accessor("head")
    ModelPart silentfix$getHead();
}
