package app.viewmodel;

import app.ui.ResourceState2;
import usecase2.SeasonYearUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Every get() call makes a StandingsViewModel from a season-year use case, then injects a
 * ResourceState2.
 */
public final class StandingsViewModelFactory implements Factory<StandingsViewModel> {
  private final Provider<SeasonYearUseCase> seasonYearUseCaseProvider;

  private final Provider<ResourceState2> eventBusProvider;

  public StandingsViewModelFactory(Provider<SeasonYearUseCase> seasonYearUseCaseProvider,
      Provider<ResourceState2> eventBusProvider) {
    this.seasonYearUseCaseProvider = seasonYearUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StandingsViewModel get() {
    StandingsViewModel instance = newInstance(seasonYearUseCaseProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static StandingsViewModelFactory create(Provider<SeasonYearUseCase> seasonYearUseCaseProvider,
      Provider<ResourceState2> eventBusProvider) {
    return new StandingsViewModelFactory(seasonYearUseCaseProvider, eventBusProvider);
  }

  /**
   * Constructs only. The ResourceState2 injection from get() is skipped.
   */
  public static StandingsViewModel newInstance(SeasonYearUseCase seasonYearUseCase) {
    return new StandingsViewModel(seasonYearUseCase);
  }
}
