package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating OwnerFactoryProvider objects.
 */
public final class OwnerFactoryProviderFactory implements Factory<OwnerFactoryProvider> {
    /**
     * Builds a new OwnerFactoryProvider each time; no instance is kept.
     */
    @Override public OwnerFactoryProvider get() {
        return newInstance();
    }

    public static OwnerFactoryProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OwnerFactoryProvider newInstance() {
        return new OwnerFactoryProvider();
    }

    private static final class InstanceHolder {
        /**
         * One shared factory, created on the first getInstance call.
         */
        private static final OwnerFactoryProviderFactory INSTANCE = new OwnerFactoryProviderFactory();
    }
}
