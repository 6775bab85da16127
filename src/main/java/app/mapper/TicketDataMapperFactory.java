package app.mapper;

import dagger.internal.Factory;

/**
 * The Class TicketDataMapperFactory.
 */
public final class TicketDataMapperFactory implements Factory<TicketDataMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static TicketDataMapperFactory getInstance() {
        // The shared factory is created lazily, once, when Holder is first loaded.
        return TicketDataMapperFactory.Holder.instance;
    }

    /**
     * New instance ticket data mapper.
     *
     * @return the ticket data mapper
     */
    public static TicketDataMapper newInstance() {
        return new TicketDataMapper();
    }

    /**
     * Each call constructs a new TicketDataMapper; nothing is reused between calls.
     */
    @Override
    public TicketDataMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final TicketDataMapperFactory instance = new TicketDataMapperFactory();
    }
}
