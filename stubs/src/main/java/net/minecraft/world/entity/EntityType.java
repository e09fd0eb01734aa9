/*
 * Stand-in for Minecraft's EntityType: the type of an entity; nothing here reads it.
 */
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
