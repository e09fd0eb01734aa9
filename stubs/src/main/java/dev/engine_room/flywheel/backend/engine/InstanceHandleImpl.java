/* Flywheel's InstanceHandleImpl stand-in: an instance's index, and its state (its instancer). */
package dev.engine_room.flywheel.backend.engine;

import dev.engine_room.flywheel.api.instance.*;

public class InstanceHandleImpl<I extends Instance> implements InstanceHandle {
    public State<I> state;
    public int index;

    public interface State<I extends Instance> { }
}
