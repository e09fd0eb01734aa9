/* Flywheel's GlObject stand-in: a GL handle; no GL here, new objects count handles up. */
package dev.engine_room.flywheel.backend.gl;

import java.util.*;

public abstract class GlObject {
    /** What the stand-ins would have GL do, in order, for tests to read. */
    public static final List<String> CALLS = new ArrayList<>();
    private static int counter;
    private int handle = ++counter;

    protected final void handle(int handle) { this.handle = handle; }
    public final int handle() { return handle; }

    public void delete() {
        deleteInternal(handle);
        handle = 0;
    }

    protected void deleteInternal(int handle) { }
}
