/*
 * Wires ReauthViewModel for dependency injection from five providers held in final fields. get()
 * resolves FirebaseAuth for newInstance(), then runs one BaseViewModelInjector call and three
 * ViewModelInjector calls on the new instance. create() forwards the five providers in the
 * constructor's order.
 */
package app.viewmodel;

import app.location.AuthManager;
import app.ui.AppConfigState;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import com.google.firebase.auth.FirebaseAuth;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;
import model.ViewModelInjector;

/**
 * A new ReauthViewModel per get() call. Only FirebaseAuth reaches the constructor. AppConfigState,
 * AuthManager, GetPlaces and GetProfile are injected afterwards, so they are not usable inside the
 * constructor.
 */
public final class ReauthViewModelFactory implements Factory<ReauthViewModel> {
  /**
   * The only provider used for construction; the other four serve post-construction injection.
   */
  private final Provider<FirebaseAuth> authProvider;

  private final Provider<AppConfigState> eventBusProvider;

  private final Provider<AuthManager> handlerProvider;

  private final Provider<GetPlaces> getPlacesProvider;

  private final Provider<GetProfile> getProfileProvider;

  public ReauthViewModelFactory(Provider<FirebaseAuth> authProvider,
      Provider<AppConfigState> eventBusProvider, Provider<AuthManager> handlerProvider,
      Provider<GetPlaces> getPlacesProvider, Provider<GetProfile> getProfileProvider) {
    this.authProvider = authProvider;
    this.eventBusProvider = eventBusProvider;
    this.handlerProvider = handlerProvider;
    this.getPlacesProvider = getPlacesProvider;
    this.getProfileProvider = getProfileProvider;
  }

  @Override
  public ReauthViewModel get() {
    // If the FirebaseAuth provider throws, get() ends here and none of the four injection
    // providers is queried.
    ReauthViewModel instance = newInstance(authProvider.get());
    // AppConfigState is injected first, then AuthManager, GetPlaces and GetProfile; during this
    // first call the other three members are still unset.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    ViewModelInjector.injectAuthManager(instance, handlerProvider.get());
    ViewModelInjector.injectGetPlaces(instance, getPlacesProvider.get());
    ViewModelInjector.injectGetProfile(instance, getProfileProvider.get());
    return instance;
  }

  public static ReauthViewModelFactory create(Provider<FirebaseAuth> authProvider,
      Provider<AppConfigState> eventBusProvider, Provider<AuthManager> handlerProvider,
      Provider<GetPlaces> getPlacesProvider, Provider<GetProfile> getProfileProvider) {
    return new ReauthViewModelFactory(authProvider, eventBusProvider, handlerProvider, getPlacesProvider, getProfileProvider);
  }

  /**
   * Passes FirebaseAuth only; the four injected members stay unset unless the caller supplies
   * them.
   */
  public static ReauthViewModel newInstance(FirebaseAuth auth) {
    return new ReauthViewModel(auth);
  }
}
