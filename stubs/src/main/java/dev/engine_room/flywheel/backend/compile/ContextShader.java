/* Stand-in for Flywheel's ContextShader: a program's render context and the define it adds. */
package dev.engine_room.flywheel.backend.compile;

import dev.engine_room.flywheel.backend.compile.core.Compilation;

public enum ContextShader {
    DEFAULT(null), CRUMBLING("_FLW_CRUMBLING"), EMBEDDED("FLW_EMBEDDED");

    private final String define;

    ContextShader(String define) {
        this.define = define;
    }

    public void onCompile(Compilation compilation) {
        if (define != null) {
            compilation.define(define);
        }
    }

    public String nameLowerCase() {
        return name().toLowerCase();
    }
}
