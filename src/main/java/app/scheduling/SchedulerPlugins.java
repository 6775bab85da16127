/*
 * Static hook points for getting AbstractLoader instances. createScheduler gets one from a
 * Callable, either directly or through schedulerHook, and decorateScheduler passes one through
 * mainThreadHook. The hooks are volatile, and each method reads its hook into a local just once,
 * so the null check and the call use the same value. Any throwable from a hook or a Callable is
 * rethrown through ErrorWrapper.wrap.
 */
package app.scheduling;

import reactive.AbstractLoader;

import errors.ErrorWrapper;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.mapper2.ArticleSearchMapper;

public final class SchedulerPlugins {
    private static volatile ArticleSearchMapper<Callable<AbstractLoader>, AbstractLoader> schedulerHook;

    private static volatile ArticleSearchMapper<AbstractLoader, AbstractLoader> mainThreadHook;

    private SchedulerPlugins() {
        throw new AssertionError("No instances.");
    }

    /**
     * handler.apply can throw any Throwable, checked exceptions included, so everything is caught
     * and rethrown through ErrorWrapper.wrap.
     */
    static <T, R> R applyHook(ArticleSearchMapper<T, R> handler, T value) {
        try {
            return handler.apply(value);
        } catch (Throwable ex) {
            throw ErrorWrapper.wrap(ex);
        }
    }

    static AbstractLoader applyCallableHook(
            ArticleSearchMapper<Callable<AbstractLoader>, AbstractLoader> handler, Callable<AbstractLoader> scheduler) {
        AbstractLoader result = applyHook(handler, scheduler);
        // A hook that returns null fails here with a clear message instead of further downstream.
        Objects.requireNonNull(result, "Scheduler Callable returned null");
        return result;
    }

    static AbstractLoader callDirect(Callable<AbstractLoader> scheduler) {
        try {
            AbstractLoader result = scheduler.call();
            // The direct path follows the same rule and rejects a null result from the Callable.
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw ErrorWrapper.wrap(ex);
        }
    }

    /**
     * Initialize a new {@link AbstractLoader} instance.
     *
     * @param provider the callable to use to initialize a new {@linkplain AbstractLoader} instance.
     * @return produced scheduler
     */
    public static AbstractLoader createScheduler(Callable<AbstractLoader> provider) {
        Objects.requireNonNull(provider, "scheduler == null");
        // Reads the volatile hook into a local, so a hook changed between the check and the call
        // cannot mix two values.
        ArticleSearchMapper<Callable<AbstractLoader>, AbstractLoader> hook = SchedulerPlugins.schedulerHook;
        if (hook == null) {
            return callDirect(provider);
        }
        return applyCallableHook(hook, provider);
    }

    /**
     * Decorate a {@link AbstractLoader} instance.
     *
     * @param scheduler the {@link AbstractLoader} being used.
     * @return the decorated {@link AbstractLoader} instance.
     */
    public static AbstractLoader decorateScheduler(AbstractLoader scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        ArticleSearchMapper<AbstractLoader, AbstractLoader> hook = SchedulerPlugins.mainThreadHook;
        if (hook == null) {
            // With no hook set, the same instance is returned unchanged.
            return scheduler;
        }
        return applyHook(hook, scheduler);
    }
}
