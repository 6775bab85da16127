package app.mapper;

import dagger.internal.Factory;

/**
 * The Class MarchCauseMapperFactory.
 */
public final class MarchCauseMapperFactory implements Factory<MarchCauseMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static MarchCauseMapperFactory getInstance() {
        // Holder gives a lazily created, once-only shared factory, thread-safe through class
        // initialisation.
        return MarchCauseMapperFactory.Holder.instance;
    }

    /**
     * New instance march cause mapper.
     *
     * @return the march cause mapper
     */
    public static MarchCauseMapper newInstance() {
        return new MarchCauseMapper();
    }

    /**
     * Each call returns a new MarchCauseMapper; only the factory is a singleton.
     */
    @Override
    public MarchCauseMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final MarchCauseMapperFactory instance = new MarchCauseMapperFactory();
    }
}
