/*
 * Holds the mod's version string and source commit hash as static fields assigned once at class
 * load.
 */
package com.dornero.silentfix;

public class SilentFixBuildInfo {
    public static String VERSION = "1.0.2";
    public static String GIT_COMMIT = "a1ea423be9323064fc9f42d393f3e892e0c98ee8";
}
