/*
 * Stand-in for Minecraft's ProgramManager: no GL context exists here, so it only remembers the program in use.
 */
package com.mojang.blaze3d.shaders;

public final class ProgramManager {
    public static int current;

    public static void m_85578_(int program) {
        current = program;
    }
}
