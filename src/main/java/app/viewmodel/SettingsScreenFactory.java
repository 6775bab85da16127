/*
 * Builds EventViewModel instances. newInstance calls the no-argument constructor, then get() sets
 * the AppConfigState from the single provider through BaseViewModelInjector.
 */
package app.viewmodel;

import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class SettingsScreenFactory implements dagger.internal.Factory<EventViewModel> {
    private final Provider<AppConfigState> sessionProvider;

    public SettingsScreenFactory(Provider<AppConfigState> provider) {
        this.sessionProvider = provider;
    }

    @Override
    public EventViewModel get() {
        EventViewModel newInstance = newInstance();
        // Injected after construction, so the constructor runs without it. Each get() returns a
        // new object.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.sessionProvider.get());
        return newInstance;
    }

    public static SettingsScreenFactory create(Provider<AppConfigState> provider) {
        return new SettingsScreenFactory(provider);
    }

    public static EventViewModel newInstance() {
        return new EventViewModel();
    }
}
