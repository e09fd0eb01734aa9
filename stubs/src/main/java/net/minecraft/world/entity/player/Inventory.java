/*
 * Stand-in for Minecraft's Inventory: the player's inventory; menus only pass it on.
 */
package net.minecraft.world.entity.player;

public class Inventory {
    public Inventory(Player player) {
    }
}
