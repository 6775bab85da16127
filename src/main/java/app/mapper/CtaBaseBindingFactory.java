package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating PlaceholderMapper objects.
 */
public final class CtaBaseBindingFactory implements Factory<PlaceholderMapper> {
    /**
     * Each call returns a new PlaceholderMapper; none is cached.
     */
    @Override public PlaceholderMapper get() {
        return newInstance();
    }

    public static CtaBaseBindingFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PlaceholderMapper newInstance() {
        return new PlaceholderMapper();
    }

    private static final class InstanceHolder {
        /**
         * A single factory, created on the first use of getInstance.
         */
        private static final CtaBaseBindingFactory INSTANCE = new CtaBaseBindingFactory();
    }
}
