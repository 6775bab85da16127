/*
 * Wires PlayerDetailViewModel for dependency injection with two providers kept in final fields.
 * get() feeds the season-schedule provider to newInstance(), then hands the finished instance to
 * BaseViewModelInjector; create() just calls the constructor with both providers.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import usecase2.GetSeasonSchedule;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Each get() call returns a new PlayerDetailViewModel built from a season schedule, with a
 * AppConfigState injected afterwards.
 */
public final class PlayerDetailViewModelFactory implements Factory<PlayerDetailViewModel> {
  private final Provider<GetSeasonSchedule> getSeasonScheduleProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public PlayerDetailViewModelFactory(Provider<GetSeasonSchedule> getSeasonScheduleProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.getSeasonScheduleProvider = getSeasonScheduleProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PlayerDetailViewModel get() {
    // The schedule provider is queried on every call; whether successive view models receive the
    // same schedule object depends only on how that provider is bound.
    PlayerDetailViewModel instance = newInstance(getSeasonScheduleProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static PlayerDetailViewModelFactory create(Provider<GetSeasonSchedule> getSeasonScheduleProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new PlayerDetailViewModelFactory(getSeasonScheduleProvider, eventBusProvider);
  }

  /**
   * Constructs only. The AppConfigState injection from get() does not happen here.
   */
  public static PlayerDetailViewModel newInstance(GetSeasonSchedule getSeasonSchedule) {
    return new PlayerDetailViewModel(getSeasonSchedule);
  }
}
