/*
 * Builds PlayByPlayListViewModel instances. newInstance calls the no-argument constructor, then
 * FieldInjector.injectField writes the AppConfigState from the single provider into the view
 * model's repository field.
 */
package app.viewmodel;

import app.ui.AppConfigState;

import javax.inject.Provider;

public final class BareScreenFactory implements dagger.internal.Factory<PlayByPlayListViewModel> {
    private final Provider<AppConfigState> sessionProvider;

    public BareScreenFactory(Provider<AppConfigState> provider) {
        this.sessionProvider = provider;
    }

    @Override
    public PlayByPlayListViewModel get() {
        PlayByPlayListViewModel newInstance = newInstance();
        // Set after construction, so the constructor runs with repository still unset.
        FieldInjector.injectField(newInstance, this.sessionProvider.get());
        return newInstance;
    }

    public static BareScreenFactory create(Provider<AppConfigState> provider) {
        return new BareScreenFactory(provider);
    }

    public static PlayByPlayListViewModel newInstance() {
        return new PlayByPlayListViewModel();
    }
}
