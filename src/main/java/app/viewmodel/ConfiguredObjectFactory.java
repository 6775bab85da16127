package app.viewmodel;

import model.BaseViewModelInjector;

import usecase2.LeagueUseCase;
import app.ui.AppConfigState;

import javax.inject.Provider;

/**
 * Builds a PrivacyPolicyViewModel from a LeagueUseCase and injects AppConfigState afterward. Every
 * get() returns a new instance.
 */
public final class ConfiguredObjectFactory implements dagger.internal.Factory<PrivacyPolicyViewModel> {
    private final Provider<LeagueUseCase> dependencyProvider1;

    private final Provider<AppConfigState> eventBusProvider;

    public ConfiguredObjectFactory(Provider<LeagueUseCase> dependencyProvider1,
                                   Provider<AppConfigState> eventBusProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PrivacyPolicyViewModel get() {
        PrivacyPolicyViewModel instance = newInstance(dependencyProvider1.get());
        // AppConfigState arrives only after the constructor has run.
        BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
        return instance;
    }

    public static ConfiguredObjectFactory create(Provider<LeagueUseCase> dependencyProvider1,
                                                 Provider<AppConfigState> eventBusProvider) {
        return new ConfiguredObjectFactory(dependencyProvider1, eventBusProvider);
    }

    /**
     * No member injection here. The caller supplies AppConfigState.
     */
    public static PrivacyPolicyViewModel newInstance(LeagueUseCase fetchLeagueUseCase) {
        return new PrivacyPolicyViewModel(fetchLeagueUseCase);
    }
}
