/*
 * Builds CreateAccountViewModel instances from nine providers. Each get() passes GetCountries,
 * RegisterUser, Analytics, AppDataRepository and CheckEmailRegistered to the constructor through
 * newInstance. It then injects AppConfigState through BaseViewModelInjector and AuthManager,
 * GetPlaces and GetProfile through ViewModelInjector. The view model's constructor therefore runs
 * before any of the four injected members is set. Providers are queried again on every call, so
 * each call returns a new object. create is a static wrapper around the constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.analytics.Analytics;

import app.usecase2.GetCountries;
import app.usecase2.RegisterUser;
import app.usecase2.CheckEmailRegistered;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.data3.AppDataRepository;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;
import model.ViewModelInjector;

import javax.inject.Provider;

public final class PlaceDetailsFactory implements Factory<CreateAccountViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<AuthManager> clockProvider;
    private final Provider<GetProfile> navigatorProvider;
    private final Provider<CheckEmailRegistered> preferencesProvider;
    private final Provider<GetCountries> resourcesProvider;
    private final Provider<GetPlaces> schedulerProvider;
    private final Provider<AppConfigState> sessionProvider;
    private final Provider<AppDataRepository> userProvider;
    private final Provider<RegisterUser> workerProvider;

    /**
     * Takes nine arguments in this order: GetCountries, RegisterUser, Analytics,
     * AppDataRepository, CheckEmailRegistered, AppConfigState, AuthManager, GetPlaces, GetProfile.
     * create forwards them unchanged. Field names don't follow the types: resourcesProvider holds
     * GetCountries, workerProvider RegisterUser, clockProvider AuthManager, schedulerProvider
     * GetPlaces and navigatorProvider GetProfile.
     */
    public PlaceDetailsFactory(Provider<GetCountries> provider, Provider<RegisterUser> provider2, Provider<Analytics> provider3, Provider<AppDataRepository> provider4, Provider<CheckEmailRegistered> provider5, Provider<AppConfigState> provider6, Provider<AuthManager> provider7, Provider<GetPlaces> provider8, Provider<GetProfile> provider9) {
        this.resourcesProvider = provider;
        this.workerProvider = provider2;
        this.analyticsProvider = provider3;
        this.userProvider = provider4;
        this.preferencesProvider = provider5;
        this.sessionProvider = provider6;
        this.clockProvider = provider7;
        this.schedulerProvider = provider8;
        this.navigatorProvider = provider9;
    }

    @Override
    public CreateAccountViewModel get() {
        // The first five providers feed the constructor, fetched in the same order as the
        // newInstance parameters.
        CreateAccountViewModel newInstance = newInstance(this.resourcesProvider.get(), this.workerProvider.get(), this.analyticsProvider.get(), this.userProvider.get(), this.preferencesProvider.get());
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.sessionProvider.get());
        // AuthManager, GetPlaces and GetProfile are injected in this fixed order, the same order
        // the login and discounts factories use.
        ViewModelInjector.injectAuthManager(newInstance, this.clockProvider.get());
        ViewModelInjector.injectGetPlaces(newInstance, this.schedulerProvider.get());
        ViewModelInjector.injectGetProfile(newInstance, this.navigatorProvider.get());
        return newInstance;
    }

    public static PlaceDetailsFactory create(Provider<GetCountries> provider, Provider<RegisterUser> provider2, Provider<Analytics> provider3, Provider<AppDataRepository> provider4, Provider<CheckEmailRegistered> provider5, Provider<AppConfigState> provider6, Provider<AuthManager> provider7, Provider<GetPlaces> provider8, Provider<GetProfile> provider9) {
        return new PlaceDetailsFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static CreateAccountViewModel newInstance(GetCountries getCountries, RegisterUser registerUser, Analytics analytics, AppDataRepository appDataRepository, CheckEmailRegistered checkEmailRegistered) {
        return new CreateAccountViewModel(getCountries, registerUser, analytics, appDataRepository, checkEmailRegistered);
    }
}
