/*
 * Provides StandingsMapper objects: each get() or newInstance() call returns a distinct mapper,
 * while getInstance() returns the single factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating StandingsMapper objects.
 */
public final class StandingsMapperFactory implements Factory<StandingsMapper> {
    @Override public StandingsMapper get() {
        return newInstance();
    }

    public static StandingsMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StandingsMapper newInstance() {
        return new StandingsMapper();
    }

    /**
     * Created lazily by the JVM on the first getInstance() call.
     */
    private static final class InstanceHolder {
        private static final StandingsMapperFactory INSTANCE = new StandingsMapperFactory();
    }
}
