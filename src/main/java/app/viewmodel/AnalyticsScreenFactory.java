/*
 * Builds LoginViewModel instances for Dagger from eight providers. Each get() call asks every
 * provider for a value. It passes Analytics, AppDataRepository, DeleteUserAccount and
 * CheckEmailRegistered to the constructor through newInstance. It then hands AppConfigState to
 * BaseViewModelInjector and AuthManager, GetPlaces and GetProfile to ViewModelInjector. While its
 * constructor runs, the view model has only the four constructor arguments; the other four are set
 * afterwards. create is a static wrapper around the constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.analytics.Analytics;

import app.data3.AppDataRepository;
import app.usecase2.DeleteUserAccount;
import app.usecase2.CheckEmailRegistered;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.location.AuthManager;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;
import model.ViewModelInjector;

import javax.inject.Provider;

public final class AnalyticsScreenFactory implements Factory<LoginViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<AuthManager> clockProvider;
    private final Provider<GetProfile> navigatorProvider;
    private final Provider<CheckEmailRegistered> preferencesProvider;
    private final Provider<GetPlaces> resourcesProvider;
    private final Provider<AppConfigState> sessionProvider;
    private final Provider<DeleteUserAccount> storeProvider;
    private final Provider<AppDataRepository> userProvider;

    /**
     * Constructor argument order differs from field declaration order, and create forwards
     * arguments in this same order, so the two must change together. Field names don't match the
     * types: clockProvider holds AuthManager, navigatorProvider GetProfile, preferencesProvider
     * CheckEmailRegistered, resourcesProvider GetPlaces, sessionProvider AppConfigState,
     * storeProvider DeleteUserAccount and userProvider AppDataRepository.
     */
    public AnalyticsScreenFactory(Provider<Analytics> provider, Provider<AppDataRepository> provider2, Provider<DeleteUserAccount> provider3, Provider<CheckEmailRegistered> provider4, Provider<AppConfigState> provider5, Provider<AuthManager> provider6, Provider<GetPlaces> provider7, Provider<GetProfile> provider8) {
        this.analyticsProvider = provider;
        this.userProvider = provider2;
        this.storeProvider = provider3;
        this.preferencesProvider = provider4;
        this.sessionProvider = provider5;
        this.clockProvider = provider6;
        this.resourcesProvider = provider7;
        this.navigatorProvider = provider8;
    }

    @Override
    public LoginViewModel get() {
        LoginViewModel newInstance = newInstance(this.analyticsProvider.get(), this.userProvider.get(), this.storeProvider.get(), this.preferencesProvider.get());
        // Member injection runs only after newInstance returns, so the LoginViewModel constructor
        // sees these four members unset.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.sessionProvider.get());
        ViewModelInjector.injectAuthManager(newInstance, this.clockProvider.get());
        ViewModelInjector.injectGetPlaces(newInstance, this.resourcesProvider.get());
        ViewModelInjector.injectGetProfile(newInstance, this.navigatorProvider.get());
        return newInstance;
    }

    public static AnalyticsScreenFactory create(Provider<Analytics> provider, Provider<AppDataRepository> provider2, Provider<DeleteUserAccount> provider3, Provider<CheckEmailRegistered> provider4, Provider<AppConfigState> provider5, Provider<AuthManager> provider6, Provider<GetPlaces> provider7, Provider<GetProfile> provider8) {
        return new AnalyticsScreenFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static LoginViewModel newInstance(Analytics analytics, AppDataRepository appDataRepository, DeleteUserAccount deleteUserAccount, CheckEmailRegistered checkEmailRegistered) {
        return new LoginViewModel(analytics, appDataRepository, deleteUserAccount, checkEmailRegistered);
    }
}
