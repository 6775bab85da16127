/*
 * Builds the payment-methods view model from a FetchByType use case, Firebase Remote Config and
 * AddPaymentCard, then injects AppConfigState, AuthManager, GetPlaces and GetProfile after
 * construction. get() is the full path; newInstance alone covers only the constructor part. The
 * seven providers are stored untouched and each is asked once per get(), so every call creates a
 * new view model.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import model.BaseViewModelInjector;

import app.usecase2.AddPaymentCard;
import app.usecase2.FetchByType;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.ViewModelInjector;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<PaymentMethodsViewModel> {
    private final Provider<FetchByType> dependencyProvider1;

    /**
     * Supplies the Firebase Remote Config instance passed as the second constructor argument.
     */
    private final Provider<FirebaseRemoteConfig> dependencyProvider2;

    private final Provider<AddPaymentCard> dependencyProvider3;

    /**
     * First of four providers used only for member injection; it supplies AppConfigState.
     */
    private final Provider<AppConfigState> eventBusProvider;

    private final Provider<AuthManager> viewModelInjectorProvider;

    private final Provider<GetPlaces> navigationProvider;

    private final Provider<GetProfile> configProvider;

    /**
     * Stores providers without requesting anything, so a failing or null provider shows up only on
     * get().
     */
    public RemoteConfigFactory(Provider<FetchByType> dependencyProvider1,
                               Provider<FirebaseRemoteConfig> dependencyProvider2,
                               Provider<AddPaymentCard> dependencyProvider3,
                               Provider<AppConfigState> eventBusProvider,
                               Provider<AuthManager> viewModelInjectorProvider,
                               Provider<GetPlaces> navigationProvider,
                               Provider<GetProfile> configProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.eventBusProvider = eventBusProvider;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
        this.navigationProvider = navigationProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PaymentMethodsViewModel get() {
        // The three constructor dependencies are requested left to right before any member
        // provider; if one throws, nothing is built and the later providers are not called.
        PaymentMethodsViewModel instance = newInstance(dependencyProvider1.get(), dependencyProvider2.get(), dependencyProvider3.get());
        // Injection follows construction, so the constructor cannot rely on AppConfigState,
        // AuthManager, GetPlaces or GetProfile; AppConfigState is set before the three
        // ViewModelInjector members.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        ViewModelInjector.injectAuthManager(instance, viewModelInjectorProvider.get());
        ViewModelInjector.injectGetPlaces(instance, navigationProvider.get());
        ViewModelInjector.injectGetProfile(instance, configProvider.get());
        // Returned only after all four injections; a throw partway through discards the instance.
        return instance;
    }

    public static RemoteConfigFactory create(Provider<FetchByType> dependencyProvider1,
                                             Provider<FirebaseRemoteConfig> dependencyProvider2,
                                             Provider<AddPaymentCard> dependencyProvider3,
                                             Provider<AppConfigState> eventBusProvider,
                                             Provider<AuthManager> viewModelInjectorProvider,
                                             Provider<GetPlaces> navigationProvider,
                                             Provider<GetProfile> configProvider) {
        return new RemoteConfigFactory(dependencyProvider1, dependencyProvider2, dependencyProvider3, eventBusProvider, viewModelInjectorProvider, navigationProvider, configProvider);
    }

    /**
     * No member injection happens here. The caller must provide AppConfigState, AuthManager,
     * GetPlaces and GetProfile.
     */
    public static PaymentMethodsViewModel newInstance(FetchByType fetchUseCase, FirebaseRemoteConfig config, AddPaymentCard addPaymentCardUseCase) {
        return new PaymentMethodsViewModel(fetchUseCase, config, addPaymentCardUseCase);
    }
}
