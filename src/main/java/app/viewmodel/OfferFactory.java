/*
 * Builds SeatSectionViewModel instances. get() passes the SelectSeatSection value to the
 * constructor, then injects AppConfigState through BaseViewModelInjector. create forwards its
 * providers in constructor order.
 */
package app.viewmodel;

import app.usecase2.SelectSeatSection;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class OfferFactory implements dagger.internal.Factory<SeatSectionViewModel> {
    private final Provider<AppConfigState> repositoryProvider;
    private final Provider<SelectSeatSection> storeProvider;

    /**
     * Whatever the names suggest, storeProvider holds SelectSeatSection and repositoryProvider
     * holds AppConfigState.
     */
    public OfferFactory(Provider<SelectSeatSection> provider, Provider<AppConfigState> provider2) {
        this.storeProvider = provider;
        this.repositoryProvider = provider2;
    }

    @Override
    public SeatSectionViewModel get() {
        SeatSectionViewModel newInstance = newInstance(this.storeProvider.get());
        // Runs after construction, so the constructor sees no AppConfigState member.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.repositoryProvider.get());
        return newInstance;
    }

    public static OfferFactory create(Provider<SelectSeatSection> provider, Provider<AppConfigState> provider2) {
        return new OfferFactory(provider, provider2);
    }

    public static SeatSectionViewModel newInstance(SelectSeatSection selectSeatSection) {
        return new SeatSectionViewModel(selectSeatSection);
    }
}
