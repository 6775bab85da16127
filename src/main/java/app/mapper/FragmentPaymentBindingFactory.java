package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating FragmentPaymentBinding objects.
 */
public final class FragmentPaymentBindingFactory implements Factory<FragmentPaymentBinding> {
    /**
     * Returns a new FragmentPaymentBinding on every call; bindings are never reused here.
     */
    @Override public FragmentPaymentBinding get() {
        return newInstance();
    }

    public static FragmentPaymentBindingFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FragmentPaymentBinding newInstance() {
        return new FragmentPaymentBinding();
    }

    private static final class InstanceHolder {
        /**
         * Created once, lazily, on the first getInstance call.
         */
        private static final FragmentPaymentBindingFactory INSTANCE = new FragmentPaymentBindingFactory();
    }
}
