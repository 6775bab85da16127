/*
 * Assembles GameModeViewModel for dependency injection from fourteen providers held in final
 * fields. get() resolves the ten constructor providers in parameter order, builds the instance
 * through newInstance(), then injects the AppConfigState through BaseViewModelInjector and
 * AuthManager, GetPlaces and GetProfile through ViewModelInjector. create() and the constructor
 * take the providers in one fixed order, constructor dependencies first and injected ones last, so
 * a new dependency must go in the same position in both, and in newInstance() too if it is a
 * constructor argument.
 */
package app.viewmodel;

import app.data3.AppDataRepository;
import app.location.AuthManager;
import app.ui.AppConfigState;
import app.ui.TimeProvider;
import app.usecase2.AddPaymentCard;
import app.usecase2.FetchByType;
import usecase2.GamePacketUseCase;
import usecase2.GameUseCase;
import app.usecase2.GetCategories;
import app.usecase2.GetFavorites;
import usecase2.GetGameEvents;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.usecase2.UpdateProfile;
import com.daltafen.ui.viewmodel.GameModeViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;
import model.ViewModelInjector;

/**
 * Creates a GameModeViewModel per get() call. Ten dependencies go through the constructor. Four
 * more (AppConfigState, AuthManager, GetPlaces, GetProfile) are injected after construction, so
 * none of those four is usable inside the constructor.
 */
public final class GameModeViewModelFactory implements Factory<GameModeViewModel> {
  /**
   * The first ten providers, from here through fetchByTypeProvider, feed the GameModeViewModel
   * constructor in this field order.
   */
  private final Provider<GetCategories> getCategoriesProvider;

  private final Provider<UpdateProfile> updateProfileProvider;

  private final Provider<GamePacketUseCase> gamePacketUseCaseProvider;

  private final Provider<GetGameEvents> getGameEventsProvider;

  private final Provider<GameUseCase> gameUseCaseProvider;

  private final Provider<AppDataRepository> appDataRepositoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<AddPaymentCard> addPaymentCardProvider;

  private final Provider<GetFavorites> getFavoritesProvider;

  private final Provider<FetchByType> fetchByTypeProvider;

  /**
   * This and the next three providers are used only after construction, through the injector calls
   * in get().
   */
  private final Provider<AppConfigState> eventBusProvider;

  private final Provider<AuthManager> handlerProvider;

  private final Provider<GetPlaces> getPlacesProvider;

  private final Provider<GetProfile> getProfileProvider;

  /**
   * Parameters are stored one-to-one; nothing is resolved here, so providers are first queried on
   * the first get() call.
   */
  public GameModeViewModelFactory(Provider<GetCategories> getCategoriesProvider,
      Provider<UpdateProfile> updateProfileProvider, Provider<GamePacketUseCase> gamePacketUseCaseProvider,
      Provider<GetGameEvents> getGameEventsProvider, Provider<GameUseCase> gameUseCaseProvider,
      Provider<AppDataRepository> appDataRepositoryProvider, Provider<TimeProvider> timeProvider,
      Provider<AddPaymentCard> addPaymentCardProvider, Provider<GetFavorites> getFavoritesProvider,
      Provider<FetchByType> fetchByTypeProvider, Provider<AppConfigState> eventBusProvider,
      Provider<AuthManager> handlerProvider, Provider<GetPlaces> getPlacesProvider,
      Provider<GetProfile> getProfileProvider) {
    this.getCategoriesProvider = getCategoriesProvider;
    this.updateProfileProvider = updateProfileProvider;
    this.gamePacketUseCaseProvider = gamePacketUseCaseProvider;
    this.getGameEventsProvider = getGameEventsProvider;
    this.gameUseCaseProvider = gameUseCaseProvider;
    this.appDataRepositoryProvider = appDataRepositoryProvider;
    this.timeProvider = timeProvider;
    this.addPaymentCardProvider = addPaymentCardProvider;
    this.getFavoritesProvider = getFavoritesProvider;
    this.fetchByTypeProvider = fetchByTypeProvider;
    this.eventBusProvider = eventBusProvider;
    this.handlerProvider = handlerProvider;
    this.getPlacesProvider = getPlacesProvider;
    this.getProfileProvider = getProfileProvider;
  }

  @Override
  public GameModeViewModel get() {
    // Providers are queried left to right in Java argument order, GetCategories first and
    // FetchByType last; an exception from any of them means the constructor never runs and no
    // instance is returned.
    GameModeViewModel instance = newInstance(getCategoriesProvider.get(), updateProfileProvider.get(), gamePacketUseCaseProvider.get(), getGameEventsProvider.get(), gameUseCaseProvider.get(), appDataRepositoryProvider.get(), timeProvider.get(), addPaymentCardProvider.get(), getFavoritesProvider.get(), fetchByTypeProvider.get());
    // The four injections run in this fixed order, so while injectAppConfigDataHolder runs, the
    // AuthManager, GetPlaces and GetProfile are not yet set on the instance.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    // The same three ViewModelInjector calls appear in the PaymentCards and Reauth factories, so a
    // change to these members touches all three.
    ViewModelInjector.injectAuthManager(instance, handlerProvider.get());
    ViewModelInjector.injectGetPlaces(instance, getPlacesProvider.get());
    ViewModelInjector.injectGetProfile(instance, getProfileProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor with the same fourteen providers in the
   * same order.
   */
  public static GameModeViewModelFactory create(Provider<GetCategories> getCategoriesProvider,
      Provider<UpdateProfile> updateProfileProvider, Provider<GamePacketUseCase> gamePacketUseCaseProvider,
      Provider<GetGameEvents> getGameEventsProvider, Provider<GameUseCase> gameUseCaseProvider,
      Provider<AppDataRepository> appDataRepositoryProvider, Provider<TimeProvider> timeProvider,
      Provider<AddPaymentCard> addPaymentCardProvider, Provider<GetFavorites> getFavoritesProvider,
      Provider<FetchByType> fetchByTypeProvider, Provider<AppConfigState> eventBusProvider,
      Provider<AuthManager> handlerProvider, Provider<GetPlaces> getPlacesProvider,
      Provider<GetProfile> getProfileProvider) {
    return new GameModeViewModelFactory(getCategoriesProvider, updateProfileProvider, gamePacketUseCaseProvider, getGameEventsProvider, gameUseCaseProvider, appDataRepositoryProvider, timeProvider, addPaymentCardProvider, getFavoritesProvider, fetchByTypeProvider, eventBusProvider, handlerProvider, getPlacesProvider, getProfileProvider);
  }

  /**
   * Passes only the ten constructor dependencies; a view model made here lacks all four injected
   * members until the caller supplies them.
   */
  public static GameModeViewModel newInstance(GetCategories getCategories, UpdateProfile updateProfile, GamePacketUseCase gamePacketUseCase,
      GetGameEvents getGameEvents, GameUseCase gameUseCase, AppDataRepository appDataRepository, TimeProvider timeProvider, AddPaymentCard addPaymentCard,
      GetFavorites getFavorites, FetchByType fetchByType) {
    return new GameModeViewModel(getCategories, updateProfile, gamePacketUseCase, getGameEvents, gameUseCase, appDataRepository, timeProvider, addPaymentCard, getFavorites, fetchByType);
  }
}
