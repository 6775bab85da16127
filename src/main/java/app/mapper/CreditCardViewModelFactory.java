package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating CreditCardViewModel objects.
 */
public final class CreditCardViewModelFactory implements Factory<CreditCardViewModel> {
    /**
     * Each call builds a new CreditCardViewModel; none is cached or shared.
     */
    @Override public CreditCardViewModel get() {
        return newInstance();
    }

    public static CreditCardViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CreditCardViewModel newInstance() {
        return new CreditCardViewModel();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily, on the first getInstance call.
         */
        private static final CreditCardViewModelFactory INSTANCE = new CreditCardViewModelFactory();
    }
}
