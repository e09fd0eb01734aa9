/*
 * Stand-in for Minecraft's Window: the framebuffer size, the window size and the GUI-scaled size, as plain numbers.
 */
package com.mojang.blaze3d.platform;

public final class Window {
    private final int width;
    private final int screenWidth;
    private final int guiScaledWidth;

    public Window(int width, int screenWidth, int guiScaledWidth) {
        this.width = width;
        this.screenWidth = screenWidth;
        this.guiScaledWidth = guiScaledWidth;
    }

    public int m_85441_() {
        return width;
    }

    public int m_85443_() {
        return screenWidth;
    }

    public int m_85445_() {
        return guiScaledWidth;
    }
}
