/*
 * Supplies RestaurantMapper objects: get() forwards to newInstance(), so every call returns a new
 * mapper, and getInstance() returns a single shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating RestaurantMapper objects.
 */
public final class RestaurantMapperFactory implements Factory<RestaurantMapper> {
    @Override public RestaurantMapper get() {
        return newInstance();
    }

    public static RestaurantMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static RestaurantMapper newInstance() {
        return new RestaurantMapper();
    }

    /**
     * The JVM creates INSTANCE lazily, once, on first access.
     */
    private static final class InstanceHolder {
        private static final RestaurantMapperFactory INSTANCE = new RestaurantMapperFactory();
    }
}
