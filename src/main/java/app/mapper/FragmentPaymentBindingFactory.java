package app.mapper;

import mapper.ParkingGarageQuoteMapper;

import dagger.internal.Factory;

/**
 * A factory for creating ParkingGarageQuoteMapper objects.
 */
public final class FragmentPaymentBindingFactory implements Factory<ParkingGarageQuoteMapper> {
    /**
     * Returns a new ParkingGarageQuoteMapper on every call; bindings are never reused here.
     */
    @Override public ParkingGarageQuoteMapper get() {
        return newInstance();
    }

    public static FragmentPaymentBindingFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ParkingGarageQuoteMapper newInstance() {
        return new ParkingGarageQuoteMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created once, lazily, on the first getInstance call.
         */
        private static final FragmentPaymentBindingFactory INSTANCE = new FragmentPaymentBindingFactory();
    }
}
