/*
 * Stand-in for Minecraft's Camera: the render camera, passed through untouched here.
 */
package net.minecraft.client;

public class Camera {
}
