/*
 * Wraps one constructor call and four member injections. get() builds the arena-menu view model
 * through newInstance with the FetchUserData value, then fills its remaining dependencies through
 * BaseViewModelInjector and ViewModelInjector before returning it. Providers are held, not
 * resolved, until get(), and each get() resolves every one again, so each call yields a new view
 * model.
 */
package app.viewmodel;

import dagger.internal.Factory;
import model.BaseViewModelInjector;

import app.usecase2.FetchUserData;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.ViewModelInjector;

import javax.inject.Provider;

/**
 * Builds an ArenaMenuViewModel from a single FetchUserData use case. It then injects
 * AppConfigState, AuthManager, GetPlaces and GetProfile, which are unavailable during
 * construction.
 */
public final class TrayObjectFactory implements Factory<ArenaMenuViewModel> {
    private final Provider<FetchUserData> dependencyProvider1;

    /**
     * Supplies AppConfigState; it and the three providers after it serve member injection only.
     */
    private final Provider<AppConfigState> eventBusProvider;

    private final Provider<AuthManager> viewModelInjectorProvider;

    private final Provider<GetPlaces> navigationProvider;

    private final Provider<GetProfile> configProvider;

    public TrayObjectFactory(Provider<FetchUserData> dependencyProvider1,
                             Provider<AppConfigState> eventBusProvider,
                             Provider<AuthManager> viewModelInjectorProvider,
                             Provider<GetPlaces> navigationProvider,
                             Provider<GetProfile> configProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.eventBusProvider = eventBusProvider;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
        this.navigationProvider = navigationProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ArenaMenuViewModel get() {
        // If the FetchUserData provider throws, no view model exists and none of the member
        // providers is called.
        ArenaMenuViewModel instance = newInstance(dependencyProvider1.get());
        // AppConfigState is set first, then AuthManager, GetPlaces and GetProfile, in that order.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        ViewModelInjector.injectAuthManager(instance, viewModelInjectorProvider.get());
        ViewModelInjector.injectGetPlaces(instance, navigationProvider.get());
        ViewModelInjector.injectGetProfile(instance, configProvider.get());
        // Returned only after all four injections; a throw partway through drops the instance.
        return instance;
    }

    public static TrayObjectFactory create(Provider<FetchUserData> dependencyProvider1,
                                           Provider<AppConfigState> eventBusProvider,
                                           Provider<AuthManager> viewModelInjectorProvider,
                                           Provider<GetPlaces> navigationProvider,
                                           Provider<GetProfile> configProvider) {
        return new TrayObjectFactory(dependencyProvider1, eventBusProvider, viewModelInjectorProvider, navigationProvider, configProvider);
    }

    /**
     * Runs the constructor only, so the four injected dependencies stay unset unless the caller
     * supplies them.
     */
    public static ArenaMenuViewModel newInstance(FetchUserData fetchUserDataUseCase) {
        return new ArenaMenuViewModel(fetchUserDataUseCase);
    }
}
