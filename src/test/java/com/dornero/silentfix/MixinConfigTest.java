/*
 * The mod's mixin config as the agent applies it: every class of the mixin package is listed and
 * applies to its stand-in target (ClassInfo of a mixin records it once applied), and the config
 * plugin skips integrations whose mods are absent.
 */
package com.dornero.silentfix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.ClassInfo;

/**
 * Checks that every mixin class under the package has been applied, and that the config plugin
 * gates integration mixins on their mods.
 */
class MixinConfigTest {
    /**
     * The prefix of every mixin class name, also turned into a directory path to find the mixin
     * class files.
     */
    private static final String PACKAGE = "com.dornero.silentfix.mixin.";

    @Test
    void everyMixinAppliesToItsTarget() throws Exception {
        // audit() makes Mixin process its pending target classes, so any errors recorded in
        // MixinAgent.ERRORS appear before the empty-list check.
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(List.of(), MixinAgent.ERRORS);

        // Resolves the class-file root that SilentFix was loaded from; Files.walk below treats it
        // as a directory.
        Path root = Path.of(SilentFix.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(PACKAGE.replace('.', '/')))) {
            // Each path becomes a binary class name, so com/dornero/.../X.class becomes
            // com.dornero...X after cutting the 6 characters of ".class". Names containing "$" are
            // dropped so nested classes are not checked, and only mixins whose ClassInfo lists no
            // applied mixins are kept.
            List<String> notApplied = files.map(file -> root.relativize(file).toString())
                    .filter(name -> name.endsWith(".class") && !name.contains("$"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                    .filter(mixin -> ClassInfo.forName(mixin).getAppliedMixins().isEmpty())
                    .toList();
            // Comparing with an empty list makes a failure print the names of the mixins that
            // never applied.
            assertEquals(List.of(), notApplied);
        }
    }

    /**
     * Each row pairs a mixin name relative to client.integration with the mod id that should gate
     * it.
     */
    @ParameterizedTest
    @CsvSource({"entityculling.LevelDistanceCullMixin, entityculling", "oculus.flywheel.MeshPoolMixin, flywheel"})
    void pluginAppliesIntegrationsOnlyWithTheirMods(String mixin, String mod) {
        SilentFixMixinPlugin plugin = new SilentFixMixinPlugin();
        String integration = PACKAGE + "client.integration." + mixin;
        // This first check runs with the mod present, so the false result below can come only from
        // removing the mod.
        assertTrue(plugin.shouldApplyMixin("", integration));
        // Removes the mod id from the shared loading list; the finally block restores it so later
        // tests still see the mod.
        LoadingModList.MODS.remove(mod);
        try {
            assertFalse(plugin.shouldApplyMixin("", integration));
            // A bug_fixes mixin does not depend on that mod and still applies.
            assertTrue(plugin.shouldApplyMixin("", PACKAGE + "bug_fixes.SeatEntityMixin"));
        } finally {
            LoadingModList.MODS.add(mod);
        }
    }
}
