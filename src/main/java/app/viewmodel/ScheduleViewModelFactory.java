/*
 * Each get() reads eight providers exactly once: the four constructor ones in argument order, then
 * AppConfigState, AuthManager, GetPlaces and GetProfile, each immediately before the call that
 * hands it to the instance. Because the setters run after the constructor returns, none of those
 * four values has been passed in while the SettingsViewModel constructor runs. create() returns a
 * new factory like the constructor does.
 */
package app.viewmodel;

import dagger.internal.Factory;
import model.ViewModelInjector;
import model.BaseViewModelInjector;

import app.location.AuthManager;
import app.ui.AppConfigState;
import app.usecase2.ClearAllData;
import app.usecase2.DeleteUserAccount;
import app.usecase2.GetEvents;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.usecase2.SaveUserSettings;

import javax.inject.Provider;

/**
 * Produces a SettingsViewModel. ClearAllData, DeleteUserAccount, SaveUserSettings and GetEvents
 * go to the constructor, and AppConfigState, AuthManager, GetPlaces and GetProfile are set
 * afterwards.
 */
public final class ScheduleViewModelFactory implements Factory<SettingsViewModel> {
  /**
   * Supplies ClearAllData, the first constructor argument.
   */
  private final Provider<ClearAllData> repositoryProvider;

  /**
   * Supplies DeleteUserAccount, the second constructor argument.
   */
  private final Provider<DeleteUserAccount> eventRepositoryProvider;

  /**
   * Supplies SaveUserSettings, the third constructor argument.
   */
  private final Provider<SaveUserSettings> sessionProvider;

  /**
   * Supplies GetEvents, the fourth and last constructor argument.
   */
  private final Provider<GetEvents> settingsProvider;

  /**
   * Read first after construction and handed to BaseViewModelInjector.
   */
  private final Provider<AppConfigState> baseInjectorProvider;

  private final Provider<AuthManager> mapperProvider;

  private final Provider<GetPlaces> trackerProvider;

  private final Provider<GetProfile> loggerProvider;

  public ScheduleViewModelFactory(Provider<ClearAllData> repositoryProvider,
      Provider<DeleteUserAccount> eventRepositoryProvider,
      Provider<SaveUserSettings> sessionProvider, Provider<GetEvents> settingsProvider,
      Provider<AppConfigState> baseInjectorProvider, Provider<AuthManager> mapperProvider,
      Provider<GetPlaces> trackerProvider, Provider<GetProfile> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.baseInjectorProvider = baseInjectorProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // If any of these providers or the constructor throws, none of the post-construction steps
    // run.
    SettingsViewModel instance = newInstance(repositoryProvider.get(), eventRepositoryProvider.get(), sessionProvider.get(), settingsProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    // AuthManager, GetPlaces and GetProfile are set one call at a time, and nothing here checks
    // their values for null.
    ViewModelInjector.injectAuthManager(instance, mapperProvider.get());
    ViewModelInjector.injectGetPlaces(instance, trackerProvider.get());
    ViewModelInjector.injectGetProfile(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Builds a new factory on every call.
   */
  public static ScheduleViewModelFactory create(Provider<ClearAllData> repositoryProvider,
      Provider<DeleteUserAccount> eventRepositoryProvider,
      Provider<SaveUserSettings> sessionProvider, Provider<GetEvents> settingsProvider,
      Provider<AppConfigState> baseInjectorProvider, Provider<AuthManager> mapperProvider,
      Provider<GetPlaces> trackerProvider, Provider<GetProfile> loggerProvider) {
    return new ScheduleViewModelFactory(repositoryProvider, eventRepositoryProvider, sessionProvider, settingsProvider, baseInjectorProvider, mapperProvider, trackerProvider, loggerProvider);
  }

  /**
   * Builds the view model without any of the four post-construction values.
   */
  public static SettingsViewModel newInstance(ClearAllData repository,
      DeleteUserAccount eventRepository, SaveUserSettings session, GetEvents settings) {
    return new SettingsViewModel(repository, eventRepository, session, settings);
  }
}
