package app.device;

import app.stories.ClipShareService;
import dagger.internal.Factory;

public final class LocaleFactory implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final LocaleFactory INSTANCE = new LocaleFactory();

    @Override
    public final Object get() {
        // A new, empty in-memory count of clip shares per call.
        return new ClipShareService();
    }
}
