package com.quadarix.core;

import androidx.annotation.Nullable;

/** Receives the gateway resolved for an API key, or null when it could not be resolved. */
public interface OnAuthDetailsReadyListener {
    void onAuthDetailsReady(@Nullable Gateway authDetails);
}
