package com.dranotix.voltron;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request of a unit: execute() runs it on the calling thread, execute(callback) on a background
 * thread with the callback on the main thread. A cancelled call reports to no callback.
 */
public class NetworkCall<D> {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final NetworkExecutor<?, D> networkExecutor;
    private volatile boolean cancelled;

    public NetworkCall(NetworkExecutor<?, D> networkExecutor) {
        this.networkExecutor = networkExecutor;
    }

    @NonNull
    public ResponseHolder<D> execute() {
        return networkExecutor.onExecute();
    }

    public void execute(@NonNull final NetworkCallback<D> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            final ResponseHolder<D> holder = networkExecutor.onExecute();
            mainHandler.post(() -> {
                if (cancelled) {
                    return;
                }
                if (holder.hasSucceeded()) {
                    callback.onSuccess(holder.getData());
                } else {
                    callback.onFail(holder.getFailure());
                }
            });
        });
    }

    public void cancel() {
        cancelled = true;
        networkExecutor.cancel();
    }
}
