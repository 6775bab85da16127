/*
 * Seven providers are stored. get() reads six of them once each for the PrideStepsViewModel
 * constructor, and reads the seventh, AppConfigState, only after the constructor has returned,
 * passing it with the instance to BaseViewModelInjector. The factory holds no view model of its
 * own, so repeated get() calls repeat the whole sequence. create() returns a factory built the
 * same way as the constructor, and newInstance() performs the construction step without the
 * AppConfigState injection.
 */
package app.viewmodel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;
import app.usecase2.DonateToCause;
import app.usecase2.FetchBusinessInfo;
import app.usecase2.FetchInitialData;
import app.usecase2.GetAccountStatus;
import app.usecase2.GetUserProfile;
import app.venue.DaltaFenApi;

import javax.inject.Provider;

/**
 * Produces a PrideStepsViewModel from six constructor dependencies, then sets AppConfigState on
 * it. Each get() creates a new instance.
 */
public final class OrderViewModelFactory implements dagger.internal.Factory<PrideStepsViewModel> {
  /**
   * Supplies DonateToCause, the first constructor argument.
   */
  private final Provider<DonateToCause> orderRepositoryProvider;

  /**
   * Supplies GetAccountStatus, the second constructor argument.
   */
  private final Provider<GetAccountStatus> cartRepositoryProvider;

  /**
   * Supplies FetchInitialData, the third constructor argument.
   */
  private final Provider<FetchInitialData> dispatchersProvider;

  /**
   * Supplies GetUserProfile, the fourth constructor argument.
   */
  private final Provider<GetUserProfile> paymentRepositoryProvider;

  /**
   * Supplies FetchBusinessInfo, the fifth constructor argument.
   */
  private final Provider<FetchBusinessInfo> shippingRepositoryProvider;

  /**
   * Supplies the DaltaFenApi, the sixth and last constructor argument.
   */
  private final Provider<DaltaFenApi> analyticsProvider;

  /**
   * The only provider not used as a constructor argument.
   */
  private final Provider<AppConfigState> baseInjectorProvider;

  public OrderViewModelFactory(Provider<DonateToCause> orderRepositoryProvider,
      Provider<GetAccountStatus> cartRepositoryProvider,
      Provider<FetchInitialData> dispatchersProvider,
      Provider<GetUserProfile> paymentRepositoryProvider,
      Provider<FetchBusinessInfo> shippingRepositoryProvider,
      Provider<DaltaFenApi> analyticsProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public PrideStepsViewModel get() {
    // Providers are queried once per call, left to right. The order matches the constructor:
    // DonateToCause, GetAccountStatus, FetchInitialData, GetUserProfile, FetchBusinessInfo,
    // DaltaFenApi.
    PrideStepsViewModel instance = newInstance(orderRepositoryProvider.get(), cartRepositoryProvider.get(), dispatchersProvider.get(), paymentRepositoryProvider.get(), shippingRepositoryProvider.get(), analyticsProvider.get());
    // Skipped entirely if any constructor-side provider or the constructor throws.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  public static OrderViewModelFactory create(Provider<DonateToCause> orderRepositoryProvider,
      Provider<GetAccountStatus> cartRepositoryProvider,
      Provider<FetchInitialData> dispatchersProvider,
      Provider<GetUserProfile> paymentRepositoryProvider,
      Provider<FetchBusinessInfo> shippingRepositoryProvider,
      Provider<DaltaFenApi> analyticsProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    return new OrderViewModelFactory(orderRepositoryProvider, cartRepositoryProvider, dispatchersProvider, paymentRepositoryProvider, shippingRepositoryProvider, analyticsProvider, baseInjectorProvider);
  }

  public static PrideStepsViewModel newInstance(DonateToCause orderRepository,
      GetAccountStatus cartRepository, FetchInitialData dispatchers,
      GetUserProfile paymentRepository, FetchBusinessInfo shippingRepository,
      DaltaFenApi analytics) {
    // Arguments pass through unchecked, so a null from a provider reaches the constructor as null.
    return new PrideStepsViewModel(orderRepository, cartRepository, dispatchers, paymentRepository, shippingRepository, analytics);
  }
}
