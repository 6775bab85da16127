package app.mapper;

import dagger.internal.Factory;

/**
 * The Class DiscountHistoryMapperFactory.
 */
public final class DiscountHistoryMapperFactory implements Factory<DiscountHistoryMapper> {
    /**
     * Get an instance of the factory.
     *
     * @return the factory instance
     */
    public static DiscountHistoryMapperFactory getInstance() {
        // Holder delays building the factory to the first call and builds it once, safely under
        // concurrent first calls.
        return DiscountHistoryMapperFactory.Holder.instance;
    }

    /**
     * New instance discount history mapper.
     *
     * @return the discount history mapper
     */
    public static DiscountHistoryMapper newInstance() {
        return new DiscountHistoryMapper();
    }

    /**
     * A new DiscountHistoryMapper is constructed per call; the factory holds no mapper.
     */
    @Override
    public DiscountHistoryMapper get() {
        return newInstance();
    }

    /**
     * The Class Holder.
     */
    private static final class Holder {
        /**
         * The Constant instance.
         */
        private static final DiscountHistoryMapperFactory instance = new DiscountHistoryMapperFactory();
    }
}
