package app.mapper;

import dagger.internal.Factory;

/**
 * The Class PrivacyTosMapperFactory.
 */
public final class PrivacyTosMapperFactory implements Factory<PrivacyTosMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static PrivacyTosMapperFactory getInstance() {
        // Holder is initialised on first access, so the shared factory is built once and only when
        // requested.
        return PrivacyTosMapperFactory.Holder.instance;
    }

    /**
     * New instance privacy tos mapper.
     *
     * @return the privacy tos mapper
     */
    public static PrivacyTosMapper newInstance() {
        return new PrivacyTosMapper();
    }

    /**
     * Builds a new PrivacyTosMapper on every call; nothing is cached here.
     */
    @Override
    public PrivacyTosMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final PrivacyTosMapperFactory instance = new PrivacyTosMapperFactory();
    }
}
