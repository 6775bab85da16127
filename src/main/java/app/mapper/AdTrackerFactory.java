/*
 * Supplies AdTracker objects: get() and newInstance() each build a new AdTracker with its
 * no-argument constructor, while getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;
import mapper.AdTracker;

/**
 * A factory for creating AdTracker objects.
 */
public final class AdTrackerFactory implements Factory<AdTracker> {
    @Override public AdTracker get() {
        return newInstance();
    }

    public static AdTrackerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AdTracker newInstance() {
        return new AdTracker();
    }

    /**
     * The JVM initializes this holder, and so INSTANCE, only on first access.
     */
    private static final class InstanceHolder {
        private static final AdTrackerFactory INSTANCE = new AdTrackerFactory();
    }
}
