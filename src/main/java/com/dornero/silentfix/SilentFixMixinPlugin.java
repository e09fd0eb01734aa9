/*
 * Mixin config plugin: applies the mixins of an integration package only when FML's loading mod list
 * holds the mods it targets; every other mixin applies as listed.
 */
package com.dornero.silentfix;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.loading.LoadingModList;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class SilentFixMixinPlugin implements IMixinConfigPlugin {
    private static final String INTEGRATION = "com.dornero.silentfix.mixin.client.integration.";
    private static final Map<String, List<String>> REQUIRED_MODS = Map.of(
            "entityculling", List.of("entityculling"),
            "embeddium", List.of("embeddium"),
            "oculus", List.of("oculus", "flywheel"));

    /**
     * A mixin under mixin.client.integration.&lt;package&gt; applies only when every mod that package
     * requires is in the loading mod list.
     */
    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        if (!mixinClassName.startsWith(INTEGRATION)) return true;
        String pkg = mixinClassName.substring(INTEGRATION.length()).split("\\.")[0];
        return REQUIRED_MODS.getOrDefault(pkg, List.of()).stream()
                .allMatch(mod -> LoadingModList.get().getModFileById(mod) != null);
    }

    /** The rest is unused: no own mixin list or refmap, no change to target classes. */
    @Override public void onLoad(String mixinPackage) {}
    @Override public String getRefMapperConfig() { return null; }
    @Override public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}
    @Override public List<String> getMixins() { return null; }
    @Override public void preApply(String target, ClassNode targetClass, String mixin, IMixinInfo info) {}
    @Override public void postApply(String target, ClassNode targetClass, String mixin, IMixinInfo info) {}
}
