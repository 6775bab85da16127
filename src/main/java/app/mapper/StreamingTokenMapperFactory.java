/*
 * Supplies StreamingTokenMapper objects: each get() or newInstance() call builds a separate
 * mapper, while getInstance() returns one lazily created factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating StreamingTokenMapper objects.
 */
public final class StreamingTokenMapperFactory implements Factory<StreamingTokenMapper> {
    @Override public StreamingTokenMapper get() {
        return newInstance();
    }

    public static StreamingTokenMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StreamingTokenMapper newInstance() {
        return new StreamingTokenMapper();
    }

    /**
     * The JVM creates INSTANCE once, on first access.
     */
    private static final class InstanceHolder {
        private static final StreamingTokenMapperFactory INSTANCE = new StreamingTokenMapperFactory();
    }
}
