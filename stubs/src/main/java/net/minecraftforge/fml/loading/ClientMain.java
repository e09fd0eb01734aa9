/*
 * Stands in for FML's client launch: `ClientMain <@Mod class>` constructs the mod, then loads (or first
 * writes, as Forge does) each config it registered in ./config/ and prints what it loaded.
 */
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.nio.file.*;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public final class ClientMain {
    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        String modId = modClass.getAnnotation(Mod.class).value();
        ModLoadingContext.get().setActiveContainer(modId);
        modClass.getConstructor().newInstance();
        System.out.println("Constructed mod " + modId + " (" + modClass.getName() + "); mods present: " + LoadingModList.MODS);
        for (ModConfig config : ModLoadingContext.get().getConfigs()) load(config);
    }

    public static Path load(ModConfig config) throws IOException {
        Path file = Path.of("config", config.getFileName());
        Files.createDirectories(file.getParent());
        // This stub sets no autosave and no file watcher, so edits to the file are not reloaded
        // while running, unlike Forge, which watches its config files.
        CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        data.load();
        config.getSpec().setConfig(data);
        System.out.println("Loaded " + config.getType() + " config " + file + ":");
        for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) {
            System.out.println("  " + String.join(".", value.getPath()) + " = " + value.get());
        }
        return file;
    }
}
