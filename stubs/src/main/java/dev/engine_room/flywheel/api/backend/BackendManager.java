/* Flywheel's BackendManager stand-in: the current backend, instancing unless a test sets one. */
package dev.engine_room.flywheel.api.backend;

import dev.engine_room.flywheel.backend.Backends;

public final class BackendManager {
    private static Backend current = Backends.INSTANCING;

    public static Backend currentBackend() { return current; }
    public static void setCurrentBackendForTests(Backend backend) { current = backend; }
}
