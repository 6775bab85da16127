/*
 * Provides two dependency-injection factories: the outer one for ProfileViewModel and a nested
 * static one for ParkingOrdersViewModel. Each keeps its providers in final fields, resolves the
 * constructor providers in get(), builds through its own newInstance(), then sets the
 * AppConfigState through BaseViewModelInjector. The nested class shares no state with the outer
 * one and can be created on its own through its create().
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.usecase2.GetCountries;
import app.usecase2.SaveInterests;
import app.usecase2.UpdateOnboardingStatus;
import app.usecase2.UpdateUserProfile;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;
import app.usecase2.FetchOfferList;

/**
 * Each get() call produces a ProfileViewModel from four use cases, with a AppConfigState injected
 * after construction.
 */
public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  /**
   * Holds the GetCountries provider; it feeds the first ProfileViewModel constructor argument.
   */
  private final Provider<GetCountries> fetchSettingsProvider;

  private final Provider<UpdateUserProfile> updateUserProfileProvider;

  private final Provider<UpdateOnboardingStatus> updateOnboardingStatusProvider;

  private final Provider<SaveInterests> saveInterestsProvider;

  private final Provider<AppConfigState> eventBusProvider;

  /**
   * The four constructor providers come first and the AppConfigState provider last, matching
   * create().
   */
  public ProfileViewModelFactory(Provider<GetCountries> fetchSettingsProvider,
      Provider<UpdateUserProfile> updateUserProfileProvider, Provider<UpdateOnboardingStatus> updateOnboardingStatusProvider,
      Provider<SaveInterests> saveInterestsProvider, Provider<AppConfigState> eventBusProvider) {
    this.fetchSettingsProvider = fetchSettingsProvider;
    this.updateUserProfileProvider = updateUserProfileProvider;
    this.updateOnboardingStatusProvider = updateOnboardingStatusProvider;
    this.saveInterestsProvider = saveInterestsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments resolve left to right in constructor order: GetCountries, UpdateUserProfile,
    // UpdateOnboardingStatus, then SaveInterests.
    ProfileViewModel instance = newInstance(fetchSettingsProvider.get(), updateUserProfileProvider.get(), updateOnboardingStatusProvider.get(), saveInterestsProvider.get());
    // Runs after construction, so the ProfileViewModel constructor cannot use the AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static ProfileViewModelFactory create(Provider<GetCountries> fetchSettingsProvider,
      Provider<UpdateUserProfile> updateUserProfileProvider, Provider<UpdateOnboardingStatus> updateOnboardingStatusProvider,
      Provider<SaveInterests> saveInterestsProvider, Provider<AppConfigState> eventBusProvider) {
    return new ProfileViewModelFactory(fetchSettingsProvider, updateUserProfileProvider, updateOnboardingStatusProvider, saveInterestsProvider, eventBusProvider);
  }

  /**
   * Constructs only. Callers using this directly do not get the AppConfigState injection.
   */
  public static ProfileViewModel newInstance(GetCountries fetchSettings, UpdateUserProfile updateUserProfile,
      UpdateOnboardingStatus updateOnboardingStatus, SaveInterests saveInterests) {
    return new ProfileViewModel(fetchSettings, updateUserProfile, updateOnboardingStatus, saveInterests);
  }

  /**
   * Produces a ParkingOrdersViewModel from a FetchOfferList, then sets AppConfigState on it. Each
   * get() creates a new instance.
   */
  public static final class ParkingOrdersViewModelFactory implements Factory<ParkingOrdersViewModel> {
    /**
     * Provides the FetchOfferList handed to the ParkingOrdersViewModel constructor.
     */
    private final Provider<FetchOfferList> sourceProvider;

    /**
     * Provides the AppConfigState set on each ParkingOrdersViewModel after construction.
     */
    private final Provider<AppConfigState> baseInjectorProvider;

    public ParkingOrdersViewModelFactory(Provider<FetchOfferList> sourceProvider,
        Provider<AppConfigState> baseInjectorProvider) {
      this.sourceProvider = sourceProvider;
      this.baseInjectorProvider = baseInjectorProvider;
    }

    @Override
    public ParkingOrdersViewModel get() {
      // The FetchOfferList provider is queried before the AppConfigState provider; if it throws,
      // no instance is built and no injection happens.
      ParkingOrdersViewModel instance = newInstance(sourceProvider.get());
      // Uses the same BaseViewModelInjector step as the outer factory, applied to the nested view
      // model.
      BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
      return instance;
    }

    /**
     * Equivalent to the public constructor; neither queries the providers.
     */
    public static ParkingOrdersViewModelFactory create(Provider<FetchOfferList> sourceProvider,
        Provider<AppConfigState> baseInjectorProvider) {
      return new ParkingOrdersViewModelFactory(sourceProvider, baseInjectorProvider);
    }

    /**
     * Constructs only; callers using this directly must set the AppConfigState themselves, as
     * get() does.
     */
    public static ParkingOrdersViewModel newInstance(FetchOfferList source) {
      return new ParkingOrdersViewModel(source);
    }
  }
}
