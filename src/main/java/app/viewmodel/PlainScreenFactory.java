package app.viewmodel;

import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.ResourceInjector;
import model.ViewModelDependencyInjector;

import javax.inject.Provider;

/**
 * EmptyViewModel takes no constructor arguments. All four dependencies arrive through member
 * injection.
 */
public final class PlainScreenFactory implements zl.d<EmptyViewModel> {
    private final Provider<AuthManager> clockProvider;
    private final Provider<GetProfile> navigatorProvider;
    private final Provider<GetPlaces> resourcesProvider;
    private final Provider<AppConfigState> sessionProvider;

    public PlainScreenFactory(Provider<AppConfigState> provider, Provider<AuthManager> provider2, Provider<GetPlaces> provider3, Provider<GetProfile> provider4) {
        this.sessionProvider = provider;
        this.clockProvider = provider2;
        this.resourcesProvider = provider3;
        this.navigatorProvider = provider4;
    }

    @Override
    public EmptyViewModel get() {
        // Until the four calls below finish, the instance holds none of its dependencies.
        EmptyViewModel newInstance = newInstance();
        ResourceInjector.injectResourceState(newInstance, this.sessionProvider.get());
        ViewModelDependencyInjector.injectAuthManager(newInstance, this.clockProvider.get());
        ViewModelDependencyInjector.injectGetPlaces(newInstance, this.resourcesProvider.get());
        ViewModelDependencyInjector.injectGetProfile(newInstance, this.navigatorProvider.get());
        return newInstance;
    }

    public static PlainScreenFactory create(Provider<AppConfigState> provider, Provider<AuthManager> provider2, Provider<GetPlaces> provider3, Provider<GetProfile> provider4) {
        return new PlainScreenFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Returns an instance with no members injected.
     */
    public static EmptyViewModel newInstance() {
        return new EmptyViewModel();
    }
}
