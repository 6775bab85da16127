/*
 * Runs the SDK's work on four kinds of thread. Main-thread tasks go through a Handler unless the
 * caller is already there. Other work goes to a background pool, a one-thread compute executor or
 * a one-thread serial executor, all owned by a lazily created singleton that reset rebuilds.
 */
package com.quadarix.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads: the main thread, a pool for asynchronous work and network calls, a compute
 * thread for the location service and a serial thread for ordered work.
 */
final class TaskExecutor {
    /**
     * At least two pool threads: 8 cores give 8, and a single core gives 2.
     */
    static final int threadCount = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static TaskExecutor instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ExecutorService async;
    private ExecutorService compute;
    private ExecutorService serial;
    private volatile Thread computeThread;
    private volatile Thread serialThread;

    private TaskExecutor() {
        start();
    }

    private void start() {
        async = Executors.newFixedThreadPool(threadCount, new PriorityThreadFactory(android.os.Process.THREAD_PRIORITY_BACKGROUND));
        // The factory stores each thread it makes, so isOnLocationServiceThread can compare the
        // caller against it.
        compute = Executors.newSingleThreadExecutor(r -> computeThread = new Thread(r, "quadarix-locations"));
        serial = Executors.newSingleThreadExecutor(r -> serialThread = new Thread(r, "quadarix-serial"));
    }

    @NonNull
    static synchronized TaskExecutor getInstance() {
        if (instance == null) instance = new TaskExecutor();
        return instance;
    }

    /** Stops the running threads and starts fresh ones; queued work is dropped. */
    synchronized void reset() {
        // shutdownNow drops queued tasks and interrupts running ones before start replaces all
        // three executors.
        async.shutdownNow();
        compute.shutdownNow();
        serial.shutdownNow();
        start();
    }

    static void runOnMainThread(@NonNull Runnable task) {
        // On the main thread the task runs before this call returns; elsewhere it is posted and
        // runs later.
        if (isOnMainThread()) task.run();
        else mainHandler.post(task);
    }

    static void runAsync(@NonNull Runnable task) {
        TaskExecutor executor = getInstance();
        // The instance lock keeps reset from swapping executors during submission, so work goes to
        // the executor currently in place.
        synchronized (executor) {
            executor.async.execute(task);
        }
    }

    static void execute(@NonNull Runnable task) {
        runAsync(task);
    }

    static void runTask(@NonNull Runnable task) {
        runAsync(task);
    }

    static void runCompute(@NonNull Runnable task) {
        TaskExecutor executor = getInstance();
        synchronized (executor) {
            executor.compute.execute(task);
        }
    }

    static void runSerial(@NonNull Runnable task) {
        TaskExecutor executor = getInstance();
        synchronized (executor) {
            executor.serial.execute(task);
        }
    }

    static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    static boolean isOnLocationServiceThread() {
        return Thread.currentThread() == getInstance().computeThread;
    }

    static boolean isOnRenderThread() {
        return isOnMainThread();
    }
}
