/* Flywheel's IdRegistry stand-in: objects by id, each id registered once (tests may drop one). */
package dev.engine_room.flywheel.api.registry;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;

public final class IdRegistry<T> {
    private final HashMap<ResourceLocation, T> byId = new HashMap<>();

    public <S extends T> S registerAndGet(ResourceLocation id, S object) {
        if (byId.putIfAbsent(id, object) != null) {
            throw new IllegalArgumentException(id + " is already registered");
        }
        return object;
    }

    public T get(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getId(T object) {
        return byId.keySet().stream().filter(id -> byId.get(id) == object).findAny().orElse(null);
    }

    /**
     * Flywheel's IdRegistry has no way to remove an entry.
     */
    public void removeForTests(ResourceLocation id) { byId.remove(id); }
}
