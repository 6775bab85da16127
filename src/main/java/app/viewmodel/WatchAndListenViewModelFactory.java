/*
 * Wires WatchAndListenViewModel for dependency injection from four providers kept in final fields.
 * get() resolves the game-year, app-data and seasons providers in that order for newInstance(),
 * then passes the instance to BaseViewModelInjector along with the AppConfigState. create()
 * forwards the providers to the constructor in the same order.
 */
package app.viewmodel;

import app.data3.AppDataRepository;
import app.ui.AppConfigState;
import usecase2.GameYearUseCase;
import usecase2.SeasonsUseCase;
import com.daltafen.ui.viewmodel.WatchAndListenViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Creates a WatchAndListenViewModel per get() call from game year, app data and seasons, then
 * injects a AppConfigState after construction.
 */
public final class WatchAndListenViewModelFactory implements Factory<WatchAndListenViewModel> {
  private final Provider<GameYearUseCase> gameYearUseCaseProvider;

  /**
   * Provides the AppDataRepository, the second constructor argument.
   */
  private final Provider<AppDataRepository> appDataRepositoryProvider;

  /**
   * Provides the SeasonsUseCase, the last constructor argument.
   */
  private final Provider<SeasonsUseCase> seasonsUseCaseProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public WatchAndListenViewModelFactory(Provider<GameYearUseCase> gameYearUseCaseProvider,
      Provider<AppDataRepository> appDataRepositoryProvider, Provider<SeasonsUseCase> seasonsUseCaseProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.gameYearUseCaseProvider = gameYearUseCaseProvider;
    this.appDataRepositoryProvider = appDataRepositoryProvider;
    this.seasonsUseCaseProvider = seasonsUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WatchAndListenViewModel get() {
    // Arguments resolve left to right, GameYearUseCase first and SeasonsUseCase last; any
    // exception ends get() before injection.
    WatchAndListenViewModel instance = newInstance(gameYearUseCaseProvider.get(), appDataRepositoryProvider.get(), seasonsUseCaseProvider.get());
    // Runs after construction, so the constructor cannot depend on the AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static WatchAndListenViewModelFactory create(Provider<GameYearUseCase> gameYearUseCaseProvider,
      Provider<AppDataRepository> appDataRepositoryProvider, Provider<SeasonsUseCase> seasonsUseCaseProvider,
      Provider<AppConfigState> eventBusProvider) {
    // Providers are only stored here; none is queried before get().
    return new WatchAndListenViewModelFactory(gameYearUseCaseProvider, appDataRepositoryProvider, seasonsUseCaseProvider, eventBusProvider);
  }

  /**
   * Constructs without the AppConfigState injection that get() adds.
   */
  public static WatchAndListenViewModel newInstance(GameYearUseCase gameYearUseCase, AppDataRepository appDataRepository,
      SeasonsUseCase seasonsUseCase) {
    return new WatchAndListenViewModel(gameYearUseCase, appDataRepository, seasonsUseCase);
  }
}
