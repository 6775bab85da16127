/*
 * Builds TicketsViewModel instances from eight providers. Each get() resolves seven dependencies:
 * FetchConfig, DaltaFenApi, GetUser, GetEvents, RefreshWithCallbacks, Analytics and
 * GetTeamDetails. It passes them to the constructor through newInstance, then injects the eighth,
 * AppConfigState, through BaseViewModelInjector. Because injection follows construction, the
 * TicketsViewModel constructor runs with that member unset. Every call queries all providers again
 * and returns a new object; create is a static wrapper around the constructor.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.viewmodel.TicketsViewModel;

import app.usecase2.FetchConfig;
import app.venue.DaltaFenApi;
import app.usecase2.GetUser;
import app.usecase2.GetEvents;
import app.usecase2.RefreshWithCallbacks;
import app.usecase2.GetTeamDetails;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class TicketsViewModelFactory implements Factory<TicketsViewModel> {
    /**
     * Field to type: cacheProvider GetUser, gatewayProvider GetEvents, preferencesProvider
     * RefreshWithCallbacks, repositoryProvider FetchConfig, resourcesProvider AppConfigState,
     * ticketsProvider DaltaFenApi, teamDetailsProvider GetTeamDetails.
     */
    private final Provider<GetUser> cacheProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<GetEvents> gatewayProvider;
    private final Provider<RefreshWithCallbacks> preferencesProvider;
    private final Provider<FetchConfig> repositoryProvider;
    private final Provider<AppConfigState> resourcesProvider;
    private final Provider<GetTeamDetails> teamDetailsProvider;
    private final Provider<DaltaFenApi> ticketsProvider;

    /**
     * Argument order is FetchConfig, DaltaFenApi, GetUser, GetEvents, RefreshWithCallbacks,
     * Analytics, GetTeamDetails, AppConfigState. create and newInstance must keep it. The provider
     * types, not the field names, tell the roles apart.
     */
    public TicketsViewModelFactory(Provider<FetchConfig> provider, Provider<DaltaFenApi> provider2, Provider<GetUser> provider3, Provider<GetEvents> provider4, Provider<RefreshWithCallbacks> provider5, Provider<Analytics> provider6, Provider<GetTeamDetails> provider7, Provider<AppConfigState> provider8) {
        this.repositoryProvider = provider;
        this.ticketsProvider = provider2;
        this.cacheProvider = provider3;
        this.gatewayProvider = provider4;
        this.preferencesProvider = provider5;
        this.analyticsProvider = provider6;
        this.teamDetailsProvider = provider7;
        this.resourcesProvider = provider8;
    }

    @Override
    public TicketsViewModel get() {
        // Arguments must stay in newInstance parameter order. Seven values are fetched here, one
        // per constructor parameter.
        TicketsViewModel newInstance = newInstance(this.repositoryProvider.get(), this.ticketsProvider.get(), this.cacheProvider.get(), this.gatewayProvider.get(), this.preferencesProvider.get(), this.analyticsProvider.get(), this.teamDetailsProvider.get());
        // resourcesProvider supplies the AppConfigState, so it is the only provider not passed to
        // the constructor.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.resourcesProvider.get());
        return newInstance;
    }

    public static TicketsViewModelFactory create(Provider<FetchConfig> provider, Provider<DaltaFenApi> provider2, Provider<GetUser> provider3, Provider<GetEvents> provider4, Provider<RefreshWithCallbacks> provider5, Provider<Analytics> provider6, Provider<GetTeamDetails> provider7, Provider<AppConfigState> provider8) {
        return new TicketsViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds the view model without member injection, so callers using it directly get no
     * AppConfigState member.
     */
    public static TicketsViewModel newInstance(FetchConfig fetchConfig, DaltaFenApi daltaFenApi, GetUser getUser, GetEvents getEvents, RefreshWithCallbacks refreshWithCallbacks, Analytics analytics, GetTeamDetails getTeamDetails) {
        return new TicketsViewModel(fetchConfig, daltaFenApi, getUser, getEvents, refreshWithCallbacks, analytics, getTeamDetails);
    }
}
