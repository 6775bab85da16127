/*
 * Builds ChaseInfoViewModel instances. get() resolves GetPromotions and GetOffers for the
 * constructor, then sets the AppConfigState member through BaseViewModelInjector. create repeats
 * the constructor's argument order.
 */
package app.viewmodel;

import com.daltafen.ui.viewmodel.ChaseInfoViewModel;

import app.usecase2.GetPromotions;
import app.usecase2.GetOffers;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class InfoViewModelFactory implements dagger.internal.Factory<ChaseInfoViewModel> {
    /**
     * repositoryProvider holds GetPromotions, resourcesProvider GetOffers and sessionProvider
     * AppConfigState; the names don't track the types.
     */
    private final Provider<GetPromotions> repositoryProvider;
    private final Provider<GetOffers> resourcesProvider;
    private final Provider<AppConfigState> sessionProvider;

    public InfoViewModelFactory(Provider<GetPromotions> provider, Provider<GetOffers> provider2, Provider<AppConfigState> provider3) {
        this.repositoryProvider = provider;
        this.resourcesProvider = provider2;
        this.sessionProvider = provider3;
    }

    @Override
    public ChaseInfoViewModel get() {
        ChaseInfoViewModel newInstance = newInstance(this.repositoryProvider.get(), this.resourcesProvider.get());
        // Runs after the constructor, so the ChaseInfoViewModel constructor sees this member
        // unset. Every get() builds a new object.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.sessionProvider.get());
        return newInstance;
    }

    public static InfoViewModelFactory create(Provider<GetPromotions> provider, Provider<GetOffers> provider2, Provider<AppConfigState> provider3) {
        return new InfoViewModelFactory(provider, provider2, provider3);
    }

    public static ChaseInfoViewModel newInstance(GetPromotions getPromotions, GetOffers getOffers) {
        return new ChaseInfoViewModel(getPromotions, getOffers);
    }
}
