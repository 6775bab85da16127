package app.viewmodel;

import app.ui.ResourceState2;
import usecase2.GetPlayerTotals;
import usecase2.SeasonsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;
import net.ixrino.MemoryMonitor;

/**
 * Each get() call produces a new PlayerSpriteViewModel from three constructor dependencies, plus a
 * ResourceState2 injected afterwards.
 */
public final class PlayerSpriteViewModelFactory implements Factory<PlayerSpriteViewModel> {
  private final Provider<GetPlayerTotals> getPlayerTotalsProvider;

  private final Provider<SeasonsUseCase> seasonsUseCaseProvider;

  private final Provider<MemoryMonitor> memoryMonitorProvider;

  private final Provider<ResourceState2> eventBusProvider;

  public PlayerSpriteViewModelFactory(Provider<GetPlayerTotals> getPlayerTotalsProvider,
      Provider<SeasonsUseCase> seasonsUseCaseProvider, Provider<MemoryMonitor> memoryMonitorProvider,
      Provider<ResourceState2> eventBusProvider) {
    this.getPlayerTotalsProvider = getPlayerTotalsProvider;
    this.seasonsUseCaseProvider = seasonsUseCaseProvider;
    this.memoryMonitorProvider = memoryMonitorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PlayerSpriteViewModel get() {
    // Argument order must match the PlayerSpriteViewModel constructor: totals, seasons, then
    // MemoryMonitor. Providers are called in that order.
    PlayerSpriteViewModel instance = newInstance(getPlayerTotalsProvider.get(), seasonsUseCaseProvider.get(), memoryMonitorProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static PlayerSpriteViewModelFactory create(Provider<GetPlayerTotals> getPlayerTotalsProvider,
      Provider<SeasonsUseCase> seasonsUseCaseProvider, Provider<MemoryMonitor> memoryMonitorProvider,
      Provider<ResourceState2> eventBusProvider) {
    return new PlayerSpriteViewModelFactory(getPlayerTotalsProvider, seasonsUseCaseProvider, memoryMonitorProvider, eventBusProvider);
  }

  /**
   * Creates the view model without the ResourceState2 injection that get() performs.
   */
  public static PlayerSpriteViewModel newInstance(GetPlayerTotals getPlayerTotals, SeasonsUseCase seasonsUseCase,
      MemoryMonitor memoryMonitor) {
    return new PlayerSpriteViewModel(getPlayerTotals, seasonsUseCase, memoryMonitor);
  }
}
