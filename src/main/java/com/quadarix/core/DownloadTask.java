package com.quadarix.core;

import androidx.annotation.NonNull;

/** A download whose state can be followed. */
abstract class DownloadTask {
    private volatile PlayerOverview state = PlayerOverview.PENDING;

    void setState(@NonNull PlayerOverview state) {
        this.state = state;
    }

    @NonNull
    PlayerOverview getState() {
        return state;
    }
}
