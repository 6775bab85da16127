package com.dranotix.voltron;

/** Hears, on the main thread, how a network call ended. */
public interface NetworkCallback<D> {
    void onSuccess(D result);

    void onFail(NetworkFailure networkFailure);
}
