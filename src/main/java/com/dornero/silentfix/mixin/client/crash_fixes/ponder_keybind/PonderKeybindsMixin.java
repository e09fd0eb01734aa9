/*
 * Wraps PonderKeybinds.isDown so it reports false whenever the shadowed mapping's isUnbound returns
 * true, and otherwise defers to the original check.
 */
package com.dornero.silentfix.mixin.client.crash_fixes.ponder_keybind;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.createmod.ponder.enums.PonderKeybinds;
import net.minecraft.client.KeyMapping;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PonderKeybinds.class)
public abstract class PonderKeybindsMixin {

    @Shadow(remap = false)
    @Final
    private KeyMapping mapping;

    @WrapMethod(method = "isDown", remap = false)
    private boolean silentfix$checkMappingBound(Operation<Boolean> original) {
        // The && short-circuits, so original.call() runs only when isUnbound is false; otherwise
        // the original body is never entered.
        return !this.mapping.m_90862_() && original.call();
    }
}
