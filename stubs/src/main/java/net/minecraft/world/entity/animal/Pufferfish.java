/*
 * Stand-in for Minecraft's Pufferfish: a fish entity.
 */
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Pufferfish extends Entity {
    public Pufferfish(EntityType<? extends Pufferfish> type, Level level) {
        super(type, level);
    }
}
