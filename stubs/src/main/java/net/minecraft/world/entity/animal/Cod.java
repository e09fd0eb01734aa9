/*
 * Stand-in for Minecraft's Cod: a fish entity.
 */
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Cod extends Entity {
    public Cod(EntityType<? extends Cod> type, Level level) {
        super(type, level);
    }
}
