/*
 * Stand-in for Entity Culling's Cullable, which that mod adds to Entity and BlockEntity by mixin: the culled flag,
 * and a short forced-visible window after setTimeout.
 */
package dev.tr7zw.entityculling.access;

public interface Cullable {
    void setTimeout();

    boolean isForcedVisible();

    void setCulled(boolean value);

    boolean isCulled();
}
