/* Flywheel's DrawManager stand-in: instancers by key, made on request, initialized at the next render. */
package dev.engine_room.flywheel.backend.engine;

import com.mojang.datafixers.util.Pair;

import dev.engine_room.flywheel.api.backend.Engine;
import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.backend.engine.embed.*;

import it.unimi.dsi.fastutil.ints.*;

import java.util.*;
import java.util.function.Function;

import net.minecraft.client.resources.model.ModelBakery;

public abstract class DrawManager<N extends AbstractInstancer<?>> {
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

    /** Initializes the queued instancers that have instances and drops the others. */
    public void render(LightStorage lightStorage, EnvironmentStorage environmentStorage) {
        initializationQueue.forEach((key, instancer) -> {
            if (instancer.instanceCount() > 0) {
                initialize(key, instancer);
            } else {
                instancers.remove(key);
            }
        });
        initializationQueue.clear();
    }

    public abstract void renderCrumbling(List<Engine.CrumblingBlock> crumblingBlocks);

    protected abstract <I extends Instance> N create(InstancerKey<I> key);

    protected abstract <I extends Instance> void initialize(InstancerKey<I> key, N instancer);

    public abstract void triggerFallback();

    /** The instances of blocks being broken whose state cast gives an instancer, by group and progress. */
    protected static <N extends AbstractInstancer<?>> Map<GroupKey<?>, Int2ObjectMap<List<Pair<N, InstanceHandleImpl<?>>>>>
            doCrumblingSort(List<Engine.CrumblingBlock> crumblingBlocks, Function<InstanceHandleImpl.State<?>, N> cast) {
        Map<GroupKey<?>, Int2ObjectMap<List<Pair<N, InstanceHandleImpl<?>>>>> byType = new HashMap<>();
        for (Engine.CrumblingBlock block : crumblingBlocks) {
            if (block.progress() < 0 || block.progress() >= ModelBakery.f_119228_.size()) {
                continue;
            }
            for (Instance instance : block.instances()) {
                N instancer = instance.handle() instanceof InstanceHandleImpl<?> handle ? cast.apply(handle.state) : null;
                if (instancer != null) {
                    byType.computeIfAbsent(new GroupKey<>(instancer.type, instancer.environment), k -> new Int2ObjectArrayMap<>())
                            .computeIfAbsent(block.progress(), p -> new ArrayList<>())
                            .add(Pair.of(instancer, (InstanceHandleImpl<?>) instance.handle()));
                }
            }
        }
        return byType;
    }

    public void delete() {
        instancers.clear();
        initializationQueue.clear();
    }
}
