/*
 * Builds MarchByCityViewModel instances. get() constructs the view model from the GetAccountStatus
 * provider's value, then injects the AppConfigState via BaseViewModelInjector. create forwards its
 * two providers in constructor order.
 */
package app.viewmodel;

import app.usecase2.GetAccountStatus;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class MapperFactory implements dagger.internal.Factory<MarchByCityViewModel> {
    private final Provider<AppConfigState> repositoryProvider;
    private final Provider<GetAccountStatus> storeProvider;

    /**
     * storeProvider holds GetAccountStatus and repositoryProvider holds AppConfigState.
     */
    public MapperFactory(Provider<GetAccountStatus> provider, Provider<AppConfigState> provider2) {
        this.storeProvider = provider;
        this.repositoryProvider = provider2;
    }

    @Override
    public MarchByCityViewModel get() {
        MarchByCityViewModel newInstance = newInstance(this.storeProvider.get());
        // Set only after construction, so the constructor cannot use it.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.repositoryProvider.get());
        return newInstance;
    }

    public static MapperFactory create(Provider<GetAccountStatus> provider, Provider<AppConfigState> provider2) {
        return new MapperFactory(provider, provider2);
    }

    public static MarchByCityViewModel newInstance(GetAccountStatus getAccountStatus) {
        return new MarchByCityViewModel(getAccountStatus);
    }
}
