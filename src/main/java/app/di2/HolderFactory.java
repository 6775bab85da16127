package app.di2;

import javax.inject.Provider;

public final class HolderFactory implements Provider {

    public final AppComponent component;

    public HolderFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new builder of the per-scope component (EndpointComponent); nothing is cached
     * here. The data source manager binds each scope on it.
     */
    @Override
    public final Object get() {
        return new EndpointComponent.Builder(component.self, new ClipsModule());
    }
}
