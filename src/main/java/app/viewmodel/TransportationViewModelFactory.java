/*
 * Builds TransportationViewModel instances for dependency injection. get() resolves the GetEvents
 * and SaveUserSettings providers for the constructor, then sets the AppConfigState on the new
 * instance through BaseViewModelInjector. create() and the public constructor store the same three
 * providers, and newInstance() performs construction alone.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.usecase2.GetEvents;
import app.usecase2.SaveUserSettings;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

public final class TransportationViewModelFactory implements Factory<TransportationViewModel> {
  /**
   * Provides the GetEvents, the first constructor argument.
   */
  private final Provider<GetEvents> getEventsProvider;

  private final Provider<SaveUserSettings> saveUserSettingsProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public TransportationViewModelFactory(Provider<GetEvents> getEventsProvider,
      Provider<SaveUserSettings> saveUserSettingsProvider, Provider<AppConfigState> eventBusProvider) {
    this.getEventsProvider = getEventsProvider;
    this.saveUserSettingsProvider = saveUserSettingsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TransportationViewModel get() {
    // Constructor arguments are resolved first. The AppConfigState is handed over only after
    // construction, so the constructor cannot rely on it.
    TransportationViewModel instance = newInstance(getEventsProvider.get(), saveUserSettingsProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor; no provider is queried here.
   */
  public static TransportationViewModelFactory create(Provider<GetEvents> getEventsProvider,
      Provider<SaveUserSettings> saveUserSettingsProvider, Provider<AppConfigState> eventBusProvider) {
    return new TransportationViewModelFactory(getEventsProvider, saveUserSettingsProvider, eventBusProvider);
  }

  /**
   * Constructs only; an instance made here has no AppConfigState until the caller injects it, as
   * get() does.
   */
  public static TransportationViewModel newInstance(GetEvents getEvents, SaveUserSettings saveUserSettings) {
    return new TransportationViewModel(getEvents, saveUserSettings);
  }
}
