/*
 * Builds PaymentCardsViewModel instances for dependency injection from seven providers. get()
 * resolves three of them for the constructor, then injects the AppConfigState through
 * BaseViewModelInjector and AuthManager, GetPlaces and GetProfile through ViewModelInjector, in
 * that order. create() and the constructor take all seven in the same sequence, and newInstance()
 * covers only construction.
 */
package app.viewmodel;

import app.location.AuthManager;
import app.ui.AppConfigState;
import app.usecase2.AddPaymentCard;
import app.usecase2.FetchByType;
import app.usecase2.FetchByTypeAndId;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;
import model.ViewModelInjector;

public final class PaymentCardsViewModelFactory implements Factory<PaymentCardsViewModel> {
  private final Provider<FetchByType> fetchByTypeProvider;

  /**
   * Provides the FetchByTypeAndId passed as the second constructor argument.
   */
  private final Provider<FetchByTypeAndId> walletProvider;

  private final Provider<AddPaymentCard> addPaymentCardProvider;

  private final Provider<AppConfigState> eventBusProvider;

  /**
   * Provides the AuthManager, used only by the post-construction injection in get().
   */
  private final Provider<AuthManager> handlerProvider;

  private final Provider<GetPlaces> getPlacesProvider;

  private final Provider<GetProfile> getProfileProvider;

  public PaymentCardsViewModelFactory(Provider<FetchByType> fetchByTypeProvider,
      Provider<FetchByTypeAndId> walletProvider, Provider<AddPaymentCard> addPaymentCardProvider,
      Provider<AppConfigState> eventBusProvider, Provider<AuthManager> handlerProvider,
      Provider<GetPlaces> getPlacesProvider, Provider<GetProfile> getProfileProvider) {
    this.fetchByTypeProvider = fetchByTypeProvider;
    this.walletProvider = walletProvider;
    this.addPaymentCardProvider = addPaymentCardProvider;
    this.eventBusProvider = eventBusProvider;
    this.handlerProvider = handlerProvider;
    this.getPlacesProvider = getPlacesProvider;
    this.getProfileProvider = getProfileProvider;
  }

  @Override
  public PaymentCardsViewModel get() {
    // Constructor arguments resolve left to right: FetchByType, then FetchByTypeAndId, then
    // AddPaymentCard.
    PaymentCardsViewModel instance = newInstance(fetchByTypeProvider.get(), walletProvider.get(), addPaymentCardProvider.get());
    // The four injections need the finished instance, so they follow construction; none of these
    // members is set while the constructor runs.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    ViewModelInjector.injectAuthManager(instance, handlerProvider.get());
    ViewModelInjector.injectGetPlaces(instance, getPlacesProvider.get());
    ViewModelInjector.injectGetProfile(instance, getProfileProvider.get());
    return instance;
  }

  public static PaymentCardsViewModelFactory create(Provider<FetchByType> fetchByTypeProvider,
      Provider<FetchByTypeAndId> walletProvider, Provider<AddPaymentCard> addPaymentCardProvider,
      Provider<AppConfigState> eventBusProvider, Provider<AuthManager> handlerProvider,
      Provider<GetPlaces> getPlacesProvider, Provider<GetProfile> getProfileProvider) {
    return new PaymentCardsViewModelFactory(fetchByTypeProvider, walletProvider, addPaymentCardProvider, eventBusProvider, handlerProvider, getPlacesProvider, getProfileProvider);
  }

  /**
   * Callers using this directly get an instance with none of the four injected members and must
   * supply them, as get() does.
   */
  public static PaymentCardsViewModel newInstance(FetchByType fetchByType, FetchByTypeAndId wallet,
      AddPaymentCard addPaymentCard) {
    return new PaymentCardsViewModel(fetchByType, wallet, addPaymentCard);
  }
}
