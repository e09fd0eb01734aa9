/*
 * Changes how TrainRelocationPacket's handler lambda obtains a train's id: every read of Train.id
 * inside lambda$handle$3 yields the packet's own trainId field instead.
 */
package com.dornero.silentfix.mixin.crash_fixes;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.entity.TrainRelocationPacket;
import com.simibubi.create.foundation.networking.SimplePacketBase;

import java.util.UUID;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TrainRelocationPacket.class)
public abstract class TrainRelocationPacketMixin extends SimplePacketBase {

    @Shadow(remap = false)
    UUID trainId;

    // Takes the id from the packet instead of reading it from a train that may be null.
    @WrapOperation(method = "lambda$handle$3", at = @At(value = "FIELD", target = "Lcom/simibubi/create/content/trains/entity/Train;id:Ljava/util/UUID;", opcode = Opcodes.GETFIELD), remap = false)
    private UUID silentfix$nullTrain(Train instance, Operation<UUID> original) {
        // Neither the Train receiver nor original is used, so this read never touches the Train
        // object; the result is always the id the packet carries, whichever Train, or none,
        // reached it.
        return trainId;
    }
}
