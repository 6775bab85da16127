/*
 * Builds SplashScreenViewModel instances. get() resolves AppDataRepository, RefreshWithCallbacks
 * and Analytics for the constructor through newInstance, then injects the AppConfigState through
 * BaseViewModelInjector. Providers are queried again on every call, so each call returns a new
 * view model.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.viewmodel.SplashScreenViewModel;

import app.data3.AppDataRepository;
import app.usecase2.RefreshWithCallbacks;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class SplashScreenViewModelFactory implements Factory<SplashScreenViewModel> {
    /**
     * userProvider holds AppDataRepository, preferencesProvider RefreshWithCallbacks,
     * analyticsProvider Analytics and sessionProvider AppConfigState.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<RefreshWithCallbacks> preferencesProvider;
    private final Provider<AppConfigState> sessionProvider;
    private final Provider<AppDataRepository> userProvider;

    /**
     * Argument order is AppDataRepository, RefreshWithCallbacks, Analytics, AppConfigState, and
     * create forwards the same order.
     */
    public SplashScreenViewModelFactory(Provider<AppDataRepository> provider, Provider<RefreshWithCallbacks> provider2, Provider<Analytics> provider3, Provider<AppConfigState> provider4) {
        this.userProvider = provider;
        this.preferencesProvider = provider2;
        this.analyticsProvider = provider3;
        this.sessionProvider = provider4;
    }

    @Override
    public SplashScreenViewModel get() {
        SplashScreenViewModel newInstance = newInstance(this.userProvider.get(), this.preferencesProvider.get(), this.analyticsProvider.get());
        // Runs after construction, so the constructor cannot read the AppConfigState member.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.sessionProvider.get());
        return newInstance;
    }

    public static SplashScreenViewModelFactory create(Provider<AppDataRepository> provider, Provider<RefreshWithCallbacks> provider2, Provider<Analytics> provider3, Provider<AppConfigState> provider4) {
        return new SplashScreenViewModelFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Static wrapper with no member injection, so the AppConfigState member stays unset.
     */
    public static SplashScreenViewModel newInstance(AppDataRepository appDataRepository, RefreshWithCallbacks refreshWithCallbacks, Analytics analytics) {
        return new SplashScreenViewModel(appDataRepository, refreshWithCallbacks, analytics);
    }
}
