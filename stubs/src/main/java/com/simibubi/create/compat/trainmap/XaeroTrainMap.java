/*
 * Stands in for Create's XaeroTrainMap: onRender returns the overlay's scale, mapScale / guiScale, with a guiScale
 * from the screen width that ignores a HiDPI framebuffer (the fault).
 */
package com.simibubi.create.compat.trainmap;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;

public class XaeroTrainMap {
    public static double onRender(double mapScale) {
        Window window = Minecraft.m_91087_().m_91268_();
        double guiScale = (double) window.m_85443_() / window.m_85445_();
        return mapScale / guiScale;
    }
}
