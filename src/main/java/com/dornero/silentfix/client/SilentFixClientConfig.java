/*
 * Builds a Forge client config with three sections (entity_culling, embeddium, oculus) holding
 * five boolean toggles, and exposes each toggle through a static getter. The spec is built once in
 * the static initializer and must be registered with Forge before its values can be read. Until
 * Forge loads the file, each getter returns a hard-coded fallback instead of touching the stored
 * value.
 */
package com.dornero.silentfix.client;

import net.minecraftforge.common.ForgeConfigSpec;

public final class SilentFixClientConfig {
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.BooleanValue OVERRIDE_ENTITY_CULLING;
    private static final ForgeConfigSpec.BooleanValue TICK_CULLING;
    private static final ForgeConfigSpec.BooleanValue DISTANCE_CULLING;
    private static final ForgeConfigSpec.BooleanValue FAST_SUPER_BUFFERS;
    private static final ForgeConfigSpec.BooleanValue SHADER_INSTANCING;

    static {
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Each push and pop pair brackets one section, so every define between them is nested
        // under that section's key; a missing pop would nest the later sections inside this one.
        builder.comment("Requires Entity Culling").push("entity_culling");
        OVERRIDE_ENTITY_CULLING = builder
            .comment("Cull Create block entities beyond Entity Culling's default limits, using accurate bounding boxes")
            .define("overrideEntityCulling", true);
        TICK_CULLING = builder
            .comment("Skip client ticks of culled Create block entities")
            .define("tickCulling", false);
        DISTANCE_CULLING = builder
            .comment("Cull block entities outside of the player's chunk radius when their bounds are far away")
            .define("distanceCulling", false);
        builder.pop();

        builder.comment("Requires Embeddium").push("embeddium");
        FAST_SUPER_BUFFERS = builder
            .comment("Write Create's cached buffers through Embeddium's vertex writer")
            .define("fastSuperBuffers", true);
        builder.pop();

        builder.comment("Requires Oculus").push("oculus");
        SHADER_INSTANCING = builder
            .comment("Keep Flywheel's instancing backend active while a shader pack is in use")
            .define("shaderInstancing", true);
        builder.pop();

        SPEC = builder.build();
    }

    private SilentFixClientConfig() {
    }

    /**
     * Each fallback passed to read matches the default given to define, so a getter returns the
     * same value before and after loading until the user edits the file.
     */
    public static boolean overrideEntityCulling() {
        return read(OVERRIDE_ENTITY_CULLING, true);
    }

    public static boolean tickCulling() {
        return read(TICK_CULLING, false);
    }

    public static boolean distanceCulling() {
        return read(DISTANCE_CULLING, false);
    }

    public static boolean fastSuperBuffers() {
        return read(FAST_SUPER_BUFFERS, true);
    }

    public static boolean shaderInstancing() {
        return read(SHADER_INSTANCING, true);
    }

    // Falls back to the default until the config file has been loaded.
    private static boolean read(ForgeConfigSpec.BooleanValue value, boolean fallback) {
        return SPEC.isLoaded() ? value.get() : fallback;
    }

}
