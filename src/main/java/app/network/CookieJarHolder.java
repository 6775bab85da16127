package app.network;

import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.internal.Factory;

public final class CookieJarHolder implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final CookieJarHolder INSTANCE = new CookieJarHolder();

    @Override
    public final Object get() {
        // The process-wide lifecycle owner that LifecycleLoggerProvider observes.
        return ProcessLifecycleOwner.get();
    }
}
