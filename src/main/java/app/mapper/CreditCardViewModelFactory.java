package app.mapper;

import mapper.SubscriptionsMapper;

import dagger.internal.Factory;

/**
 * A factory for creating SubscriptionsMapper objects.
 */
public final class CreditCardViewModelFactory implements Factory<SubscriptionsMapper> {
    /**
     * Each call builds a new SubscriptionsMapper; none is cached or shared.
     */
    @Override public SubscriptionsMapper get() {
        return newInstance();
    }

    public static CreditCardViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SubscriptionsMapper newInstance() {
        return new SubscriptionsMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily, on the first getInstance call.
         */
        private static final CreditCardViewModelFactory INSTANCE = new CreditCardViewModelFactory();
    }
}
