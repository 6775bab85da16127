package app.viewmodel;

import model.ResourceStateInjector;

import usecase2.LeagueUseCase;
import app.ui.ResourceState2;

import javax.inject.Provider;

/**
 * Builds a PrivacyPolicyViewModel from a LeagueUseCase and injects ResourceState2 afterward. Every
 * get() returns a new instance.
 */
public final class ConfiguredObjectFactory implements zl.d<PrivacyPolicyViewModel> {
    private final Provider<LeagueUseCase> dependencyProvider1;

    private final Provider<ResourceState2> eventBusProvider;

    public ConfiguredObjectFactory(Provider<LeagueUseCase> dependencyProvider1,
                                   Provider<ResourceState2> eventBusProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public PrivacyPolicyViewModel get() {
        PrivacyPolicyViewModel instance = newInstance(dependencyProvider1.get());
        // ResourceState2 arrives only after the constructor has run.
        ResourceStateInjector.injectResourceState(instance, eventBusProvider.get());
        return instance;
    }

    public static ConfiguredObjectFactory create(Provider<LeagueUseCase> dependencyProvider1,
                                                 Provider<ResourceState2> eventBusProvider) {
        return new ConfiguredObjectFactory(dependencyProvider1, eventBusProvider);
    }

    /**
     * No member injection here. The caller supplies ResourceState2.
     */
    public static PrivacyPolicyViewModel newInstance(LeagueUseCase fetchLeagueUseCase) {
        return new PrivacyPolicyViewModel(fetchLeagueUseCase);
    }
}
