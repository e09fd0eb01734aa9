/*
 * Stand-in for Minecraft's Salmon: a fish entity.
 */
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Salmon extends Entity {
    public Salmon(EntityType<? extends Salmon> type, Level level) {
        super(type, level);
    }
}
