package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

/**
 * Interface for handling a result of a task.
 */
public interface OnResultReadyListener {
    /**
     * Receives only a nullable error, and no result data is passed.
     */
    void onResultReady(@Nullable MIError error);
}
