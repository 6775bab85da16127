/*
 * Supplies EmptyMapper objects: get() delegates to newInstance(), so each call returns a distinct
 * mapper, while the factory is a shared singleton.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating EmptyMapper objects.
 */
public final class EmptyMapperFactory implements Factory<EmptyMapper> {
    @Override public EmptyMapper get() {
        return newInstance();
    }

    public static EmptyMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static EmptyMapper newInstance() {
        return new EmptyMapper();
    }

    /**
     * INSTANCE is created once, on first access to this holder.
     */
    private static final class InstanceHolder {
        private static final EmptyMapperFactory INSTANCE = new EmptyMapperFactory();
    }
}
