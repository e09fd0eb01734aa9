/*
 * Stand-in for Minecraft's ResourceManager: here resources come from the class path, so it declares nothing.
 */
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
