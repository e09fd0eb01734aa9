/* Flywheel's AbstractInstancer stand-in: the instances made for one instancer key. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.backend.engine.embed.Environment;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractInstancer<I extends Instance> implements InstanceHandle {
    public final InstanceType<I> type;
    public final Environment environment;
    private final List<I> instances = new ArrayList<>();

    protected AbstractInstancer(InstancerKey<I> key) {
        type = key.type();
        environment = key.environment();
    }

    public I createInstance() {
        I instance = type.create(this);
        instances.add(instance);
        return instance;
    }

    public int instanceCount() { return instances.size(); }
    public void delete() { instances.clear(); }
}
