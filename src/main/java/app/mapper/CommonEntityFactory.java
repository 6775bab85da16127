package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating CommonEntity objects.
 */
public final class CommonEntityFactory implements Factory<CommonEntity> {
    /**
     * A fresh CommonEntity is built on every call.
     */
    @Override public CommonEntity get() {
        return newInstance();
    }

    public static CommonEntityFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CommonEntity newInstance() {
        return new CommonEntity();
    }

    private static final class InstanceHolder {
        /**
         * Only one factory exists, created on the first getInstance call.
         */
        private static final CommonEntityFactory INSTANCE = new CommonEntityFactory();
    }
}
