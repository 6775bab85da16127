/*
 * Provides StreamingOptionsMapper objects: get() delegates to newInstance(), so every call
 * constructs a new mapper, and getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating StreamingOptionsMapper objects.
 */
public final class StreamingOptionsMapperFactory implements Factory<StreamingOptionsMapper> {
    @Override public StreamingOptionsMapper get() {
        return newInstance();
    }

    public static StreamingOptionsMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StreamingOptionsMapper newInstance() {
        return new StreamingOptionsMapper();
    }

    /**
     * The holder delays creating INSTANCE until getInstance() first runs.
     */
    private static final class InstanceHolder {
        private static final StreamingOptionsMapperFactory INSTANCE = new StreamingOptionsMapperFactory();
    }
}
