package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating ParkingGarageMapper objects.
 */
public final class OwnerFactoryProviderFactory implements Factory<ParkingGarageMapper> {
    /**
     * Builds a new ParkingGarageMapper each time; no instance is kept.
     */
    @Override public ParkingGarageMapper get() {
        return newInstance();
    }

    public static OwnerFactoryProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ParkingGarageMapper newInstance() {
        return new ParkingGarageMapper();
    }

    private static final class InstanceHolder {
        /**
         * One shared factory, created on the first getInstance call.
         */
        private static final OwnerFactoryProviderFactory INSTANCE = new OwnerFactoryProviderFactory();
    }
}
