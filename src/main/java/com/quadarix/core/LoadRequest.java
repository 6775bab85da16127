package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

/** One pending load of an {@link AbstractLoader}: it hands the result to the caller's callback once. */
class LoadRequest {
    private final AbstractLoader.Callback<Object> callback;
    private boolean done;

    @SuppressWarnings("unchecked")
    LoadRequest(@Nullable AbstractLoader.Callback<?> callback) {
        this.callback = (AbstractLoader.Callback<Object>) callback;
    }

    LoadRequest(LoadRequest other) {
        this.callback = other.callback;
    }

    synchronized void complete(@Nullable Object data, @Nullable MIError error) {
        if (done) return;
        done = true;
        if (callback != null) callback.onLoaded(data, error);
    }
}
