package app.viewmodel;

import app.ui.AppConfigState;
import app.ui.TimeProvider;
import usecase2.GamesFilterUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Produces a CurrentEventsViewModel per get() call. The TimeProvider goes to the constructor, so
 * unlike the AppConfigState it is usable during construction.
 */
public final class CurrentEventsViewModelFactory implements Factory<CurrentEventsViewModel> {
  private final Provider<GamesFilterUseCase> gamesFilterUseCaseProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public CurrentEventsViewModelFactory(Provider<GamesFilterUseCase> gamesFilterUseCaseProvider,
      Provider<TimeProvider> timeProvider, Provider<AppConfigState> eventBusProvider) {
    this.gamesFilterUseCaseProvider = gamesFilterUseCaseProvider;
    this.timeProvider = timeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CurrentEventsViewModel get() {
    CurrentEventsViewModel instance = newInstance(gamesFilterUseCaseProvider.get(), timeProvider.get());
    // Runs after newInstance returns, so the AppConfigState is never visible inside the
    // constructor.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static CurrentEventsViewModelFactory create(Provider<GamesFilterUseCase> gamesFilterUseCaseProvider,
      Provider<TimeProvider> timeProvider, Provider<AppConfigState> eventBusProvider) {
    return new CurrentEventsViewModelFactory(gamesFilterUseCaseProvider, timeProvider, eventBusProvider);
  }

  /**
   * Skips the AppConfigState injection.
   */
  public static CurrentEventsViewModel newInstance(GamesFilterUseCase gamesFilterUseCase, TimeProvider timeProvider) {
    return new CurrentEventsViewModel(gamesFilterUseCase, timeProvider);
  }
}
