/*
 * Builds VisitorInfoViewModel instances. get() passes the GetRewards provider's value to the
 * constructor, then sets the AppConfigState through BaseViewModelInjector. create mirrors the
 * constructor's order: GetRewards first, AppConfigState second.
 */
package app.viewmodel;

import app.usecase2.GetRewards;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class CardFactory implements dagger.internal.Factory<VisitorInfoViewModel> {
    private final Provider<AppConfigState> repositoryProvider;
    private final Provider<GetRewards> storeProvider;

    /**
     * Despite their names, storeProvider holds GetRewards and repositoryProvider holds
     * AppConfigState.
     */
    public CardFactory(Provider<GetRewards> provider, Provider<AppConfigState> provider2) {
        this.storeProvider = provider;
        this.repositoryProvider = provider2;
    }

    @Override
    public VisitorInfoViewModel get() {
        VisitorInfoViewModel newInstance = newInstance(this.storeProvider.get());
        // Runs after construction, so the constructor cannot rely on the AppConfigState member.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.repositoryProvider.get());
        return newInstance;
    }

    public static CardFactory create(Provider<GetRewards> provider, Provider<AppConfigState> provider2) {
        return new CardFactory(provider, provider2);
    }

    public static VisitorInfoViewModel newInstance(GetRewards getRewards) {
        return new VisitorInfoViewModel(getRewards);
    }
}
