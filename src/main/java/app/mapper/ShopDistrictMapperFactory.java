/*
 * Supplies ShopDistrictMapper objects: get() delegates to newInstance(), which constructs a new
 * mapper each time, and getInstance() returns one shared factory.
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating ShopDistrictMapper objects.
 */
public final class ShopDistrictMapperFactory implements Factory<ShopDistrictMapper> {
    @Override public ShopDistrictMapper get() {
        return newInstance();
    }

    public static ShopDistrictMapperFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ShopDistrictMapper newInstance() {
        return new ShopDistrictMapper();
    }

    /**
     * INSTANCE is built once, when this holder is first loaded.
     */
    private static final class InstanceHolder {
        private static final ShopDistrictMapperFactory INSTANCE = new ShopDistrictMapperFactory();
    }
}
