/*
 * Supplies UberProductsMapper objects: get() forwards to newInstance(), which calls the
 * no-argument constructor each time, and getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating UberProductsMapper objects.
 */
public final class UberProductsMapperFactory implements Factory<UberProductsMapper> {
    @Override public UberProductsMapper get() {
        return newInstance();
    }

    public static UberProductsMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static UberProductsMapper newInstance() {
        return new UberProductsMapper();
    }

    /**
     * INSTANCE is created once, when this holder is first loaded.
     */
    private static final class InstanceHolder {
        private static final UberProductsMapperFactory INSTANCE = new UberProductsMapperFactory();
    }
}
