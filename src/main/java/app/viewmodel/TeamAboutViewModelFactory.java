/*
 * Wires TeamAboutViewModel for dependency injection from three providers in final fields. get()
 * resolves the CurrentSeasonUseCase and HomeModuleViewModelMapper providers for newInstance(),
 * then gives the instance to BaseViewModelInjector. create() forwards all three providers to the
 * constructor in the same order.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import usecase2.CurrentSeasonUseCase;
import app.viewmodel3.HomeModuleViewModelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * A new TeamAboutViewModel per get() call. The mapper is available during construction, while the
 * AppConfigState arrives only afterwards.
 */
public final class TeamAboutViewModelFactory implements Factory<TeamAboutViewModel> {
  private final Provider<CurrentSeasonUseCase> currentSeasonUseCaseProvider;

  private final Provider<HomeModuleViewModelMapper> mapperProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public TeamAboutViewModelFactory(Provider<CurrentSeasonUseCase> currentSeasonUseCaseProvider,
      Provider<HomeModuleViewModelMapper> mapperProvider, Provider<AppConfigState> eventBusProvider) {
    this.currentSeasonUseCaseProvider = currentSeasonUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TeamAboutViewModel get() {
    // Arguments resolve left to right, current season before mapper; a failure in either stops
    // get() before the AppConfigState provider is queried.
    TeamAboutViewModel instance = newInstance(currentSeasonUseCaseProvider.get(), mapperProvider.get());
    // Needs the finished instance, so it cannot run before newInstance() returns.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; providers are stored and first queried on get().
   */
  public static TeamAboutViewModelFactory create(Provider<CurrentSeasonUseCase> currentSeasonUseCaseProvider,
      Provider<HomeModuleViewModelMapper> mapperProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new TeamAboutViewModelFactory(currentSeasonUseCaseProvider, mapperProvider, eventBusProvider);
  }

  /**
   * Does not perform the AppConfigState injection.
   */
  public static TeamAboutViewModel newInstance(CurrentSeasonUseCase currentSeasonUseCase, HomeModuleViewModelMapper mapper) {
    return new TeamAboutViewModel(currentSeasonUseCase, mapper);
  }
}
