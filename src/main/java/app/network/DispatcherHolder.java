package app.network;

import dagger.internal.Factory;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    @Override
    public final Object get() {
        // The main-thread dispatcher that runs a resumed coroutine at once when it is already on
        // the main thread; MainCoroutineScopeProvider builds the main scope on it.
        return Dispatchers.getMain().getImmediate();
    }
}
