package com.dranotix.voltron;

import androidx.annotation.Nullable;

/** The data of a network call that succeeded, or the failure of one that did not. */
public class ResponseHolder<D> {

    @Nullable
    private final Object data;
    @Nullable
    private final NetworkFailure failure;

    /** The data is taken as it is: an executor that maps nothing hands a placeholder. */
    public ResponseHolder(@Nullable Object data) {
        this.data = data;
        this.failure = null;
    }

    public ResponseHolder(NetworkFailure failure) {
        this.data = null;
        this.failure = failure;
    }

    public boolean hasSucceeded() {
        return failure == null;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public D getData() {
        return (D) data;
    }

    @Nullable
    public NetworkFailure getFailure() {
        return failure;
    }
}
