/*
 * Wires StandingsViewModel for dependency injection with a SeasonYearUseCase provider for the
 * constructor and an AppConfigState provider for the step after it. get() joins newInstance() with
 * BaseViewModelInjector, and create() forwards both providers to the constructor.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import usecase2.SeasonYearUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Every get() call makes a StandingsViewModel from a season-year use case, then injects a
 * AppConfigState.
 */
public final class StandingsViewModelFactory implements Factory<StandingsViewModel> {
  private final Provider<SeasonYearUseCase> seasonYearUseCaseProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public StandingsViewModelFactory(Provider<SeasonYearUseCase> seasonYearUseCaseProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.seasonYearUseCaseProvider = seasonYearUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StandingsViewModel get() {
    // The season-year provider is queried on every call; if it throws, get() ends before the
    // AppConfigState provider is used.
    StandingsViewModel instance = newInstance(seasonYearUseCaseProvider.get());
    // Follows construction, so the StandingsViewModel constructor cannot read the AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static StandingsViewModelFactory create(Provider<SeasonYearUseCase> seasonYearUseCaseProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new StandingsViewModelFactory(seasonYearUseCaseProvider, eventBusProvider);
  }

  /**
   * Constructs only. The AppConfigState injection from get() is skipped.
   */
  public static StandingsViewModel newInstance(SeasonYearUseCase seasonYearUseCase) {
    return new StandingsViewModel(seasonYearUseCase);
  }
}
