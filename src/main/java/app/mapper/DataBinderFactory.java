package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating DataBinder objects.
 */
public final class DataBinderFactory implements Factory<DataBinder> {
    /**
     * A fresh DataBinder is built on every call.
     */
    @Override public DataBinder get() {
        return newInstance();
    }

    public static DataBinderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DataBinder newInstance() {
        return new DataBinder();
    }

    private static final class InstanceHolder {
        /**
         * Created on the first getInstance call.
         */
        private static final DataBinderFactory INSTANCE = new DataBinderFactory();
    }
}
