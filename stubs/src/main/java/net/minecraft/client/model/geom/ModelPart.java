/*
 * Stand-in for Minecraft's ModelPart: one part of an entity model.
 */
package net.minecraft.client.model.geom;

public class ModelPart {
}
