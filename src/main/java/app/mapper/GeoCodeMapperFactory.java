package app.mapper;

import dagger.internal.Factory;

/**
 * The Class GeoCodeMapperFactory.
 */
public final class GeoCodeMapperFactory implements Factory<GeoCodeMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static GeoCodeMapperFactory getInstance() {
        // Lazy single factory: Holder's static field is set when this method first touches it.
        return GeoCodeMapperFactory.Holder.instance;
    }

    /**
     * New instance geo code mapper.
     *
     * @return the geo code mapper
     */
    public static GeoCodeMapper newInstance() {
        return new GeoCodeMapper();
    }

    /**
     * No mapper is reused; every call constructs a new GeoCodeMapper.
     */
    @Override
    public GeoCodeMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final GeoCodeMapperFactory instance = new GeoCodeMapperFactory();
    }
}
