/*
 * Lets AdvancementBehaviour's read accept an owner id saved as an NBT list of numbers. Only a
 * ListTag under the key takes the new path; any other tag goes to the original getUUID call
 * unchanged.
 */
package com.dornero.silentfix.mixin.crash_fixes;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.foundation.advancement.AdvancementBehaviour;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.NumericTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(AdvancementBehaviour.class)
public abstract class AdvancementBehaviourMixin {

    @Shadow(remap = false)
    private UUID playerId;

    // Accepts an owner UUID stored as a list of four numbers; keeps the current owner if that list is malformed.
    @WrapOperation(
        method = "read",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/nbt/CompoundTag;getUUID(Ljava/lang/String;)Ljava/util/UUID;", remap = true),
        remap = false
    )
    private UUID silentfix$readOwnerStoredAsList(CompoundTag nbt, String key, Operation<UUID> original) {
        if (nbt.m_128423_(key) instanceof ListTag list) {
            int[] parts = new int[4];
            // Exactly four elements are required; a list of three or five keeps playerId.
            if (list.size() != parts.length) return playerId;
            // Each element must be a NumericTag whose getAsInt value fills the matching slot; the
            // first non-numeric element stops the loop and keeps playerId.
            for (int i = 0; i < parts.length; i++)
                if (!(list.get(i) instanceof NumericTag number)) return playerId;
                else parts[i] = number.m_7047_();
            // E.g. list [1, 2, 3, 4] becomes IntArrayTag [1, 2, 3, 4], which NbtUtils.loadUUID
            // turns into the UUID.
            return NbtUtils.m_129233_(new IntArrayTag(parts));
        }
        return original.call(nbt, key);
    }
}
