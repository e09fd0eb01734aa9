/*
 * Stand-in for Minecraft's NBT Tag: the common type of every tag.
 */
package net.minecraft.nbt;

public interface Tag {
}
