/*
 * Stand-in for Minecraft's Registry: ids mapped to values.
 */
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).put(id, value);
        return value;
    }

    T m_7745_(ResourceLocation id);
}
