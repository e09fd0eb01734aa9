/* Stands in for Create's CameraDistanceModifier: the camera distance multiplier, zoomed out on a train. */
package com.simibubi.create.content.trains;

public class CameraDistanceModifier {
    private static float multiplier = 1;

    public static float getMultiplier() {
        return multiplier;
    }

    public static void zoomOut() {
        multiplier = 3;
    }

    public static void reset() {
        multiplier = 1;
    }
}
