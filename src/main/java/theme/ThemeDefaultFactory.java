package theme;

import dagger.internal.Factory;
import theme2.ThemeHolder;

public final class ThemeDefaultFactory implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final ThemeDefaultFactory INSTANCE = new ThemeDefaultFactory();

    @Override
    public final Object get() {
        // A new holder starts with the theme set on Storyteller and the automatic list style.
        return new ThemeHolder();
    }
}
