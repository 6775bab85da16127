/*
 * Wires PlayerSpriteViewModel for dependency injection from four providers: player totals, seasons
 * and the MemoryMonitor feed the constructor, and the AppConfigState goes in through
 * BaseViewModelInjector once the instance exists. create() matches the constructor's parameter
 * order, and get() is newInstance() followed by that injection.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import usecase2.GetPlayerTotals;
import usecase2.SeasonsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;
import net.ixrino.MemoryMonitor;

/**
 * Each get() call produces a new PlayerSpriteViewModel from three constructor dependencies, plus a
 * AppConfigState injected afterwards.
 */
public final class PlayerSpriteViewModelFactory implements Factory<PlayerSpriteViewModel> {
  private final Provider<GetPlayerTotals> getPlayerTotalsProvider;

  private final Provider<SeasonsUseCase> seasonsUseCaseProvider;

  /**
   * Supplies the MemoryMonitor, the third and last constructor argument.
   */
  private final Provider<MemoryMonitor> memoryMonitorProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public PlayerSpriteViewModelFactory(Provider<GetPlayerTotals> getPlayerTotalsProvider,
      Provider<SeasonsUseCase> seasonsUseCaseProvider, Provider<MemoryMonitor> memoryMonitorProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.getPlayerTotalsProvider = getPlayerTotalsProvider;
    this.seasonsUseCaseProvider = seasonsUseCaseProvider;
    this.memoryMonitorProvider = memoryMonitorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PlayerSpriteViewModel get() {
    // Java evaluates these left to right, so GetPlayerTotals is resolved first and MemoryMonitor
    // last; a failure in any of them stops get() before injection.
    PlayerSpriteViewModel instance = newInstance(getPlayerTotalsProvider.get(), seasonsUseCaseProvider.get(), memoryMonitorProvider.get());
    // Must follow construction, since it writes into the returned instance; the constructor sees
    // no AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static PlayerSpriteViewModelFactory create(Provider<GetPlayerTotals> getPlayerTotalsProvider,
      Provider<SeasonsUseCase> seasonsUseCaseProvider, Provider<MemoryMonitor> memoryMonitorProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new PlayerSpriteViewModelFactory(getPlayerTotalsProvider, seasonsUseCaseProvider, memoryMonitorProvider, eventBusProvider);
  }

  /**
   * Creates the view model without the AppConfigState injection that get() performs.
   */
  public static PlayerSpriteViewModel newInstance(GetPlayerTotals getPlayerTotals, SeasonsUseCase seasonsUseCase,
      MemoryMonitor memoryMonitor) {
    return new PlayerSpriteViewModel(getPlayerTotals, seasonsUseCase, memoryMonitor);
  }
}
