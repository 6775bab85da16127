package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating TransportationMapper objects.
 */
public final class LocationUpdateFactory implements Factory<TransportationMapper> {
    /**
     * Each call creates a fresh TransportationMapper; none is kept.
     */
    @Override public TransportationMapper get() {
        return newInstance();
    }

    public static LocationUpdateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TransportationMapper newInstance() {
        return new TransportationMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created once, on the first getInstance call.
         */
        private static final LocationUpdateFactory INSTANCE = new LocationUpdateFactory();
    }
}
