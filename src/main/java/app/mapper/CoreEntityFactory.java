package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating CoreEntity objects.
 */
public final class CoreEntityFactory implements Factory<CoreEntity> {
    /**
     * Every call returns a new CoreEntity.
     */
    @Override public CoreEntity get() {
        return newInstance();
    }

    public static CoreEntityFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CoreEntity newInstance() {
        return new CoreEntity();
    }

    private static final class InstanceHolder {
        /**
         * Class initialization creates this once, on the first getInstance call.
         */
        private static final CoreEntityFactory INSTANCE = new CoreEntityFactory();
    }
}
