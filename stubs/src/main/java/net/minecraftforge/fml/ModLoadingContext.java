/* Stands in for FML's ModLoadingContext: the mod being constructed and the configs mods register. */
package net.minecraftforge.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new CopyOnWriteArrayList<>();
    private String activeNamespace = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }

    public void setActiveContainer(String modId) { activeNamespace = modId; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // This stub only records the config; nothing loads it until ClientMain does.
        configs.add(new ModConfig(type, spec, activeNamespace));
    }

    public List<ModConfig> getConfigs() { return configs; }
}
