package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating LocationUpdate objects.
 */
public final class LocationUpdateFactory implements Factory<LocationUpdate> {
    /**
     * Each call creates a fresh LocationUpdate; none is kept.
     */
    @Override public LocationUpdate get() {
        return newInstance();
    }

    public static LocationUpdateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static LocationUpdate newInstance() {
        return new LocationUpdate();
    }

    private static final class InstanceHolder {
        /**
         * Created once, on the first getInstance call.
         */
        private static final LocationUpdateFactory INSTANCE = new LocationUpdateFactory();
    }
}
