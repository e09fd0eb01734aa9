/*
 * Stand-in for Minecraft's TropicalFish: a fish entity.
 */
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class TropicalFish extends Entity {
    public TropicalFish(EntityType<? extends TropicalFish> type, Level level) {
        super(type, level);
    }
}
