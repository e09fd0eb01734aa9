/* Flywheel's DrawManager stand-in: instancers by key, made on request, initialized at the next render. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.backend.Engine;
import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.backend.engine.embed.*;

import java.util.*;

public abstract class DrawManager<N extends AbstractInstancer<?>> {
    /**
     * A plain HashMap here; Flywheel keeps instancers in a concurrent map so visuals can ask from
     * several threads.
     */
    protected final Map<InstancerKey<?>, N> instancers = new HashMap<>();
    private final Map<InstancerKey<?>, N> initializationQueue = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <I extends Instance> AbstractInstancer<I> getInstancer(Environment environment, InstanceType<I> type,
            Model model, int bias) {
        var key = new InstancerKey<>(environment, type, model, bias);
        return (AbstractInstancer<I>) instancers.computeIfAbsent(key, k -> {
            N instancer = create(key);
            initializationQueue.put(key, instancer);
            return instancer;
        });
    }

    /**
     * Both arguments are ignored here; Flywheel's draw managers use them for the level's light and
     * environments.
     */
    public void render(LightStorage lightStorage, EnvironmentStorage environmentStorage) {
        initializationQueue.forEach((key, instancer) -> {
            if (instancer.instanceCount() > 0) initialize(key, instancer); else instancers.remove(key);
        });
        initializationQueue.clear();
    }

    public abstract void renderCrumbling(List<Engine.CrumblingBlock> crumblingBlocks);

    protected abstract <I extends Instance> N create(InstancerKey<I> key);

    protected abstract <I extends Instance> void initialize(InstancerKey<I> key, N instancer);

    public abstract void triggerFallback();

    public void delete() {
        instancers.clear();
        initializationQueue.clear();
    }
}
