/*
 * Builds PlayerBioViewModel instances. get() resolves GetPlayerBio and GetPlayerSeasonStats for
 * the constructor, then sets the AppConfigState through BaseViewModelInjector. create keeps the
 * constructor's argument order.
 */
package app.viewmodel;

import usecase2.GetPlayerBio;
import usecase2.GetPlayerSeasonStats;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class PairFactory implements dagger.internal.Factory<PlayerBioViewModel> {
    private final Provider<AppConfigState> repositoryProvider;
    private final Provider<GetPlayerSeasonStats> resourcesProvider;
    private final Provider<GetPlayerBio> sessionProvider;

    /**
     * sessionProvider holds GetPlayerBio, resourcesProvider GetPlayerSeasonStats and
     * repositoryProvider AppConfigState; the names don't match the types.
     */
    public PairFactory(Provider<GetPlayerBio> provider, Provider<GetPlayerSeasonStats> provider2, Provider<AppConfigState> provider3) {
        this.sessionProvider = provider;
        this.resourcesProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override
    public PlayerBioViewModel get() {
        PlayerBioViewModel newInstance = newInstance(this.sessionProvider.get(), this.resourcesProvider.get());
        // Injected after the constructor returns. Each get() builds a new view model with fresh
        // provider values.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.repositoryProvider.get());
        return newInstance;
    }

    public static PairFactory create(Provider<GetPlayerBio> provider, Provider<GetPlayerSeasonStats> provider2, Provider<AppConfigState> provider3) {
        return new PairFactory(provider, provider2, provider3);
    }

    public static PlayerBioViewModel newInstance(GetPlayerBio getPlayerBio, GetPlayerSeasonStats getPlayerSeasonStats) {
        return new PlayerBioViewModel(getPlayerBio, getPlayerSeasonStats);
    }
}
