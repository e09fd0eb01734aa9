/*
 * Stand-in for Minecraft's MappedRegistry: a registry backed by a map.
 */
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();

    void put(ResourceLocation id, T value) {
        byId.put(id, value);
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        return byId.get(id);
    }
}
