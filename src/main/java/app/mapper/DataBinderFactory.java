package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating DiscountMapper objects.
 */
public final class DataBinderFactory implements Factory<DiscountMapper> {
    /**
     * A fresh DiscountMapper is built on every call.
     */
    @Override public DiscountMapper get() {
        return newInstance();
    }

    public static DataBinderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DiscountMapper newInstance() {
        return new DiscountMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created on the first getInstance call.
         */
        private static final DataBinderFactory INSTANCE = new DataBinderFactory();
    }
}
