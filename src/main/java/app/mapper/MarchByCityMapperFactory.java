package app.mapper;

import dagger.internal.Factory;

/**
 * The Class MarchByCityMapperFactory.
 */
public final class MarchByCityMapperFactory implements Factory<MarchByCityMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static MarchByCityMapperFactory getInstance() {
        // The one shared factory is created lazily through Holder, with class initialisation
        // making the first call thread-safe.
        return MarchByCityMapperFactory.Holder.instance;
    }

    /**
     * New instance march by city mapper.
     *
     * @return the march by city mapper
     */
    public static MarchByCityMapper newInstance() {
        return new MarchByCityMapper();
    }

    /**
     * A fresh MarchByCityMapper per call; only the factory itself is shared.
     */
    @Override
    public MarchByCityMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final MarchByCityMapperFactory instance = new MarchByCityMapperFactory();
    }
}
