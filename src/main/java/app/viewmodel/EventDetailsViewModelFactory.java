/*
 * get() reads the StatisticsUseCase provider and then the StatsDetailMapper provider, and passes
 * both to the TeamStatisticsViewModel constructor. Afterwards it hands the instance and the value
 * of the AppConfigState provider to BaseViewModelInjector. create() is a static form of the
 * constructor, and newInstance() performs construction alone.
 */
package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;
import app.viewmodel3.StatsDetailMapper;
import usecase2.StatisticsUseCase;

import javax.inject.Provider;

/**
 * Produces a TeamStatisticsViewModel from a StatisticsUseCase and a StatsDetailMapper, then sets
 * AppConfigState on it. Each get() builds a new instance.
 */
public final class EventDetailsViewModelFactory implements dagger.internal.Factory<TeamStatisticsViewModel> {
  private final Provider<StatisticsUseCase> repositoryProvider;

  /**
   * Supplies the StatsDetailMapper used as the second constructor argument.
   */
  private final Provider<StatsDetailMapper> eventSourceProvider;

  private final Provider<AppConfigState> baseInjectorProvider;

  public EventDetailsViewModelFactory(Provider<StatisticsUseCase> repositoryProvider,
      Provider<StatsDetailMapper> eventSourceProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public TeamStatisticsViewModel get() {
    // Nothing checks the provided values for null.
    TeamStatisticsViewModel instance = newInstance(repositoryProvider.get(), eventSourceProvider.get());
    // Runs only after the constructor has returned, so AppConfigState is not passed in during
    // construction.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  public static EventDetailsViewModelFactory create(
      Provider<StatisticsUseCase> repositoryProvider,
      Provider<StatsDetailMapper> eventSourceProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    return new EventDetailsViewModelFactory(repositoryProvider, eventSourceProvider, baseInjectorProvider);
  }

  /**
   * Does not perform the AppConfigState injection.
   */
  public static TeamStatisticsViewModel newInstance(StatisticsUseCase repository,
      StatsDetailMapper eventSource) {
    return new TeamStatisticsViewModel(repository, eventSource);
  }
}
