package app.mapper;

import dagger.internal.Factory;

/**
 * The Class DefaultMapperFactory.
 */
public final class DefaultMapperFactory implements Factory<DefaultMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static DefaultMapperFactory getInstance() {
        // The factory instance is created once, lazily, when Holder is first loaded by this call.
        return DefaultMapperFactory.Holder.instance;
    }

    /**
     * New instance default mapper.
     *
     * @return the default mapper
     */
    public static DefaultMapper newInstance() {
        return new DefaultMapper();
    }

    /**
     * Each call returns a separate DefaultMapper; only the factory is shared.
     */
    @Override
    public DefaultMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final DefaultMapperFactory instance = new DefaultMapperFactory();
    }
}
