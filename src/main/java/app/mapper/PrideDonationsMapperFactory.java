package app.mapper;

import dagger.internal.Factory;

/**
 * The Class PrideDonationsMapperFactory.
 */
public final class PrideDonationsMapperFactory implements Factory<PrideDonationsMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static PrideDonationsMapperFactory getInstance() {
        // The Holder class is loaded on the first call, so the shared factory is created lazily
        // and once, even with concurrent callers.
        return PrideDonationsMapperFactory.Holder.instance;
    }

    /**
     * New instance pride donations mapper.
     *
     * @return the pride donations mapper
     */
    public static PrideDonationsMapper newInstance() {
        return new PrideDonationsMapper();
    }

    /**
     * Only the factory is shared; each call builds a new mapper.
     */
    @Override
    public PrideDonationsMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final PrideDonationsMapperFactory instance = new PrideDonationsMapperFactory();
    }
}
