package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating BaseEntity objects.
 */
public final class BaseEntityFactory implements Factory<BaseEntity> {
    /**
     * Returns a fresh BaseEntity on every call.
     */
    @Override public BaseEntity get() {
        return newInstance();
    }

    public static BaseEntityFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static BaseEntity newInstance() {
        return new BaseEntity();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily, and only once, through getInstance.
         */
        private static final BaseEntityFactory INSTANCE = new BaseEntityFactory();
    }
}
