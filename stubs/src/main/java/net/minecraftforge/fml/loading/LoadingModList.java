/* Stands in for FML's LoadingModList: MODS holds the ids of the stand-in mods present (tests change it). */
package net.minecraftforge.fml.loading;

import java.util.*;
import java.util.concurrent.ConcurrentSkipListSet;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class LoadingModList {
    public static final Set<String> MODS = new ConcurrentSkipListSet<>(
            List.of("forge", "minecraft", "create", "flywheel", "oculus", "embeddium", "entityculling"));
    private static final LoadingModList INSTANCE = new LoadingModList();

    public static LoadingModList get() { return INSTANCE; }

    public ModFileInfo getModFileById(String modId) {
        return MODS.contains(modId) ? new ModFileInfo() : null;
    }
}
