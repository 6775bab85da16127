/*
 * Supplies ExploreThriveCityMapper objects: get() forwards to newInstance(), which constructs a
 * new mapper each time, and getInstance() returns a single shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating ExploreThriveCityMapper objects.
 */
public final class ExploreThriveCityMapperFactory implements Factory<ExploreThriveCityMapper> {
    @Override public ExploreThriveCityMapper get() {
        return newInstance();
    }

    public static ExploreThriveCityMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ExploreThriveCityMapper newInstance() {
        return new ExploreThriveCityMapper();
    }

    /**
     * JVM class initialization makes INSTANCE lazy and creates it exactly once, even with
     * concurrent first calls.
     */
    private static final class InstanceHolder {
        private static final ExploreThriveCityMapperFactory INSTANCE = new ExploreThriveCityMapperFactory();
    }
}
