/*
 * Supplies GuestServiceMapper objects: get() forwards to newInstance(), which builds a new mapper
 * each time, and getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating GuestServiceMapper objects.
 */
public final class GuestServiceMapperFactory implements Factory<GuestServiceMapper> {
    @Override public GuestServiceMapper get() {
        return newInstance();
    }

    public static GuestServiceMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static GuestServiceMapper newInstance() {
        return new GuestServiceMapper();
    }

    /**
     * INSTANCE is created lazily, once, when this holder is first loaded.
     */
    private static final class InstanceHolder {
        private static final GuestServiceMapperFactory INSTANCE = new GuestServiceMapperFactory();
    }
}
