package com.quadarix.core;

import androidx.annotation.NonNull;

/**
 * How the map reacts when locations are selected or filtered: whether the camera moves, the info
 * window shows, the floor may change and the camera fits the result, and how long it animates.
 */
public abstract class MPMapBehavior {
    protected boolean mMoveCamera;
    protected boolean mShowInfoWindow;
    protected int mAnimationDuration;
    protected boolean mAllowFloorChange;
    protected boolean mZoomToFit;

    public interface Builder {
        @NonNull
        MPMapBehavior build();

        @NonNull
        Builder setAllowFloorChange(boolean allow);

        @NonNull
        Builder setAnimationDuration(int milliseconds);

        @NonNull
        Builder setMoveCamera(boolean moveCamera);

        @NonNull
        Builder setShowInfoWindow(boolean show);

        @NonNull
        Builder setZoomToFit(boolean zoomToFit);
    }
}
