/*
 * Provides AppSettingsMapper objects by no-argument construction; the factory itself is a lazily
 * created singleton reached through getInstance().
 */
package app.mapper;

import dagger.internal.Factory;

/**
 * A factory for creating AppSettingsMapper objects.
 */
public final class CoreEntityFactory implements Factory<AppSettingsMapper> {
    /**
     * Every call returns a new AppSettingsMapper.
     */
    @Override public AppSettingsMapper get() {
        return newInstance();
    }

    public static CoreEntityFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppSettingsMapper newInstance() {
        return new AppSettingsMapper();
    }

    /**
     * The JVM initializes this class, and so INSTANCE, once, on first access, without extra
     * locking.
     */
    private static final class InstanceHolder {
        private static final CoreEntityFactory INSTANCE = new CoreEntityFactory();
    }
}
