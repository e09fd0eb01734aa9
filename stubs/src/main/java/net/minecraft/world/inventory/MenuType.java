/*
 * Stand-in for Minecraft's MenuType: the type of a container menu.
 */
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
