/*
 * Stand-in for Minecraft's ProgramManager: no GL context exists here, so using a program does nothing.
 */
package com.mojang.blaze3d.shaders;

public final class ProgramManager {
    public static void m_85578_(int program) {
    }
}
