package com.quadarix.core;

import androidx.annotation.NonNull;

/** Registers a resolved gateway as the one the SDK's requests go through. */
final class EntityMapper {
    private static Gateway registered;

    private EntityMapper() {
    }

    static void register(@NonNull Gateway gateway, @NonNull OnResultReadyListener listener) {
        TaskExecutor.runSerial(() -> {
            synchronized (EntityMapper.class) {
                registered = gateway;
            }
            listener.onResultReady(null);
        });
    }

    static synchronized Gateway getRegistered() {
        return registered;
    }
}
