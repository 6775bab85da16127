/*
 * Builds ChaseGetHereViewModel instances. get() passes GetEvents, PoiRepository and
 * LocationLiveData to the constructor through newInstance, then hands the AppConfigState to
 * BaseViewModelInjector. Each call asks all four providers again and returns a new object. create
 * and newInstance are static helpers that mirror this class's constructor and the view model's
 * constructor.
 */
package app.viewmodel;

import com.daltafen.ui.viewmodel.ChaseGetHereViewModel;

import app.usecase2.GetEvents;
import app.map.poi.PoiRepository;
import app.location.LocationLiveData;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class GetHereViewModelFactory implements dagger.internal.Factory<ChaseGetHereViewModel> {
    /**
     * locationProvider holds PoiRepository, resourcesProvider LocationLiveData, ticketsProvider
     * GetEvents and repositoryProvider AppConfigState.
     */
    private final Provider<PoiRepository> locationProvider;
    private final Provider<AppConfigState> repositoryProvider;
    private final Provider<LocationLiveData> resourcesProvider;
    private final Provider<GetEvents> ticketsProvider;

    /**
     * Order is GetEvents, PoiRepository, LocationLiveData, AppConfigState. Field names do not
     * follow the types.
     */
    public GetHereViewModelFactory(Provider<GetEvents> provider, Provider<PoiRepository> provider2, Provider<LocationLiveData> provider3, Provider<AppConfigState> provider4) {
        this.ticketsProvider = provider;
        this.locationProvider = provider2;
        this.resourcesProvider = provider3;
        this.repositoryProvider = provider4;
    }

    @Override
    public ChaseGetHereViewModel get() {
        // The three constructor arguments are fetched as GetEvents, PoiRepository,
        // LocationLiveData, matching the newInstance parameter list.
        ChaseGetHereViewModel newInstance = newInstance(this.ticketsProvider.get(), this.locationProvider.get(), this.resourcesProvider.get());
        // Injected after construction, so the constructor cannot read it.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.repositoryProvider.get());
        return newInstance;
    }

    public static GetHereViewModelFactory create(Provider<GetEvents> provider, Provider<PoiRepository> provider2, Provider<LocationLiveData> provider3, Provider<AppConfigState> provider4) {
        return new GetHereViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static ChaseGetHereViewModel newInstance(GetEvents getEvents, PoiRepository poiRepository, LocationLiveData locationLiveData) {
        return new ChaseGetHereViewModel(getEvents, poiRepository, locationLiveData);
    }
}
