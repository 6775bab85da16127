/*
 * Supplies StoredCardMapper objects: get() forwards to newInstance(), so each call yields a new
 * mapper, and getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating StoredCardMapper objects.
 */
public final class StoredCardMapperFactory implements Factory<StoredCardMapper> {
    @Override public StoredCardMapper get() {
        return newInstance();
    }

    public static StoredCardMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static StoredCardMapper newInstance() {
        return new StoredCardMapper();
    }

    /**
     * INSTANCE is initialized once, on first access to this holder.
     */
    private static final class InstanceHolder {
        private static final StoredCardMapperFactory INSTANCE = new StoredCardMapperFactory();
    }
}
