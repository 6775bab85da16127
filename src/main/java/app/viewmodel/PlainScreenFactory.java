/*
 * Builds EmptyViewModel instances. newInstance calls the no-argument constructor, then get()
 * injects AppConfigState through BaseViewModelInjector and AuthManager, GetPlaces and GetProfile
 * through ViewModelInjector. All four dependencies are members, so none is available while the
 * constructor runs.
 */
package app.viewmodel;

import dagger.internal.Factory;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;
import model.ViewModelInjector;

import javax.inject.Provider;

public final class PlainScreenFactory implements Factory<EmptyViewModel> {
    private final Provider<AuthManager> clockProvider;
    private final Provider<GetProfile> navigatorProvider;
    private final Provider<GetPlaces> resourcesProvider;
    private final Provider<AppConfigState> sessionProvider;

    /**
     * Argument order is AppConfigState, AuthManager, GetPlaces, GetProfile, and create keeps it.
     * clockProvider holds AuthManager, resourcesProvider GetPlaces and navigatorProvider
     * GetProfile.
     */
    public PlainScreenFactory(Provider<AppConfigState> provider, Provider<AuthManager> provider2, Provider<GetPlaces> provider3, Provider<GetProfile> provider4) {
        this.sessionProvider = provider;
        this.clockProvider = provider2;
        this.resourcesProvider = provider3;
        this.navigatorProvider = provider4;
    }

    @Override
    public EmptyViewModel get() {
        EmptyViewModel newInstance = newInstance();
        // Each get() fetches fresh values from all four providers and returns a new
        // EmptyViewModel.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.sessionProvider.get());
        ViewModelInjector.injectAuthManager(newInstance, this.clockProvider.get());
        ViewModelInjector.injectGetPlaces(newInstance, this.resourcesProvider.get());
        ViewModelInjector.injectGetProfile(newInstance, this.navigatorProvider.get());
        return newInstance;
    }

    public static PlainScreenFactory create(Provider<AppConfigState> provider, Provider<AuthManager> provider2, Provider<GetPlaces> provider3, Provider<GetProfile> provider4) {
        return new PlainScreenFactory(provider, provider2, provider3, provider4);
    }

    public static EmptyViewModel newInstance() {
        return new EmptyViewModel();
    }
}
