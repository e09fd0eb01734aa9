/* Flywheel's InstancedInstancer stand-in: an instancer and its draws; its instance buffer is GL, none here. */
package dev.engine_room.flywheel.backend.engine.instancing;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.backend.engine.*;

import java.util.*;

public class InstancedInstancer<I extends Instance> extends AbstractInstancer<I> {
    private final List<InstancedDraw> draws = new ArrayList<>();

    public InstancedInstancer(InstancerKey<I> key) { super(key); }
    public void init() { }
    public void updateBuffer() { }
    public void addDrawCall(InstancedDraw draw) { draws.add(draw); }
    public List<InstancedDraw> draws() { return draws; }

    public void delete() {
        super.delete();
        draws.forEach(InstancedDraw::delete);
    }
}
