package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating AppConfigMapper objects.
 */
public final class CommonEntityFactory implements Factory<AppConfigMapper> {
    /**
     * A fresh AppConfigMapper is built on every call.
     */
    @Override public AppConfigMapper get() {
        return newInstance();
    }

    public static CommonEntityFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppConfigMapper newInstance() {
        return new AppConfigMapper();
    }

    private static final class InstanceHolder {
        /**
         * Only one factory exists, created on the first getInstance call.
         */
        private static final CommonEntityFactory INSTANCE = new CommonEntityFactory();
    }
}
