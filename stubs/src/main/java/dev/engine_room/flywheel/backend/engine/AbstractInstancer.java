/* Flywheel's AbstractInstancer stand-in: counts the instances made for one instancer key. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.instance.*;
import dev.engine_room.flywheel.backend.engine.embed.Environment;

public abstract class AbstractInstancer<I extends Instance> implements InstanceHandle {
    public final InstanceType<I> type;
    public final Environment environment;
    private int instanceCount;

    protected AbstractInstancer(InstancerKey<I> key) {
        type = key.type();
        environment = key.environment();
    }

    public I createInstance() {
        instanceCount++;
        return type.create(this);
    }

    public int instanceCount() { return instanceCount; }
    public void delete() { instanceCount = 0; }
}
