/*
 * Builds the sign-up completion view model in two phases. get() first passes seven use cases and
 * Analytics to the constructor through newInstance, then sets four more dependencies through the
 * static helpers of BaseViewModelInjector and ViewModelInjector. Twelve providers are held, one
 * per dependency, and each is asked once per get() call. Every call therefore yields a fresh view
 * model, and whether its dependencies are shared is decided by the providers.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel;

import model.BaseViewModelInjector;

import app.usecase2.AddPaymentCard;
import app.usecase2.FetchOnboardingStatus;
import app.usecase2.FetchPlayers;
import app.usecase2.FetchTeamUseCase;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.usecase2.RefreshWithCallbacks;
import app.usecase2.SaveInterests;
import app.usecase2.UpdateOnboardingStatus;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.ViewModelInjector;

import javax.inject.Provider;

public final class CompleteSignUpViewModelFactory implements Factory<CompleteSignUpViewModel> {
    /**
     * Numbered providers one to seven hold the use cases in the order the constructor expects
     * them; Analytics follows as the eighth argument.
     */
    private final Provider<UpdateOnboardingStatus> dependencyProvider1;

    private final Provider<SaveInterests> dependencyProvider2;

    private final Provider<FetchOnboardingStatus> dependencyProvider3;

    private final Provider<FetchPlayers> dependencyProvider4;

    private final Provider<FetchTeamUseCase> dependencyProvider5;

    private final Provider<AddPaymentCard> dependencyProvider6;

    private final Provider<RefreshWithCallbacks> dependencyProvider7;

    private final Provider<Analytics> analyticsProvider;

    /**
     * Supplies the AppConfigState; it is injected after construction rather than passed to the
     * constructor.
     */
    private final Provider<AppConfigState> eventBusProvider;

    /**
     * Supplies the AuthManager, which is injected after construction like the GetPlaces and
     * GetProfile supplied by the two providers below.
     */
    private final Provider<AuthManager> viewModelInjectorProvider;

    private final Provider<GetPlaces> navigationProvider;

    private final Provider<GetProfile> configProvider;

    /**
     * Only stores the providers; nothing is fetched until get(), so a provider that fails does so
     * on the first get() call, not here.
     */
    public CompleteSignUpViewModelFactory(Provider<UpdateOnboardingStatus> dependencyProvider1,
                                          Provider<SaveInterests> dependencyProvider2,
                                          Provider<FetchOnboardingStatus> dependencyProvider3,
                                          Provider<FetchPlayers> dependencyProvider4,
                                          Provider<FetchTeamUseCase> dependencyProvider5,
                                          Provider<AddPaymentCard> dependencyProvider6,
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
    public CompleteSignUpViewModel get() {
        // Arguments are evaluated left to right, so the eight constructor dependencies are
        // requested in order before any member provider is touched; an exception from any of them
        // aborts the call with no instance created.
        CompleteSignUpViewModel instance = newInstance(dependencyProvider1.get(), dependencyProvider2.get(), dependencyProvider3.get(), dependencyProvider4.get(), dependencyProvider5.get(), dependencyProvider6.get(), dependencyProvider7.get(), analyticsProvider.get());
        // Member injection runs only after the constructor has returned. The constructor must not
        // rely on AppConfigState, AuthManager, GetPlaces or GetProfile, because they arrive later.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        // AppConfigState is set first, then the three ViewModelInjector members; a provider that
        // throws after this point leaves a partly injected instance that is never returned.
        ViewModelInjector.injectAuthManager(instance, viewModelInjectorProvider.get());
        ViewModelInjector.injectGetPlaces(instance, navigationProvider.get());
        ViewModelInjector.injectGetProfile(instance, configProvider.get());
        // The caller gets the view model only once all four member injections have run.
        return instance;
    }

    /**
     * Mirrors the constructor's parameter order; because all twelve provider types differ, an
     * argument in the wrong slot fails to compile.
     */
    public static CompleteSignUpViewModelFactory create(Provider<UpdateOnboardingStatus> dependencyProvider1,
                                                        Provider<SaveInterests> dependencyProvider2,
                                                        Provider<FetchOnboardingStatus> dependencyProvider3,
                                                        Provider<FetchPlayers> dependencyProvider4,
                                                        Provider<FetchTeamUseCase> dependencyProvider5,
                                                        Provider<AddPaymentCard> dependencyProvider6,
                                                        Provider<RefreshWithCallbacks> dependencyProvider7,
                                                        Provider<Analytics> analyticsProvider,
                                                        Provider<AppConfigState> eventBusProvider,
                                                        Provider<AuthManager> viewModelInjectorProvider,
                                                        Provider<GetPlaces> navigationProvider,
                                                        Provider<GetProfile> configProvider) {
        return new CompleteSignUpViewModelFactory(dependencyProvider1, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, analyticsProvider, eventBusProvider, viewModelInjectorProvider, navigationProvider, configProvider);
    }

    /**
     * Builds the view model without member injection. A caller using this directly must supply
     * AppConfigState, AuthManager, GetPlaces and GetProfile itself, or they stay unset.
     */
    public static CompleteSignUpViewModel newInstance(UpdateOnboardingStatus onboardingStatusUseCase, SaveInterests interestsUseCase, FetchOnboardingStatus onboardingStatusUseCase1, FetchPlayers playersUseCase, FetchTeamUseCase teamUseCase, AddPaymentCard addPaymentCard, RefreshWithCallbacks refreshWithCallbacks, Analytics analytics) {
        // Passes the eight values straight through in the same order; Analytics here is a
        // constructor argument, unlike the four member-injected dependencies.
        return new CompleteSignUpViewModel(onboardingStatusUseCase, interestsUseCase, onboardingStatusUseCase1, playersUseCase, teamUseCase, addPaymentCard, refreshWithCallbacks, analytics);
    }
}
