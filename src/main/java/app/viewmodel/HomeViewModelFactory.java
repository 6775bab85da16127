/*
 * get() reads the seven constructor providers left to right. It then passes AppConfigState through
 * BaseViewModelInjector, and finally assigns the PrefsCache to the view model's sharedPreferences
 * field through HomeViewModelMembersInjector.injectService. Because both setters run after the
 * constructor returns, code in the HomeViewModel constructor runs before either setter.
 */
package app.viewmodel;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.viewmodel.HomeViewModel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;
import app.usecase2.FetchDeviceData;
import app.usecase2.FetchItemList2;
import app.usecase2.FetchNearbyLocations;
import app.usecase2.RefreshWithCallbacks;
import app.venue.DaltaFenApi;
import prefs.PrefsCache;
import usecase2.SeasonsUseCase;

import javax.inject.Provider;

/**
 * Builds a HomeViewModel from nine providers. Seven feed the constructor, then AppConfigState and
 * PrefsCache are set on the finished instance. Each get() returns a new view model.
 */
public final class HomeViewModelFactory implements dagger.internal.Factory<HomeViewModel> {
  /**
   * Supplies FetchNearbyLocations, the first constructor argument.
   */
  private final Provider<FetchNearbyLocations> repositoryProvider;

  /**
   * Supplies the DaltaFenApi passed second.
   */
  private final Provider<DaltaFenApi> sessionProvider;

  /**
   * Supplies the SeasonsUseCase passed third.
   */
  private final Provider<SeasonsUseCase> userSessionProvider;

  /**
   * Supplies the FetchDeviceData passed fourth.
   */
  private final Provider<FetchDeviceData> ticketRepositoryProvider;

  /**
   * Supplies the RefreshWithCallbacks passed fifth.
   */
  private final Provider<RefreshWithCallbacks> settingsProvider;

  /**
   * Supplies the Analytics passed sixth.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies FetchItemList2, the seventh and last constructor argument.
   */
  private final Provider<FetchItemList2> navigatorProvider;

  /**
   * Read after construction and handed to BaseViewModelInjector.
   */
  private final Provider<AppConfigState> baseInjectorProvider;

  /**
   * Its PrefsCache is the last value read in get() and ends up in the sharedPreferences field.
   */
  private final Provider<PrefsCache> serviceInjectorProvider;

  public HomeViewModelFactory(Provider<FetchNearbyLocations> repositoryProvider,
      Provider<DaltaFenApi> sessionProvider,
      Provider<SeasonsUseCase> userSessionProvider,
      Provider<FetchDeviceData> ticketRepositoryProvider,
      Provider<RefreshWithCallbacks> settingsProvider, Provider<Analytics> analyticsProvider,
      Provider<FetchItemList2> navigatorProvider, Provider<AppConfigState> baseInjectorProvider,
      Provider<PrefsCache> serviceInjectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.userSessionProvider = userSessionProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.baseInjectorProvider = baseInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  @Override
  public HomeViewModel get() {
    // If any of these seven get() calls throws, the later providers, including both setter
    // providers, are never read.
    HomeViewModel instance = newInstance(repositoryProvider.get(), sessionProvider.get(), userSessionProvider.get(), ticketRepositoryProvider.get(), settingsProvider.get(), analyticsProvider.get(), navigatorProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    // Calls the static injector directly, so no HomeViewModelMembersInjector object is created.
    HomeViewModelMembersInjector.injectService(instance, serviceInjectorProvider.get());
    return instance;
  }

  public static HomeViewModelFactory create(Provider<FetchNearbyLocations> repositoryProvider,
      Provider<DaltaFenApi> sessionProvider,
      Provider<SeasonsUseCase> userSessionProvider,
      Provider<FetchDeviceData> ticketRepositoryProvider,
      Provider<RefreshWithCallbacks> settingsProvider, Provider<Analytics> analyticsProvider,
      Provider<FetchItemList2> navigatorProvider, Provider<AppConfigState> baseInjectorProvider,
      Provider<PrefsCache> serviceInjectorProvider) {
    // Returns a new factory per call, equivalent to the public constructor.
    return new HomeViewModelFactory(repositoryProvider, sessionProvider, userSessionProvider, ticketRepositoryProvider, settingsProvider, analyticsProvider, navigatorProvider, baseInjectorProvider, serviceInjectorProvider);
  }

  /**
   * Passes constructor arguments only. Neither AppConfigState nor sharedPreferences is set by this
   * method.
   */
  public static HomeViewModel newInstance(FetchNearbyLocations repository, DaltaFenApi session,
      SeasonsUseCase userSession, FetchDeviceData ticketRepository,
      RefreshWithCallbacks settings, Analytics analytics, FetchItemList2 navigator) {
    return new HomeViewModel(repository, session, userSession, ticketRepository, settings, analytics, navigator);
  }
}
