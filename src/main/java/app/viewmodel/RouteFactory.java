/*
 * Each get() asks the TimeProvider, GetPreferences and FetchRewardList providers for values,
 * constructs the view model with them through newInstance, then passes the AppConfigState
 * provider's value to BaseViewModelInjector. Providers are queried again on each call, so every
 * call returns a new instance.
 */
package app.viewmodel;

import app.ui.TimeProvider;
import app.usecase2.GetPreferences;
import app.usecase2.FetchRewardList;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

/**
 * Builds a VimeoVideoModuleViewModel from time, preferences and reward-list dependencies. Resource
 * state is injected after construction.
 */
public final class RouteFactory implements dagger.internal.Factory<VimeoVideoModuleViewModel> {
    /**
     * locationProvider holds TimeProvider, mapperProvider GetPreferences, settingsProvider
     * FetchRewardList and repositoryProvider AppConfigState; the names don't follow the types.
     */
    private final Provider<TimeProvider> locationProvider;
    private final Provider<GetPreferences> mapperProvider;
    private final Provider<AppConfigState> repositoryProvider;
    private final Provider<FetchRewardList> settingsProvider;

    /**
     * Order is TimeProvider, GetPreferences, FetchRewardList, AppConfigState. create forwards it
     * unchanged.
     */
    public RouteFactory(Provider<TimeProvider> provider, Provider<GetPreferences> provider2, Provider<FetchRewardList> provider3, Provider<AppConfigState> provider4) {
        this.locationProvider = provider;
        this.mapperProvider = provider2;
        this.settingsProvider = provider3;
        this.repositoryProvider = provider4;
    }

    @Override
    public VimeoVideoModuleViewModel get() {
        // Argument order must match the newInstance signature: time, preferences, reward list.
        VimeoVideoModuleViewModel newInstance = newInstance(this.locationProvider.get(), this.mapperProvider.get(), this.settingsProvider.get());
        // Follows construction, so the VimeoVideoModuleViewModel constructor cannot use this
        // member.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.repositoryProvider.get());
        return newInstance;
    }

    public static RouteFactory create(Provider<TimeProvider> provider, Provider<GetPreferences> provider2, Provider<FetchRewardList> provider3, Provider<AppConfigState> provider4) {
        return new RouteFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Creates the view model without any member injection, leaving its AppConfigState member
     * unset.
     */
    public static VimeoVideoModuleViewModel newInstance(TimeProvider timeProvider, GetPreferences getPreferences, FetchRewardList fetchRewardList) {
        return new VimeoVideoModuleViewModel(timeProvider, getPreferences, fetchRewardList);
    }
}
