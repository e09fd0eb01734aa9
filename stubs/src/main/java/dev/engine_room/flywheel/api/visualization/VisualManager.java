/* Flywheel's VisualManager stand-in: its queues record what was queued, for tests to read. */
package dev.engine_room.flywheel.api.visualization;

import java.util.*;

public final class VisualManager<T> {
    public final List<T> added = new ArrayList<>();
    public final List<T> removed = new ArrayList<>();

    public void queueAdd(T object) { added.add(object); }
    public void queueRemove(T object) { removed.add(object); }
}
