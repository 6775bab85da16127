package com.quadarix.core.models;

/** What the map's camera does. */
public enum MPCameraEvent {
    MOVE_STARTED_GESTURE,
    MOVE_STARTED_API_ANIMATION,
    MOVE_STARTED_DEVELOPER_ANIMATION,
    ON_MOVE,
    MOVE_CANCELLED,
    IDLE
}
