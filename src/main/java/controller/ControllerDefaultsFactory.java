package controller;

import dagger.internal.Factory;
import datasource.SettingsInMemoryDataSource;

/**
 * A new SettingsInMemoryDataSource on every get(); it takes no dependencies, so one shared INSTANCE serves every caller.
 */
public final class ControllerDefaultsFactory implements Factory {
    public static final ControllerDefaultsFactory INSTANCE = new ControllerDefaultsFactory();

    @Override
    public final Object get() {
        return new SettingsInMemoryDataSource();
    }
}
