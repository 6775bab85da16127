/*
 * Provides InterestsBodyMapper objects: get() delegates to newInstance(), so each call returns a
 * new mapper, and getInstance() returns a factory created on demand.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating InterestsBodyMapper objects.
 */
public final class InterestsBodyMapperFactory implements Factory<InterestsBodyMapper> {
    @Override public InterestsBodyMapper get() {
        return newInstance();
    }

    public static InterestsBodyMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static InterestsBodyMapper newInstance() {
        return new InterestsBodyMapper();
    }

    /**
     * INSTANCE is built the first time getInstance() reads it, and never again.
     */
    private static final class InstanceHolder {
        private static final InterestsBodyMapperFactory INSTANCE = new InterestsBodyMapperFactory();
    }
}
