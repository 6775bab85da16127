package app.network;

import dagger.internal.Factory;
import kotlinx.coroutines.Dispatchers;

public final class ScopeHolder implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final ScopeHolder INSTANCE = new ScopeHolder();

    @Override
    public final Object get() {
        // The IO dispatcher that IoCoroutineScopeProvider builds the IO scope on.
        return Dispatchers.getIO();
    }
}
