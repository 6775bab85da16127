/*
 * Builds InterestsViewModel instances for dependency injection. get() resolves the
 * onboarding-status and save-interests providers for the constructor, then passes the
 * AppConfigState through BaseViewModelInjector once the instance exists. create() and the public
 * constructor both store the same three providers, and newInstance() is the constructor step
 * alone.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.usecase2.SaveInterests;
import app.usecase2.UpdateOnboardingStatus;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

public final class InterestsViewModelFactory implements Factory<InterestsViewModel> {
  private final Provider<UpdateOnboardingStatus> updateOnboardingStatusProvider;

  private final Provider<SaveInterests> saveInterestsProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public InterestsViewModelFactory(Provider<UpdateOnboardingStatus> updateOnboardingStatusProvider,
      Provider<SaveInterests> saveInterestsProvider, Provider<AppConfigState> eventBusProvider) {
    this.updateOnboardingStatusProvider = updateOnboardingStatusProvider;
    this.saveInterestsProvider = saveInterestsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public InterestsViewModel get() {
    // UpdateOnboardingStatus is resolved before SaveInterests because Java evaluates arguments
    // left to right; the constructor receives them in that order.
    InterestsViewModel instance = newInstance(updateOnboardingStatusProvider.get(), saveInterestsProvider.get());
    // Runs only after construction, so the constructor cannot read the AppConfigState.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static InterestsViewModelFactory create(Provider<UpdateOnboardingStatus> updateOnboardingStatusProvider,
      Provider<SaveInterests> saveInterestsProvider, Provider<AppConfigState> eventBusProvider) {
    return new InterestsViewModelFactory(updateOnboardingStatusProvider, saveInterestsProvider, eventBusProvider);
  }

  /**
   * Constructs without the AppConfigState injection done in get().
   */
  public static InterestsViewModel newInstance(UpdateOnboardingStatus updateOnboardingStatus, SaveInterests saveInterests) {
    return new InterestsViewModel(updateOnboardingStatus, saveInterests);
  }
}
