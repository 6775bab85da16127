package com.quadarix.core;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A utility class used to run runnables in a thread.
 *
 */
@AnyThread
class SingleThreadRunner {
    /**
     * A single worker thread runs posted runnables one at a time, in the order they were posted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    void post(@NonNull Runnable r) {
        executor.execute(r);
    }
}
