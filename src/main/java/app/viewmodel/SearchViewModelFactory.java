/*
 * Provides two dependency-injection factories: the outer one for SearchViewModel and a nested
 * static one for GameTrackerViewModel2. Each stores its providers in final fields, resolves the
 * constructor providers in get(), builds through its own newInstance(), then sets the
 * AppConfigState through BaseViewModelInjector. The two share no fields, and the nested factory is
 * obtained through its own create() or constructor without an outer instance.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.usecase2.SearchUsers;
import usecase2.SeasonsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;
import app.data3.AppDataRepository;
import app.viewmodel3.GameDataMerger;
import usecase2.GamePacketUseCase;
import usecase2.GameUseCase;
import usecase2.GetPlayByPlay;

/**
 * A new SearchViewModel per get() call, built from seasons and user search, plus a AppConfigState
 * injected after construction.
 */
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  /**
   * Provides the SeasonsUseCase, the first SearchViewModel constructor argument.
   */
  private final Provider<SeasonsUseCase> seasonsUseCaseProvider;

  private final Provider<SearchUsers> searchUsersProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public SearchViewModelFactory(Provider<SeasonsUseCase> seasonsUseCaseProvider,
      Provider<SearchUsers> searchUsersProvider, Provider<AppConfigState> eventBusProvider) {
    this.seasonsUseCaseProvider = seasonsUseCaseProvider;
    this.searchUsersProvider = searchUsersProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SearchViewModel get() {
    // SeasonsUseCase resolves before SearchUsers, matching the constructor's parameter order.
    SearchViewModel instance = newInstance(seasonsUseCaseProvider.get(), searchUsersProvider.get());
    // Runs after construction, so the SearchViewModel constructor cannot use the AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static SearchViewModelFactory create(Provider<SeasonsUseCase> seasonsUseCaseProvider,
      Provider<SearchUsers> searchUsersProvider, Provider<AppConfigState> eventBusProvider) {
    return new SearchViewModelFactory(seasonsUseCaseProvider, searchUsersProvider, eventBusProvider);
  }

  /**
   * Skips the AppConfigState injection that get() performs.
   */
  public static SearchViewModel newInstance(SeasonsUseCase seasonsUseCase, SearchUsers searchUsers) {
    return new SearchViewModel(seasonsUseCase, searchUsers);
  }

  /**
   * Produces a GameTrackerViewModel2 from five constructor dependencies, with AppConfigState set
   * afterwards. Each get() creates a new instance.
   */
  public static final class GameTrackerViewModel2Factory implements Factory<GameTrackerViewModel2> {
    /**
     * This and the next four providers feed the GameTrackerViewModel2 constructor in field order:
     * GamePacketUseCase, GameUseCase, GetPlayByPlay, GameDataMerger, then AppDataRepository.
     */
    private final Provider<GamePacketUseCase> repositoryProvider;

    private final Provider<GameUseCase> filtersProvider;

    private final Provider<GetPlayByPlay> navigatorProvider;

    private final Provider<GameDataMerger> pricingProvider;

    private final Provider<AppDataRepository> settingsProvider;

    /**
     * Provides the AppConfigState, used only after construction in get().
     */
    private final Provider<AppConfigState> baseInjectorProvider;

    public GameTrackerViewModel2Factory(Provider<GamePacketUseCase> repositoryProvider,
        Provider<GameUseCase> filtersProvider, Provider<GetPlayByPlay> navigatorProvider,
        Provider<GameDataMerger> pricingProvider, Provider<AppDataRepository> settingsProvider,
        Provider<AppConfigState> baseInjectorProvider) {
      this.repositoryProvider = repositoryProvider;
      this.filtersProvider = filtersProvider;
      this.navigatorProvider = navigatorProvider;
      this.pricingProvider = pricingProvider;
      this.settingsProvider = settingsProvider;
      this.baseInjectorProvider = baseInjectorProvider;
    }

    @Override
    public GameTrackerViewModel2 get() {
      // The five providers are queried left to right; if any throws, no instance is built and the
      // AppConfigState provider is never reached.
      GameTrackerViewModel2 instance = newInstance(repositoryProvider.get(), filtersProvider.get(), navigatorProvider.get(), pricingProvider.get(), settingsProvider.get());
      // Same post-construction step as the outer factory, applied to GameTrackerViewModel2.
      BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
      return instance;
    }

    /**
     * Equivalent to the public constructor; no provider is queried until get().
     */
    public static GameTrackerViewModel2Factory create(Provider<GamePacketUseCase> repositoryProvider,
        Provider<GameUseCase> filtersProvider, Provider<GetPlayByPlay> navigatorProvider,
        Provider<GameDataMerger> pricingProvider, Provider<AppDataRepository> settingsProvider,
        Provider<AppConfigState> baseInjectorProvider) {
      return new GameTrackerViewModel2Factory(repositoryProvider, filtersProvider, navigatorProvider, pricingProvider, settingsProvider, baseInjectorProvider);
    }

    /**
     * Constructs only; a view model made here has no AppConfigState until the caller sets it,
     * unlike one from get().
     */
    public static GameTrackerViewModel2 newInstance(GamePacketUseCase repository,
        GameUseCase filters, GetPlayByPlay navigator, GameDataMerger pricing,
        AppDataRepository settings) {
      return new GameTrackerViewModel2(repository, filters, navigator, pricing, settings);
    }
  }
}
