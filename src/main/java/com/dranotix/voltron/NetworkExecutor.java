package com.dranotix.voltron;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.voltron.internal.DataMapper;

/**
 * Makes one request through its requester and maps the answer; subclasses decide what counts as a
 * failure.
 */
public abstract class NetworkExecutor<R, D> {

    /** Sends the request and gives the raw answer; cancel stops a request in flight. */
    public interface NetworkRequester<R> {
        R makeRequest() throws RuntimeException;

        void cancel();
    }

    @Nullable
    protected final DataMapper<R, D> mapper;
    protected final NetworkRequester<R> networkRequester;

    protected NetworkExecutor(@Nullable DataMapper<R, D> mapper, NetworkRequester<R> networkRequester) {
        this.mapper = mapper;
        this.networkRequester = networkRequester;
    }

    /** Blocks until the answer is there: never call it on the main thread. */
    @NonNull
    public abstract ResponseHolder<D> onExecute();

    public void cancel() {
        networkRequester.cancel();
    }
}
