package app.viewmodel;

import app.ui.ResourceState2;
import app.usecase2.SearchUsers;
import usecase2.SeasonsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * A new SearchViewModel per get() call, built from seasons and user search, plus a ResourceState2
 * injected after construction.
 */
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private final Provider<SeasonsUseCase> seasonsUseCaseProvider;

  private final Provider<SearchUsers> searchUsersProvider;

  private final Provider<ResourceState2> eventBusProvider;

  public SearchViewModelFactory(Provider<SeasonsUseCase> seasonsUseCaseProvider,
      Provider<SearchUsers> searchUsersProvider, Provider<ResourceState2> eventBusProvider) {
    this.seasonsUseCaseProvider = seasonsUseCaseProvider;
    this.searchUsersProvider = searchUsersProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SearchViewModel get() {
    // Seasons comes before user search, matching the SearchViewModel constructor.
    SearchViewModel instance = newInstance(seasonsUseCaseProvider.get(), searchUsersProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static SearchViewModelFactory create(Provider<SeasonsUseCase> seasonsUseCaseProvider,
      Provider<SearchUsers> searchUsersProvider, Provider<ResourceState2> eventBusProvider) {
    return new SearchViewModelFactory(seasonsUseCaseProvider, searchUsersProvider, eventBusProvider);
  }

  /**
   * Skips the ResourceState2 injection that get() performs.
   */
  public static SearchViewModel newInstance(SeasonsUseCase seasonsUseCase, SearchUsers searchUsers) {
    return new SearchViewModel(seasonsUseCase, searchUsers);
  }
}
