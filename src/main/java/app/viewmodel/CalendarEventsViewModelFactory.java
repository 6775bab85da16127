/*
 * Builds CalendarEventsViewModel instances for dependency injection in two stages: the seasons use
 * case, games filter and TimeProvider go to the constructor, and the AppConfigState is pushed in
 * afterwards through BaseViewModelInjector. The static create() wraps four providers into a
 * factory, and get() resolves each provider once per call. newInstance() is the plain constructor
 * step that get() builds on.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.ui.TimeProvider;
import usecase2.GamesFilterUseCase;
import usecase2.SeasonsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Every get() call makes a CalendarEventsViewModel from seasons, games filter and TimeProvider. A
 * AppConfigState is injected after construction.
 */
public final class CalendarEventsViewModelFactory implements Factory<CalendarEventsViewModel> {
  private final Provider<SeasonsUseCase> seasonsUseCaseProvider;

  private final Provider<GamesFilterUseCase> gamesFilterUseCaseProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Supplies the AppConfigState, which is used only in get() after construction and never reaches
   * the constructor.
   */
  private final Provider<AppConfigState> eventBusProvider;

  public CalendarEventsViewModelFactory(Provider<SeasonsUseCase> seasonsUseCaseProvider,
      Provider<GamesFilterUseCase> gamesFilterUseCaseProvider, Provider<TimeProvider> timeProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.seasonsUseCaseProvider = seasonsUseCaseProvider;
    this.gamesFilterUseCaseProvider = gamesFilterUseCaseProvider;
    this.timeProvider = timeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CalendarEventsViewModel get() {
    // Java evaluates these arguments left to right, so the seasons provider is queried first and
    // TimeProvider last; if any provider throws, no view model is created and the injection below
    // does not run.
    CalendarEventsViewModel instance = newInstance(seasonsUseCaseProvider.get(), gamesFilterUseCaseProvider.get(), timeProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static CalendarEventsViewModelFactory create(Provider<SeasonsUseCase> seasonsUseCaseProvider,
      Provider<GamesFilterUseCase> gamesFilterUseCaseProvider, Provider<TimeProvider> timeProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new CalendarEventsViewModelFactory(seasonsUseCaseProvider, gamesFilterUseCaseProvider, timeProvider, eventBusProvider);
  }

  /**
   * Constructs without the AppConfigState injection. Callers using this directly must supply it
   * themselves.
   */
  public static CalendarEventsViewModel newInstance(SeasonsUseCase seasonsUseCase, GamesFilterUseCase gamesFilterUseCase,
      TimeProvider timeProvider) {
    return new CalendarEventsViewModel(seasonsUseCase, gamesFilterUseCase, timeProvider);
  }
}
