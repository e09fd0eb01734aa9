/* Stand-in for Flywheel's ShaderException and its link and load failures. */
package dev.engine_room.flywheel.backend.compile.core;

public class ShaderException extends RuntimeException {
    ShaderException(String message, Throwable cause) {
        super(message, cause);
    }

    public static class Link extends ShaderException {
        public Link(String message) {
            super(message, null);
        }

        public Link(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class Load extends ShaderException {
        public Load(String message) {
            super(message, null);
        }
    }
}
