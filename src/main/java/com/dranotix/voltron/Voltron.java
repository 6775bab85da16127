package com.dranotix.voltron;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dranotix.voltron.exception.InitializationException;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of the SDK's units: with() keeps the configuration and one unit per class, and a
 * later with() replaces the unit of the same class.
 */
public final class Voltron {

    private static final Map<Class<?>, VoltronUnit> units = new HashMap<>();
    private static VoltronConfig config = new VoltronConfig.Builder().build();
    private static Context appContext;

    private Voltron() {
    }

    public static synchronized void with(@NonNull Context context, @NonNull VoltronConfig voltronConfig, VoltronUnit... voltronUnits) {
        appContext = context.getApplicationContext();
        config = voltronConfig;
        for (VoltronUnit unit : voltronUnits) {
            units.put(unit.getClass(), unit);
        }
    }

    @NonNull
    public static synchronized <T extends VoltronUnit> T getUnit(Class<T> unitClass) throws InitializationException {
        VoltronUnit unit = units.get(unitClass);
        if (unit == null) {
            throw new InitializationException(unitClass.getSimpleName() + " is not initialized: call Voltron.with first");
        }
        return unitClass.cast(unit);
    }

    @NonNull
    public static synchronized VoltronConfig getConfig() {
        return config;
    }

    public static synchronized Context getContext() {
        return appContext;
    }
}
