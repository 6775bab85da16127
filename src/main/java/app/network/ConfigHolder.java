package app.network;

import com.google.android.exoplayer2.util.PriorityTaskManager;

import dagger.internal.Factory;

public final class ConfigHolder implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    @Override
    public final Object get() {
        // A new task manager per call; the priority data sources, the preloads and the player
        // share one only where the caller caches it.
        return new PriorityTaskManager();
    }
}
