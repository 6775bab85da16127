package theme;

import javax.inject.Provider;

import dagger.internal.Factory;
import theme2.ThemeHolder;

public final class ThemeFactory implements Factory {
    public final Provider contextProvider;

    public ThemeFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The theme the scope's screens draw with. A holder resolves the theme against the context
        // that each screen passes, so the application context is not kept here.
        return new ThemeHolder();
    }
}
