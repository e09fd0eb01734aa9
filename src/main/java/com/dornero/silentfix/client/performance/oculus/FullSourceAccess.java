package com.dornero.silentfix.client.performance.oculus;

/**
 * Exposes the full shader source accumulated by a Flywheel {@code Compilation}.
 */
public interface FullSourceAccess {
	/** The full shader source of the compilation. */
	StringBuilder silentfix$fullSource();
}
