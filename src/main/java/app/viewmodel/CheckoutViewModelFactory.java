/*
 * Three providers back each get(). The SeasonsUseCase and PlayerStatsUseCase providers are read,
 * in that order, for the constructor. The AppConfigState provider is read afterwards and passed to
 * BaseViewModelInjector together with the new instance.
 */
package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;
import usecase2.PlayerStatsUseCase;
import usecase2.SeasonsUseCase;

import javax.inject.Provider;

/**
 * Produces a PlayerStatsViewModel from a SeasonsUseCase and a PlayerStatsUseCase, then sets
 * AppConfigState on it. Each get() creates a new instance.
 */
public final class CheckoutViewModelFactory implements dagger.internal.Factory<PlayerStatsViewModel> {
  private final Provider<SeasonsUseCase> repositoryProvider;

  /**
   * Supplies the PlayerStatsUseCase that goes in as the second constructor argument.
   */
  private final Provider<PlayerStatsUseCase> settingsProvider;

  private final Provider<AppConfigState> baseInjectorProvider;

  public CheckoutViewModelFactory(Provider<SeasonsUseCase> repositoryProvider,
      Provider<PlayerStatsUseCase> settingsProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public PlayerStatsViewModel get() {
    // If either provider throws, no view model is built and AppConfigState is never read.
    PlayerStatsViewModel instance = newInstance(repositoryProvider.get(), settingsProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  /**
   * Makes a new factory per call, equal to calling the constructor.
   */
  public static CheckoutViewModelFactory create(Provider<SeasonsUseCase> repositoryProvider,
      Provider<PlayerStatsUseCase> settingsProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    return new CheckoutViewModelFactory(repositoryProvider, settingsProvider, baseInjectorProvider);
  }

  /**
   * Skips the AppConfigState injection that get() adds.
   */
  public static PlayerStatsViewModel newInstance(SeasonsUseCase repository,
      PlayerStatsUseCase settings) {
    return new PlayerStatsViewModel(repository, settings);
  }
}
