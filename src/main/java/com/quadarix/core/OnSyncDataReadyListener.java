package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

/**
 * Callback for the end of data synchronization. The error argument is nullable.
 */
public interface OnSyncDataReadyListener {
    /**
     * Interface definition for a callback to be invoked when data synchronization has finished.
     *
     * @param error - Possible error message which indicates a problem that needs to be handled.
     */
    void onSyncReady( @Nullable MIError error );

}
