/*
 * Getter and setter pair for a per-object distance-culled flag.
 */
package com.dornero.silentfix.client.performance.culling;

public interface DistanceCullable {
    boolean silentfix$isDistanceCulled();

    void silentfix$setDistanceCulled(boolean distanceCulled);
}
