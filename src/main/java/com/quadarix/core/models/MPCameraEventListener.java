package com.quadarix.core.models;

/** Told when a camera animation ends, and of the camera's moves. */
public interface MPCameraEventListener {
    default void onFinish() {
    }

    default void onCameraEvent(MPCameraEvent event) {
    }
}
