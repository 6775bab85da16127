package app.mapper;

import app.databinding.CtaBaseBinding;

import dagger.internal.Factory;

/**
 * A factory for creating CtaBaseBinding objects.
 */
public final class CtaBaseBindingFactory implements Factory<CtaBaseBinding> {
    /**
     * Each call returns a new CtaBaseBinding; none is cached.
     */
    @Override public CtaBaseBinding get() {
        return newInstance();
    }

    public static CtaBaseBindingFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CtaBaseBinding newInstance() {
        return new CtaBaseBinding();
    }

    private static final class InstanceHolder {
        /**
         * A single factory, created on the first use of getInstance.
         */
        private static final CtaBaseBindingFactory INSTANCE = new CtaBaseBindingFactory();
    }
}
