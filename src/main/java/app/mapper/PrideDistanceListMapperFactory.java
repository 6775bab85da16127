/*
 * Provides PrideDistanceListMapper objects: each get() or newInstance() call builds a separate
 * mapper with its no-argument constructor, while getInstance() returns one factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating PrideDistanceListMapper objects.
 */
public final class PrideDistanceListMapperFactory implements Factory<PrideDistanceListMapper> {
    @Override public PrideDistanceListMapper get() {
        return newInstance();
    }

    public static PrideDistanceListMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PrideDistanceListMapper newInstance() {
        return new PrideDistanceListMapper();
    }

    /**
     * INSTANCE is created once, on the first access to this holder.
     */
    private static final class InstanceHolder {
        private static final PrideDistanceListMapperFactory INSTANCE = new PrideDistanceListMapperFactory();
    }
}
