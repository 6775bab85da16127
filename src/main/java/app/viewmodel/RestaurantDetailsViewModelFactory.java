/*
 * Builds RestaurantDetailsViewModel instances. get() resolves GetRestaurantDetails,
 * GetLocationById and UpdateLocation for the constructor via newInstance, then injects
 * AppConfigState through BaseViewModelInjector. Providers are queried again on every call, so each
 * call returns a new view model. create wraps the constructor with the same argument order.
 */
package app.viewmodel;

import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;

import app.usecase2.GetRestaurantDetails;
import app.usecase2.GetLocationById;
import app.usecase2.UpdateLocation;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class RestaurantDetailsViewModelFactory implements dagger.internal.Factory<RestaurantDetailsViewModel> {
    /**
     * gatewayProvider holds UpdateLocation, mapperProvider GetRestaurantDetails,
     * repositoryProvider AppConfigState and storeProvider GetLocationById.
     */
    private final Provider<UpdateLocation> gatewayProvider;
    private final Provider<GetRestaurantDetails> mapperProvider;
    private final Provider<AppConfigState> repositoryProvider;
    private final Provider<GetLocationById> storeProvider;

    /**
     * Argument order is GetRestaurantDetails, GetLocationById, UpdateLocation, AppConfigState. The
     * field names do not follow it.
     */
    public RestaurantDetailsViewModelFactory(Provider<GetRestaurantDetails> provider, Provider<GetLocationById> provider2, Provider<UpdateLocation> provider3, Provider<AppConfigState> provider4) {
        this.mapperProvider = provider;
        this.storeProvider = provider2;
        this.gatewayProvider = provider3;
        this.repositoryProvider = provider4;
    }

    @Override
    public RestaurantDetailsViewModel get() {
        // The three use cases are fetched in newInstance parameter order: restaurant details,
        // location lookup, location update.
        RestaurantDetailsViewModel newInstance = newInstance(this.mapperProvider.get(), this.storeProvider.get(), this.gatewayProvider.get());
        // Runs after the constructor, so the AppConfigState member is unset during construction.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.repositoryProvider.get());
        return newInstance;
    }

    public static RestaurantDetailsViewModelFactory create(Provider<GetRestaurantDetails> provider, Provider<GetLocationById> provider2, Provider<UpdateLocation> provider3, Provider<AppConfigState> provider4) {
        return new RestaurantDetailsViewModelFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Static constructor wrapper that makes no member injection.
     */
    public static RestaurantDetailsViewModel newInstance(GetRestaurantDetails getRestaurantDetails, GetLocationById getLocationById, UpdateLocation updateLocation) {
        return new RestaurantDetailsViewModel(getRestaurantDetails, getLocationById, updateLocation);
    }
}
