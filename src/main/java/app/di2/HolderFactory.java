package app.di2;

import javax.inject.Provider;

public final class HolderFactory implements Provider {

    public final AppComponent component;

    public HolderFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new ScreenComponent; nothing is cached here.
     */
    @Override
    public final Object get() {
        return new ScreenComponent(component.self);
    }
}
