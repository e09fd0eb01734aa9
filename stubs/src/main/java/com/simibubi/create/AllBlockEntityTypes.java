/* Stands in for Create's AllBlockEntityTypes: the pulley types, registered under their Create ids. */
package com.simibubi.create;

import com.simibubi.create.content.contraptions.pulley.PulleyBlockEntity;
import com.simibubi.create.content.fluids.hosePulley.HosePulleyBlockEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class AllBlockEntityTypes {
    /**
     * Registers straight into the vanilla registry when the class loads, whereas Create declares
     * its block entity types through Registrate.
     */
    public static final BlockEntityType<PulleyBlockEntity> ROPE_PULLEY = Registry.m_122965_(BuiltInRegistries.f_257049_,
            new ResourceLocation("create", "rope_pulley"),
            new BlockEntityType<>((pos, state) -> new PulleyBlockEntity(AllBlockEntityTypes.ROPE_PULLEY, pos, state)));
    public static final BlockEntityType<HosePulleyBlockEntity> HOSE_PULLEY = Registry.m_122965_(BuiltInRegistries.f_257049_,
            new ResourceLocation("create", "hose_pulley"),
            new BlockEntityType<>((pos, state) -> new HosePulleyBlockEntity(AllBlockEntityTypes.HOSE_PULLEY, pos, state)));
}
