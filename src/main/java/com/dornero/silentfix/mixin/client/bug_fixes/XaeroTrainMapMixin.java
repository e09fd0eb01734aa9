/*
 * Adjusts the map scale ratio that Create's Xaero train map computes in onRender. The injector
 * finds the expression mapScale / guiScale by local names and types, so it depends on onRender
 * keeping those locals. It lets the quotient evaluate as usual, then divides it again by a ratio
 * taken from the method's window local.
 */
package com.dornero.silentfix.mixin.client.bug_fixes;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.platform.Window;
import com.simibubi.create.compat.trainmap.XaeroTrainMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Divides Create's Xaero train map scale ratio by the window's effective GUI scale
 * (framebuffer width over window width).
 */
@Mixin(XaeroTrainMap.class)
public abstract class XaeroTrainMapMixin {

    @ModifyExpressionValue(
            method = "onRender",
            at = @At(value = "MIXINEXTRAS:EXPRESSION"),
            remap = false)
    @Definitions({
            @Definition(id = "mapScale", local = @Local(type = double.class, name = "mapScale")),
            @Definition(id = "guiScale", local = @Local(type = double.class, name = "guiScale"))
    })
    @Expression("mapScale / guiScale")
    private static double silentfix$respectGuiScale(double original,
                                                    @Local(name = "window") Window window) {
        // Casting before dividing keeps fractions: 1920 over 960 gives 2.0, so an original 3.0
        // becomes 1.5, and 1000 over 600 gives about 1.667 rather than 1.
        double autoGuiScale = (double) window.m_85441_() / window.m_85443_();
        return original / autoGuiScale;
    }
}
