/*
 * Gives Create's seats an offset for four vanilla fish by replacing the 0.0 double constant read
 * in getCustomEntitySeatOffset with a per-species fraction.
 */
package com.dornero.silentfix.mixin.bug_fixes;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Pufferfish;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(SeatEntity.class)
public abstract class SeatEntityMixin extends Entity implements IEntityAdditionalSpawnData {

    public SeatEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * With no ordinal given, every 0.0 double constant in the method passes through this hook;
     * entities that match none of the fish keep the original value.
     */
    @ModifyExpressionValue(method = "getCustomEntitySeatOffset",
            at = @At(value = "CONSTANT", args = "doubleValue=0.0"), remap = false)
    private static double silentfix$fishOffsets(double original, @Local(argsOnly = true) Entity entity) {
        // Ratios are computed as floats and then widened. For example, 16f / 56f gives about
        // 0.2857, and 14f / 70f gives about 0.2 rather than exactly 0.2.
        if (entity instanceof Cod) return 16f / 56f;
        if (entity instanceof TropicalFish) return 6.5f / 32.5f;
        if (entity instanceof Pufferfish) return 4f / 18f;
        if (entity instanceof Salmon) return 14f / 70f;
        return original;
    }
}
