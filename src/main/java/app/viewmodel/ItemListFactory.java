/*
 * Builds DiscountsViewModel instances. GetItemsByType is the only constructor argument. After
 * construction, get() injects AppConfigState through BaseViewModelInjector, then AuthManager,
 * GetPlaces and GetProfile through ViewModelInjector. The login, account-creation and empty-screen
 * factories here make the same four member injections in the same order.
 */
package app.viewmodel;

import dagger.internal.Factory;
import app.usecase2.GetItemsByType;
import app.location.AuthManager;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;
import model.ViewModelInjector;

import javax.inject.Provider;

public final class ItemListFactory implements Factory<DiscountsViewModel> {
    private final Provider<GetPlaces> clockProvider;
    private final Provider<GetItemsByType> mapperProvider;
    private final Provider<AppConfigState> navigatorProvider;
    private final Provider<AuthManager> repositoryProvider;
    private final Provider<GetProfile> resourcesProvider;

    /**
     * Argument order is GetItemsByType, AppConfigState, AuthManager, GetPlaces, GetProfile, and
     * create keeps it. Field names differ from the types: mapperProvider holds GetItemsByType,
     * navigatorProvider AppConfigState, repositoryProvider AuthManager, clockProvider GetPlaces
     * and resourcesProvider GetProfile.
     */
    public ItemListFactory(Provider<GetItemsByType> provider, Provider<AppConfigState> provider2, Provider<AuthManager> provider3, Provider<GetPlaces> provider4, Provider<GetProfile> provider5) {
        this.mapperProvider = provider;
        this.navigatorProvider = provider2;
        this.repositoryProvider = provider3;
        this.clockProvider = provider4;
        this.resourcesProvider = provider5;
    }

    @Override
    public DiscountsViewModel get() {
        DiscountsViewModel newInstance = newInstance(this.mapperProvider.get());
        // All member injection follows newInstance, so none of these four members is set while the
        // constructor runs.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.navigatorProvider.get());
        ViewModelInjector.injectAuthManager(newInstance, this.repositoryProvider.get());
        ViewModelInjector.injectGetPlaces(newInstance, this.clockProvider.get());
        ViewModelInjector.injectGetProfile(newInstance, this.resourcesProvider.get());
        return newInstance;
    }

    public static ItemListFactory create(Provider<GetItemsByType> provider, Provider<AppConfigState> provider2, Provider<AuthManager> provider3, Provider<GetPlaces> provider4, Provider<GetProfile> provider5) {
        return new ItemListFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static DiscountsViewModel newInstance(GetItemsByType getItemsByType) {
        return new DiscountsViewModel(getItemsByType);
    }
}
