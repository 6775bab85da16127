/*
 * Wires ParkingGarageViewModel for dependency injection, keeping a SubmitPayment provider for the
 * constructor and an AppConfigState provider for the step after it. create() mirrors the
 * constructor, and get() joins newInstance() with BaseViewModelInjector.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.usecase2.SubmitPayment;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * New ParkingGarageViewModel per get() call from SubmitPayment, with a AppConfigState injected
 * after construction.
 */
public final class ParkingGarageViewModelFactory implements Factory<ParkingGarageViewModel> {
  private final Provider<SubmitPayment> submitPaymentProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public ParkingGarageViewModelFactory(Provider<SubmitPayment> submitPaymentProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.submitPaymentProvider = submitPaymentProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ParkingGarageViewModel get() {
    // Each call resolves the SubmitPayment provider anew; if that throws, the AppConfigState
    // provider is never queried.
    ParkingGarageViewModel instance = newInstance(submitPaymentProvider.get());
    // Sets the AppConfigState on the built instance; the constructor runs without it.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static ParkingGarageViewModelFactory create(Provider<SubmitPayment> submitPaymentProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new ParkingGarageViewModelFactory(submitPaymentProvider, eventBusProvider);
  }

  /**
   * Constructs only. Callers using this directly do not get the AppConfigState injection.
   */
  public static ParkingGarageViewModel newInstance(SubmitPayment submitPayment) {
    return new ParkingGarageViewModel(submitPayment);
  }
}
