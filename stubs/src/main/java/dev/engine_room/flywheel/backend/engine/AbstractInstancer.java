/* Flywheel's AbstractInstancer stand-in: counts the instances made for one instancer key, each with its index. */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.instance.*;

public abstract class AbstractInstancer<I extends Instance> implements InstanceHandleImpl.State<I> {
    public final InstanceType<I> type;
    private int instanceCount;

    protected AbstractInstancer(InstancerKey<I> key) {
        type = key.type();
    }

    public I createInstance() {
        var handle = new InstanceHandleImpl<I>();
        handle.state = this;
        handle.index = instanceCount++;
        return type.create(handle);
    }

    public int instanceCount() { return instanceCount; }
    public void delete() { instanceCount = 0; }
}
