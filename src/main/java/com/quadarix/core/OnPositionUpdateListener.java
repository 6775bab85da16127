package com.quadarix.core;

import androidx.annotation.NonNull;

/** Receives the positions of a {@link MPPositionProvider}. */
public interface OnPositionUpdateListener {
    void onPositionUpdate(@NonNull MPPositionResultInterface position);
}
