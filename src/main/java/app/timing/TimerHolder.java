package app.timing;

import dagger.internal.Factory;
import events.EventSource;

public final class TimerHolder implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final TimerHolder INSTANCE = new TimerHolder();

    @Override
    public final Object get() {
        // A new screen event source per call; the component caches the one it hands out.
        return new EventSource();
    }
}
