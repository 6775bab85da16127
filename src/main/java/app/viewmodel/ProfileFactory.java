/*
 * Builds ArticleViewModel instances. get() resolves ArticleUseCase, HomeModuleViewModelMapper and
 * GetEvents for the constructor through newInstance, then injects the AppConfigState through
 * BaseViewModelInjector. Each call queries all four providers again and returns a new object.
 */
package app.viewmodel;

import usecase2.ArticleUseCase;
import app.viewmodel3.HomeModuleViewModelMapper;
import app.usecase2.GetEvents;
import app.ui.AppConfigState;

import model.BaseViewModelInjector;

import javax.inject.Provider;

public final class ProfileFactory implements dagger.internal.Factory<ArticleViewModel> {
    /**
     * gatewayProvider holds ArticleUseCase, repositoryProvider HomeModuleViewModelMapper,
     * preferencesProvider GetEvents and sessionProvider AppConfigState; the names don't match the
     * types.
     */
    private final Provider<ArticleUseCase> gatewayProvider;
    private final Provider<GetEvents> preferencesProvider;
    private final Provider<HomeModuleViewModelMapper> repositoryProvider;
    private final Provider<AppConfigState> sessionProvider;

    /**
     * Argument order is ArticleUseCase, HomeModuleViewModelMapper, GetEvents, AppConfigState.
     * create repeats it.
     */
    public ProfileFactory(Provider<ArticleUseCase> provider, Provider<HomeModuleViewModelMapper> provider2, Provider<GetEvents> provider3, Provider<AppConfigState> provider4) {
        this.gatewayProvider = provider;
        this.repositoryProvider = provider2;
        this.preferencesProvider = provider3;
        this.sessionProvider = provider4;
    }

    @Override
    public ArticleViewModel get() {
        // Arguments are passed as ArticleUseCase, mapper, GetEvents, matching the newInstance
        // parameter order.
        ArticleViewModel newInstance = newInstance(this.gatewayProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
        // Set after construction, so the constructor cannot read it.
        BaseViewModelInjector.injectAppConfigDataHolder(newInstance, this.sessionProvider.get());
        return newInstance;
    }

    public static ProfileFactory create(Provider<ArticleUseCase> provider, Provider<HomeModuleViewModelMapper> provider2, Provider<GetEvents> provider3, Provider<AppConfigState> provider4) {
        return new ProfileFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds the view model without member injection, so the AppConfigState member stays unset
     * unless it is set separately.
     */
    public static ArticleViewModel newInstance(ArticleUseCase articleUseCase, HomeModuleViewModelMapper homeModuleViewModelMapper, GetEvents getEvents) {
        return new ArticleViewModel(articleUseCase, homeModuleViewModelMapper, getEvents);
    }
}
