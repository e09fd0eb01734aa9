/*
 * Stand-in for Minecraft's FriendlyByteBuf: networking is not run here, so it carries nothing.
 */
package net.minecraft.network;

public class FriendlyByteBuf {
}
