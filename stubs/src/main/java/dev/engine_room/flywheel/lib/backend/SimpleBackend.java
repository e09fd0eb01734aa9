/* Flywheel's SimpleBackend stand-in: a registered backend from an engine factory, priority and check. */
package dev.engine_room.flywheel.lib.backend;

import dev.engine_room.flywheel.api.backend.*;

import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;

public record SimpleBackend(Function<LevelAccessor, Engine> factory, int priority, BooleanSupplier supported)
        implements Backend {
    public static Builder builder() { return new Builder(); }
    public Engine createEngine(LevelAccessor level) { return factory.apply(level); }
    public boolean isSupported() { return supported.getAsBoolean(); }

    public static final class Builder {
        private Function<LevelAccessor, Engine> factory;
        private int priority;
        private BooleanSupplier supported;

        public Builder engineFactory(Function<LevelAccessor, Engine> factory) {
            this.factory = factory;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder supported(BooleanSupplier supported) {
            this.supported = supported;
            return this;
        }

        /**
         * Nothing checks for an unset factory or check here, so they fail only when used;
         * Flywheel's register rejects null ones at once.
         */
        public Backend register(ResourceLocation id) {
            return Backend.REGISTRY.registerAndGet(id, new SimpleBackend(factory, priority, supported));
        }
    }
}
