/* Flywheel's ShadersModHelper stand-in: whether a shader pack is in use, as a test sets it. */
package dev.engine_room.flywheel.lib.util;

public final class ShadersModHelper {
    private static boolean inUse;

    public static boolean isShaderPackInUse() { return inUse; }
    public static void setShaderPackInUseForTests(boolean shaderPackInUse) { inUse = shaderPackInUse; }
}
