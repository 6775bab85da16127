/*
 * Builds a HomeModuleViewModel from nineteen providers. On each get(), fourteen of them are read
 * in order to fill the constructor. The remaining five are then read one by one for setters
 * applied to the finished instance: AppConfigState through BaseViewModelInjector, AuthManager,
 * GetPlaces and GetProfile through ViewModelInjector, and PrefsCache through
 * HomeModuleViewModelMembersInjector.injectService, which assigns the instance's sharedPreferences
 * field. The factory stores only providers, so each get() repeats the whole sequence, and
 * newInstance() covers the constructor step alone.
 */
package app.viewmodel;

import dagger.internal.Factory;
import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.data3.AppDataRepository;
import app.location.AuthManager;
import app.ui.AppConfigState;
import app.ui.TimeProvider;
import app.usecase2.FetchRewardList;
import app.usecase2.GetDeviceStatus;
import app.usecase2.GetEvents;
import app.usecase2.GetPlaces;
import app.usecase2.GetPreferences;
import app.usecase2.GetProfile;
import app.usecase2.SaveEvent;
import app.usecase2.SetEventAttendance;
import app.usecase2.SetEventReminder;
import app.usecase2.SubmitDeviceInfo;
import model.ViewModelInjector;
import model.BaseViewModelInjector;
import prefs.PrefsCache;
import usecase2.GamePacketUseCase;
import usecase2.GetGameEvents;
import usecase2.UserAreaUseCase;

import javax.inject.Provider;

public final class HomeModuleViewModelFactory implements Factory<HomeModuleViewModel> {
  /**
   * Supplies the UserAreaUseCase, the first constructor argument.
   */
  private final Provider<UserAreaUseCase> repositoryProvider;

  /**
   * Supplies SaveEvent, the second constructor argument.
   */
  private final Provider<SaveEvent> homeRepositoryProvider;

  /**
   * Supplies SetEventAttendance, third in the constructor.
   */
  private final Provider<SetEventAttendance> userSessionProvider;

  /**
   * Supplies SetEventReminder, fourth in the constructor.
   */
  private final Provider<SetEventReminder> configRepositoryProvider;

  /**
   * Supplies GetGameEvents, fifth in the constructor.
   */
  private final Provider<GetGameEvents> eventsRepositoryProvider;

  /**
   * Supplies GamePacketUseCase, sixth in the constructor.
   */
  private final Provider<GamePacketUseCase> navigatorProvider;

  /**
   * Supplies GetEvents, seventh in the constructor.
   */
  private final Provider<GetEvents> contentRepositoryProvider;

  /**
   * Supplies the AppDataRepository, eighth in the constructor.
   */
  private final Provider<AppDataRepository> sessionManagerProvider;

  /**
   * Supplies the TimeProvider, ninth in the constructor.
   */
  private final Provider<TimeProvider> dispatchersProvider;

  /**
   * Supplies GetDeviceStatus, tenth in the constructor.
   */
  private final Provider<GetDeviceStatus> featureFlagsProvider;

  /**
   * Supplies SubmitDeviceInfo, eleventh in the constructor.
   */
  private final Provider<SubmitDeviceInfo> ticketRepositoryProvider;

  /**
   * Supplies GetPreferences, twelfth in the constructor.
   */
  private final Provider<GetPreferences> locationRepositoryProvider;

  /**
   * Supplies FetchRewardList, thirteenth in the constructor.
   */
  private final Provider<FetchRewardList> notificationsRepositoryProvider;

  /**
   * Supplies FirebaseRemoteConfig, the last of the fourteen constructor arguments.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * First of the five providers read after construction. Its AppConfigState goes to
   * BaseViewModelInjector.
   */
  private final Provider<AppConfigState> baseInjectorProvider;

  private final Provider<AuthManager> mapperProvider;

  private final Provider<GetPlaces> trackerProvider;

  private final Provider<GetProfile> loggerProvider;

  /**
   * Supplies the PrefsCache that injectService stores as the instance's sharedPreferences field.
   * It is the last provider read in get().
   */
  private final Provider<PrefsCache> analyticsInjectorProvider;

  public HomeModuleViewModelFactory(Provider<UserAreaUseCase> repositoryProvider,
      Provider<SaveEvent> homeRepositoryProvider, Provider<SetEventAttendance> userSessionProvider,
      Provider<SetEventReminder> configRepositoryProvider,
      Provider<GetGameEvents> eventsRepositoryProvider,
      Provider<GamePacketUseCase> navigatorProvider, Provider<GetEvents> contentRepositoryProvider,
      Provider<AppDataRepository> sessionManagerProvider, Provider<TimeProvider> dispatchersProvider,
      Provider<GetDeviceStatus> featureFlagsProvider,
      Provider<SubmitDeviceInfo> ticketRepositoryProvider,
      Provider<GetPreferences> locationRepositoryProvider,
      Provider<FetchRewardList> notificationsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppConfigState> baseInjectorProvider, Provider<AuthManager> mapperProvider,
      Provider<GetPlaces> trackerProvider, Provider<GetProfile> loggerProvider,
      Provider<PrefsCache> analyticsInjectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.baseInjectorProvider = baseInjectorProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsInjectorProvider = analyticsInjectorProvider;
  }

  @Override
  public HomeModuleViewModel get() {
    // Arguments are evaluated left to right in the order of the fields above. If any provider
    // throws, the remaining providers are not read and no instance is returned.
    HomeModuleViewModel instance = newInstance(repositoryProvider.get(), homeRepositoryProvider.get(), userSessionProvider.get(), configRepositoryProvider.get(), eventsRepositoryProvider.get(), navigatorProvider.get(), contentRepositoryProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get(), featureFlagsProvider.get(), ticketRepositoryProvider.get(), locationRepositoryProvider.get(), notificationsRepositoryProvider.get(), remoteConfigProvider.get());
    // The setter steps run in a fixed order after construction, so none of these five values is
    // passed in while the constructor runs.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    ViewModelInjector.injectAuthManager(instance, mapperProvider.get());
    ViewModelInjector.injectGetPlaces(instance, trackerProvider.get());
    ViewModelInjector.injectGetProfile(instance, loggerProvider.get());
    // Calls the static injector directly instead of a stored HomeModuleViewModelMembersInjector
    // object, so only the PrefsCache value is needed here.
    HomeModuleViewModelMembersInjector.injectService(instance, analyticsInjectorProvider.get());
    return instance;
  }

  public static HomeModuleViewModelFactory create(Provider<UserAreaUseCase> repositoryProvider,
      Provider<SaveEvent> homeRepositoryProvider, Provider<SetEventAttendance> userSessionProvider,
      Provider<SetEventReminder> configRepositoryProvider,
      Provider<GetGameEvents> eventsRepositoryProvider,
      Provider<GamePacketUseCase> navigatorProvider, Provider<GetEvents> contentRepositoryProvider,
      Provider<AppDataRepository> sessionManagerProvider, Provider<TimeProvider> dispatchersProvider,
      Provider<GetDeviceStatus> featureFlagsProvider,
      Provider<SubmitDeviceInfo> ticketRepositoryProvider,
      Provider<GetPreferences> locationRepositoryProvider,
      Provider<FetchRewardList> notificationsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppConfigState> baseInjectorProvider, Provider<AuthManager> mapperProvider,
      Provider<GetPlaces> trackerProvider, Provider<GetProfile> loggerProvider,
      Provider<PrefsCache> analyticsInjectorProvider) {
    // Returns a new factory each call, wired exactly as the constructor wires it.
    return new HomeModuleViewModelFactory(repositoryProvider, homeRepositoryProvider, userSessionProvider, configRepositoryProvider, eventsRepositoryProvider, navigatorProvider, contentRepositoryProvider, sessionManagerProvider, dispatchersProvider, featureFlagsProvider, ticketRepositoryProvider, locationRepositoryProvider, notificationsRepositoryProvider, remoteConfigProvider, baseInjectorProvider, mapperProvider, trackerProvider, loggerProvider, analyticsInjectorProvider);
  }

  /**
   * Constructor step only: none of the five post-construction values, including sharedPreferences,
   * is set on the result.
   */
  public static HomeModuleViewModel newInstance(UserAreaUseCase repository, SaveEvent homeRepository,
      SetEventAttendance userSession, SetEventReminder configRepository,
      GetGameEvents eventsRepository, GamePacketUseCase navigator, GetEvents contentRepository,
      AppDataRepository sessionManager, TimeProvider dispatchers, GetDeviceStatus featureFlags,
      SubmitDeviceInfo ticketRepository, GetPreferences locationRepository,
      FetchRewardList notificationsRepository, FirebaseRemoteConfig remoteConfig) {
    return new HomeModuleViewModel(repository, homeRepository, userSession, configRepository, eventsRepository, navigator, contentRepository, sessionManager, dispatchers, featureFlags, ticketRepository, locationRepository, notificationsRepository, remoteConfig);
  }
}
