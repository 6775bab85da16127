package app.viewmodel;

import app.data3.AppDataRepository;
import app.ui.AppConfigState;
import app.usecase2.GetEventById;
import usecase2.GetScoreboard;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a GameTrackerViewModel per get() call. Unlike the other view model factories here, the
 * AppConfigState goes through GameTrackerViewModelInjector rather than BaseViewModelInjector.
 */
public final class GameTrackerViewModelFactory implements Factory<GameTrackerViewModel> {
  private final Provider<GetScoreboard> getScoreboardProvider;

  private final Provider<GetEventById> getEventByIdProvider;

  private final Provider<AppDataRepository> appDataRepositoryProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public GameTrackerViewModelFactory(Provider<GetScoreboard> getScoreboardProvider, Provider<GetEventById> getEventByIdProvider,
      Provider<AppDataRepository> appDataRepositoryProvider, Provider<AppConfigState> eventBusProvider) {
    this.getScoreboardProvider = getScoreboardProvider;
    this.getEventByIdProvider = getEventByIdProvider;
    this.appDataRepositoryProvider = appDataRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GameTrackerViewModel get() {
    GameTrackerViewModel instance = newInstance(getScoreboardProvider.get(), getEventByIdProvider.get(), appDataRepositoryProvider.get());
    // Runs after construction, so the AppConfigState is not available inside the constructor. This
    // is the only post-construction step for this view model.
    GameTrackerViewModelMembersInjector.injectDependency(instance, eventBusProvider.get());
    return instance;
  }

  public static GameTrackerViewModelFactory create(Provider<GetScoreboard> getScoreboardProvider, Provider<GetEventById> getEventByIdProvider,
      Provider<AppDataRepository> appDataRepositoryProvider, Provider<AppConfigState> eventBusProvider) {
    return new GameTrackerViewModelFactory(getScoreboardProvider, getEventByIdProvider, appDataRepositoryProvider, eventBusProvider);
  }

  /**
   * Skips the injectDependency step.
   */
  public static GameTrackerViewModel newInstance(GetScoreboard getScoreboard, GetEventById getEventById,
      AppDataRepository appDataRepository) {
    return new GameTrackerViewModel(getScoreboard, getEventById, appDataRepository);
  }
}
