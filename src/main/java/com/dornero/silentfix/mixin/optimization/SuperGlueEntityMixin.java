/*
 * Makes ignoreExplosion return true for every SuperGlueEntity, overriding the version inherited
 * from Entity.
 */
package com.dornero.silentfix.mixin.optimization;

import com.simibubi.create.api.schematic.requirement.SpecialEntityItemRequirement;
import com.simibubi.create.content.contraptions.glue.SuperGlueEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SuperGlueEntity.class)
public abstract class SuperGlueEntityMixin  extends Entity implements IEntityAdditionalSpawnData, SpecialEntityItemRequirement {

    /**
     * Mirrors Entity's constructor only so the class compiles; it adds no construction behaviour.
     */
    public SuperGlueEntityMixin(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * No condition is checked: the answer is the same constant for every glue entity, whatever its
     * state.
     */
    @Override
    public boolean m_6128_() {
        return true;
    }
}
