/*
 * Widens the seat test in Contraption.moveBlock: the `instanceof SeatBlock` check there is wrapped
 * so that blocks whose state carries the SEATS block tag count as seats too.
 */
package com.dornero.silentfix.mixin.tweaks;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.actors.seat.SeatBlock;

import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Contraption.class)
public abstract class ContraptionMixin {

    @WrapOperation(
            method = "moveBlock",
            at = @At(value = "MIXINEXTRAS:EXPRESSION"),
            remap = false
    )
    @Definition(id = "SeatBlock", type = SeatBlock.class)
    @Expression("? instanceof SeatBlock")
    private boolean silentfix$detectAllTaggedSeats(Object object, Operation<Boolean> original, @Local(name = "state")BlockState state) {
        // The original instanceof result comes first, so a real SeatBlock short-circuits past the
        // tag lookup; state comes from moveBlock's local named state, which must exist for the
        // injection to apply.
        return original.call(object) || AllTags.AllBlockTags.SEATS.matches(state);
    }
}
