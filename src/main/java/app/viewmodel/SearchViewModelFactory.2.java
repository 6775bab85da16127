package app.viewmodel;

import model.downloadService;

import app.data3.AppDataRepository;
import app.ui.ResourceState2;
import app.viewmodel3.GameDataMerger;
import usecase2.GamePacketUseCase;
import usecase2.GameUseCase;
import usecase2.GetPlayByPlay;

import javax.inject.Provider;

/**
 * Produces a GameTrackerViewModel2 from five constructor dependencies, with ResourceState2 set
 * afterwards. Each get() creates a new instance.
 */
public final class SearchViewModelFactory implements zl.d<GameTrackerViewModel2> {
  private final Provider<GamePacketUseCase> repositoryProvider;

  private final Provider<GameUseCase> filtersProvider;

  private final Provider<GetPlayByPlay> navigatorProvider;

  private final Provider<GameDataMerger> pricingProvider;

  private final Provider<AppDataRepository> settingsProvider;

  private final Provider<ResourceState2> baseInjectorProvider;

  public SearchViewModelFactory(Provider<GamePacketUseCase> repositoryProvider,
      Provider<GameUseCase> filtersProvider, Provider<GetPlayByPlay> navigatorProvider,
      Provider<GameDataMerger> pricingProvider, Provider<AppDataRepository> settingsProvider,
      Provider<ResourceState2> baseInjectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.filtersProvider = filtersProvider;
    this.navigatorProvider = navigatorProvider;
    this.pricingProvider = pricingProvider;
    this.settingsProvider = settingsProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public GameTrackerViewModel2 get() {
    // The order must follow the constructor: GamePacketUseCase, GameUseCase, GetPlayByPlay,
    // GameDataMerger, AppDataRepository.
    GameTrackerViewModel2 instance = newInstance(repositoryProvider.get(), filtersProvider.get(), navigatorProvider.get(), pricingProvider.get(), settingsProvider.get());
    // Runs after construction, so the constructor cannot use this value.
    downloadService.injectDependency(instance, baseInjectorProvider.get());
    return instance;
  }

  public static SearchViewModelFactory create(Provider<GamePacketUseCase> repositoryProvider,
      Provider<GameUseCase> filtersProvider, Provider<GetPlayByPlay> navigatorProvider,
      Provider<GameDataMerger> pricingProvider, Provider<AppDataRepository> settingsProvider,
      Provider<ResourceState2> baseInjectorProvider) {
    return new SearchViewModelFactory(repositoryProvider, filtersProvider, navigatorProvider, pricingProvider, settingsProvider, baseInjectorProvider);
  }

  public static GameTrackerViewModel2 newInstance(GamePacketUseCase repository,
      GameUseCase filters, GetPlayByPlay navigator, GameDataMerger pricing,
      AppDataRepository settings) {
    return new GameTrackerViewModel2(repository, filters, navigator, pricing, settings);
  }
}
