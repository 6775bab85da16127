/*
 * Pairs a constructor call with the injector helpers BaseViewModelInjector and ViewModelInjector.
 * get() runs newInstance, then hands the result to those helpers in a fixed order before returning
 * it. create() and the constructor only store providers, so no dependency is requested before
 * get().
 */
package app.viewmodel;

import dagger.internal.Factory;
import model.BaseViewModelInjector;

import app.usecase2.GetVenueInfo;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.usecase2.GetUserAccount;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.ViewModelInjector;

import javax.inject.Provider;

/**
 * Builds a GuestServicesViewModel from GetVenueInfo and GetUserAccount, then injects four more
 * dependencies. Each call returns a new instance.
 */
public final class ComposedObjectFactory implements Factory<GuestServicesViewModel> {
    /**
     * The two numbered providers feed the constructor, in number order; the four named ones feed
     * member injection.
     */
    private final Provider<GetVenueInfo> dependencyProvider1;

    private final Provider<GetUserAccount> dependencyProvider2;

    private final Provider<AppConfigState> eventBusProvider;

    private final Provider<AuthManager> viewModelInjectorProvider;

    private final Provider<GetPlaces> navigationProvider;

    private final Provider<GetProfile> configProvider;

    /**
     * A null provider is not rejected here; it fails with a NullPointerException when get() calls
     * it.
     */
    public ComposedObjectFactory(Provider<GetVenueInfo> dependencyProvider1,
                                 Provider<GetUserAccount> dependencyProvider2,
                                 Provider<AppConfigState> eventBusProvider,
                                 Provider<AuthManager> viewModelInjectorProvider,
                                 Provider<GetPlaces> navigationProvider,
                                 Provider<GetProfile> configProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.eventBusProvider = eventBusProvider;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
        this.navigationProvider = navigationProvider;
        this.configProvider = configProvider;
    }

    @Override
    public GuestServicesViewModel get() {
        // Both constructor dependencies are requested before any member provider, since Java
        // evaluates arguments left to right; if either throws, the member providers are never
        // asked.
        GuestServicesViewModel instance = newInstance(dependencyProvider1.get(), dependencyProvider2.get());
        // Member injection happens after construction. AppConfigState, AuthManager, GetPlaces and
        // GetProfile are not usable from the constructor.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        ViewModelInjector.injectAuthManager(instance, viewModelInjectorProvider.get());
        ViewModelInjector.injectGetPlaces(instance, navigationProvider.get());
        ViewModelInjector.injectGetProfile(instance, configProvider.get());
        // Returned only after all four injections; a throw from any member provider loses the
        // instance.
        return instance;
    }

    public static ComposedObjectFactory create(Provider<GetVenueInfo> dependencyProvider1, Provider<GetUserAccount> dependencyProvider2, Provider<AppConfigState> eventBusProvider, Provider<AuthManager> viewModelInjectorProvider, Provider<GetPlaces> navigationProvider, Provider<GetProfile> configProvider) {
        return new ComposedObjectFactory(dependencyProvider1, dependencyProvider2, eventBusProvider, viewModelInjectorProvider, navigationProvider, configProvider);
    }

    /**
     * Skips member injection, so a view model built here lacks the four injected dependencies
     * until the caller sets them.
     */
    public static GuestServicesViewModel newInstance(GetVenueInfo fetchConfigUseCase, GetUserAccount fetchUserAccountUseCase) {
        return new GuestServicesViewModel(fetchConfigUseCase, fetchUserAccountUseCase);
    }
}
