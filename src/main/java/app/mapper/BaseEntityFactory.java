package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating NbaSeasonsMapper objects.
 */
public final class BaseEntityFactory implements Factory<NbaSeasonsMapper> {
    /**
     * Returns a fresh NbaSeasonsMapper on every call.
     */
    @Override public NbaSeasonsMapper get() {
        return newInstance();
    }

    public static BaseEntityFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static NbaSeasonsMapper newInstance() {
        return new NbaSeasonsMapper();
    }

    private static final class InstanceHolder {
        /**
         * Created lazily, and only once, through getInstance.
         */
        private static final BaseEntityFactory INSTANCE = new BaseEntityFactory();
    }
}
