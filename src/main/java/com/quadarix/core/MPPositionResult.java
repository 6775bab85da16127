/*
 * Holds one immutable position reading, handed out through MPPositionResultInterface. The floor is
 * optional, so callers check hasFloor before trusting getFloorIndex.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A position of the device: its point, accuracy in metres, bearing in degrees and floor. */
public class MPPositionResult implements MPPositionResultInterface {
    private final MPPoint point;
    private final float accuracy;
    private final float bearing;
    @Nullable
    private final Integer floorIndex;

    public MPPositionResult(@NonNull MPPoint point, float accuracy, float bearing, @Nullable Integer floorIndex) {
        this.point = point;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.floorIndex = floorIndex;
    }

    @NonNull
    @Override
    public MPPoint getPoint() {
        return point;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    @Override
    public boolean hasFloor() {
        return floorIndex != null;
    }

    @Override
    public int getFloorIndex() {
        // With no floor set this returns 0, the same as a real floor 0, so only hasFloor tells the
        // two apart.
        return floorIndex != null ? floorIndex : 0;
    }
}
