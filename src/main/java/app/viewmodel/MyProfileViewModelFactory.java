/*
 * Assembles the profile view model. get() passes seven use cases plus Analytics to its constructor
 * through newInstance, then sets AppConfigState with BaseViewModelInjector and AuthManager,
 * GetPlaces and GetProfile with ViewModelInjector. Providers are stored by the constructor or
 * create() and read once per get(), so each call returns a new view model. Whether its
 * dependencies are shared with other view models depends on how each provider is scoped.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.viewmodel.MyProfileViewModel;

import model.BaseViewModelInjector;

import app.usecase2.ClearSession;
import app.usecase2.DeleteUserAccount;
import app.usecase2.FetchConfig;
import app.usecase2.GetCountries;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.usecase2.RefreshWithCallbacks;
import app.usecase2.UpdateOnboardingStatus;
import app.usecase2.UpdateUserProfile;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.ViewModelInjector;

import javax.inject.Provider;

public final class MyProfileViewModelFactory implements Factory<MyProfileViewModel> {
    /**
     * Numbered providers one to seven match the first seven constructor positions;
     * analyticsProvider supplies the eighth.
     */
    private final Provider<ClearSession> dependencyProvider1;

    private final Provider<UpdateUserProfile> dependencyProvider2;

    private final Provider<UpdateOnboardingStatus> dependencyProvider3;

    private final Provider<FetchConfig> dependencyProvider4;

    private final Provider<GetCountries> dependencyProvider5;

    private final Provider<DeleteUserAccount> dependencyProvider6;

    private final Provider<RefreshWithCallbacks> dependencyProvider7;

    /**
     * Analytics is a constructor argument here, passed eighth, not a member-injected field.
     */
    private final Provider<Analytics> analyticsProvider;

    /**
     * Supplies AppConfigState; it and the three providers below feed member injection, not the
     * constructor.
     */
    private final Provider<AppConfigState> eventBusProvider;

    private final Provider<AuthManager> viewModelInjectorProvider;

    private final Provider<GetPlaces> navigationProvider;

    private final Provider<GetProfile> configProvider;

    /**
     * Just stores the twelve providers; nothing is requested until get(), and a null provider
     * surfaces only as a NullPointerException there.
     */
    public MyProfileViewModelFactory(Provider<ClearSession> dependencyProvider1,
                                     Provider<UpdateUserProfile> dependencyProvider2,
                                     Provider<UpdateOnboardingStatus> dependencyProvider3,
                                     Provider<FetchConfig> dependencyProvider4,
                                     Provider<GetCountries> dependencyProvider5,
                                     Provider<DeleteUserAccount> dependencyProvider6,
                                     Provider<RefreshWithCallbacks> dependencyProvider7,
                                     Provider<Analytics> analyticsProvider,
                                     Provider<AppConfigState> eventBusProvider,
                                     Provider<AuthManager> viewModelInjectorProvider,
                                     Provider<GetPlaces> navigationProvider,
                                     Provider<GetProfile> configProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.dependencyProvider4 = dependencyProvider4;
        this.dependencyProvider5 = dependencyProvider5;
        this.dependencyProvider6 = dependencyProvider6;
        this.dependencyProvider7 = dependencyProvider7;
        this.analyticsProvider = analyticsProvider;
        this.eventBusProvider = eventBusProvider;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
        this.navigationProvider = navigationProvider;
        this.configProvider = configProvider;
    }

    @Override
    public MyProfileViewModel get() {
        // Left-to-right evaluation requests the eight constructor dependencies in order; if one
        // throws, no instance is built and the later providers, including all four member
        // providers, are not called.
        MyProfileViewModel instance = newInstance(dependencyProvider1.get(), dependencyProvider2.get(), dependencyProvider3.get(), dependencyProvider4.get(), dependencyProvider5.get(), dependencyProvider6.get(), dependencyProvider7.get(), analyticsProvider.get());
        // Injection comes after construction. AppConfigState, AuthManager, GetPlaces and
        // GetProfile are therefore not available inside the constructor.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        // The ViewModelInjector members follow AppConfigState in a fixed order: AuthManager, then
        // GetPlaces, then GetProfile.
        ViewModelInjector.injectAuthManager(instance, viewModelInjectorProvider.get());
        ViewModelInjector.injectGetPlaces(instance, navigationProvider.get());
        ViewModelInjector.injectGetProfile(instance, configProvider.get());
        // The view model is handed out only after all injections; a throw from a member provider
        // drops it.
        return instance;
    }

    /**
     * Mirrors the constructor's parameter order; since all twelve provider types differ, an
     * argument in the wrong position fails to compile.
     */
    public static MyProfileViewModelFactory create(Provider<ClearSession> dependencyProvider1,
                                                   Provider<UpdateUserProfile> dependencyProvider2,
                                                   Provider<UpdateOnboardingStatus> dependencyProvider3,
                                                   Provider<FetchConfig> dependencyProvider4,
                                                   Provider<GetCountries> dependencyProvider5,
                                                   Provider<DeleteUserAccount> dependencyProvider6,
                                                   Provider<RefreshWithCallbacks> dependencyProvider7,
                                                   Provider<Analytics> analyticsProvider,
                                                   Provider<AppConfigState> eventBusProvider,
                                                   Provider<AuthManager> viewModelInjectorProvider,
                                                   Provider<GetPlaces> navigationProvider,
                                                   Provider<GetProfile> configProvider) {
        return new MyProfileViewModelFactory(dependencyProvider1, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, analyticsProvider, eventBusProvider, viewModelInjectorProvider, navigationProvider, configProvider);
    }

    /**
     * Builds the view model without member injection, so AppConfigState, AuthManager, GetPlaces
     * and GetProfile stay unset unless the caller supplies them; the eight arguments go to the
     * constructor in the order received.
     */
    public static MyProfileViewModel newInstance(ClearSession clearSessionUseCase, UpdateUserProfile updateUserProfileUseCase, UpdateOnboardingStatus updateOnboardingStatusUseCase, FetchConfig configUseCase, GetCountries fetchSettingsUseCase, DeleteUserAccount deleteUserAccountUseCase, RefreshWithCallbacks refreshWithCallbacksUseCase, Analytics analytics) {
        return new MyProfileViewModel(clearSessionUseCase, updateUserProfileUseCase, updateOnboardingStatusUseCase, configUseCase, fetchSettingsUseCase, deleteUserAccountUseCase, refreshWithCallbacksUseCase, analytics);
    }
}
