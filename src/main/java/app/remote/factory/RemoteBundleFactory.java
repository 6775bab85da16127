/*
 * Assembles a RemoteRepository for Dagger out of fifty-six dependencies: UserService and
 * UberService, a ResourceReader, a PaymentResource, an AdTracker and fifty-one types named with a
 * Mapper suffix. These come from the app.mapper, app.mapper2, mapper and com.daltafen.remote
 * packages. The constructor and create() only keep the Provider handles, so nothing is built until
 * get() runs. get() calls every provider once, left to right in declaration order, and passes the
 * results to newInstance(), which invokes the RemoteRepository constructor with the same values in
 * the same positions. Several field and parameter names do not match their types, so lists must be
 * kept aligned by type rather than by name.
 */
package app.remote.factory;

import com.daltafen.remote.RemoteRepository;
import com.daltafen.remote.mapper.RestaurantDetailsMapper;
import com.daltafen.remote.mapper.RetailStoreDetailsMapper;
import com.daltafen.remote.model.ParkingGarageOrderMapper;
import com.daltafen.remote.service.UberService;
import com.daltafen.remote.service.UserService;

import javax.inject.Provider;

import app.mapper.DiscountMapper;
import app.mapper.SearchResultMapper;
import app.mapper.TransportationMapper;
import app.mapper.EmptyMapper;
import app.mapper.AppConfigMapper;
import app.mapper.GuestServiceMapper;
import app.mapper.ParkingGarageMapper;
import app.mapper.ShopDistrictMapper;
import app.mapper.UberProductsMapper;
import app.mapper.DonateStepsMapper;
import app.mapper.AppSettingsMapper;
import app.mapper.HomeMapper;
import app.mapper.UserProfileMapper;
import app.mapper2.InterestsMapper;
import mapper.PaymentResource;
import mapper.ParkingGarageQuoteMapper;
import mapper.AdTracker;
import mapper.DesignatedDriverMapper;
import mapper.AccountManagerMapper;
import mapper.TransitInformationMapper;
import mapper.SubscriptionsMapper;
import app.mapper.FavoritePlayersMapper;
import app.mapper.HomeTrayMapper;
import app.mapper.InterestsBodyMapper;
import app.mapper.EventDetailsMapper;
import app.mapper.ArenaMenuMapper;
import app.mapper.StoredCardMapper;
import app.mapper.ExploreThriveCityMapper;
import app.mapper.CalendarEventsCarouselMapper;
import app.mapper.StreamingTokenMapper;
import app.mapper.FoodBevMapper;
import app.mapper.PrideDistanceListMapper;
import app.mapper.SupportContactMapper;
import app.mapper.VimeoVideoModuleMapper;
import app.mapper.FoodOrderQuoteMapper;
import app.mapper.MelmeTixEventMapper;
import app.mapper.PrideDonationsMapper;
import app.mapper.VisitorGuideMapper;
import app.mapper.MarchByCityMapper;
import app.mapper.GeoCodeMapper;
import app.mapper.MarchCauseMapper;
import app.mapper.CalendarEventMapper;
import app.mapper.DiscountHistoryMapper;
import app.mapper.TicketDataMapper;
import app.mapper.MediaMemberContentMapper;
import app.mapper.MenuMapper;
import app.mapper.FavoritePlayerMapper;
import app.mapper.TicketHolderMapper;
import app.mapper.CountryMapper;
import app.mapper.RestaurantMapper;

import app.remote.ResourceReader;

import dagger.internal.Factory;

/**
 * get() builds a fresh RemoteRepository through newInstance() on each call; the class itself
 * caches nothing and holds only the fifty-six final provider references.
 */
public final class RemoteBundleFactory implements Factory<RemoteRepository> {
  /**
   * Slot 1 of the RemoteRepository constructor, and the first provider get() calls.
   */
  private final Provider<UserService> userServiceProvider;

  /**
   * Slot 2, the second service-typed dependency; the related UberProductsMapper sits far away in
   * slot 36.
   */
  private final Provider<UberService> uberServiceProvider;

  /**
   * Supplies a UserProfileMapper under the name userMapperProvider; it fills slot 3.
   */
  private final Provider<UserProfileMapper> userMapperProvider;

  private final Provider<CountryMapper> countryMapperProvider;

  private final Provider<TransportationMapper> transportationMapperProvider;

  /**
   * InterestsBodyMapper fills slot 6, directly before the InterestsMapper in slot 7.
   */
  private final Provider<InterestsBodyMapper> interestsBodyMapperProvider;

  /**
   * InterestsMapper and TransitInformationMapper are distinct types; keep each paired with its own
   * parameter in every list.
   */
  private final Provider<InterestsMapper> categoriesMapperProvider;

  /**
   * Here the ResourceReader fills slot 8, in the middle of the list, rather than last as in the
   * NBA factory.
   */
  private final Provider<ResourceReader> resourceReaderProvider;

  /**
   * Supplies a PaymentResource, imported from the mapper package, under the name
   * placeholderMapperProvider; it fills slot 9 and reaches newInstance() as placeholderMapper.
   */
  private final Provider<PaymentResource> placeholderMapperProvider;

  /**
   * CalendarEventsCarouselMapper in slot 10 and CalendarEventMapper in slot 15 are separate types
   * with similar names.
   */
  private final Provider<CalendarEventsCarouselMapper> calendarEventsCarouselMapperProvider;

  /**
   * RestaurantMapper fills slot 11; the separate RestaurantDetailsMapper comes much later, in slot
   * 21.
   */
  private final Provider<RestaurantMapper> restaurantMapperProvider;

  private final Provider<GeoCodeMapper> geoCodeMapperProvider;

  private final Provider<MediaMemberContentMapper> mediaMemberContentMapperProvider;

  private final Provider<ShopDistrictMapper> shopDistrictMapperProvider;

  private final Provider<CalendarEventMapper> calendarEventMapperProvider;

  private final Provider<ParkingGarageMapper> parkingGarageMapperProvider;

  private final Provider<TicketHolderMapper> ticketHolderMapperProvider;

  private final Provider<SupportContactMapper> supportContactMapperProvider;

  private final Provider<EventDetailsMapper> eventDetailsMapperProvider;

  /**
   * HomeMapper fills slot 20; the distinct HomeTrayMapper sits in slot 32.
   */
  private final Provider<HomeMapper> homeMapperProvider;

  /**
   * RestaurantDetailsMapper (slot 21) and RetailStoreDetailsMapper (slot 22) are imported from
   * com.daltafen.remote.mapper, not app.mapper.
   */
  private final Provider<RestaurantDetailsMapper> restaurantDetailsMapperProvider;

  private final Provider<RetailStoreDetailsMapper> retailStoreDetailsMapperProvider;

  private final Provider<AppSettingsMapper> appSettingsMapperProvider;

  private final Provider<SearchResultMapper> searchResultMapperProvider;

  /**
   * Supplies a ParkingGarageQuoteMapper from the mapper package under the name
   * eventCategoriesMapperProvider; it fills slot 25, next to the ParkingGarageOrderMapper in slot
   * 26.
   */
  private final Provider<ParkingGarageQuoteMapper> eventCategoriesMapperProvider;

  /**
   * ParkingGarageOrderMapper is imported from com.daltafen.remote.model rather than from any
   * mapper package.
   */
  private final Provider<ParkingGarageOrderMapper> parkingGarageOrderMapperProvider;

  private final Provider<StoredCardMapper> storedCardMapperProvider;

  /**
   * Supplies an AdTracker under the name appInfoMapperProvider; it fills slot 28.
   */
  private final Provider<AdTracker> appInfoMapperProvider;

  /**
   * MenuMapper fills slot 29; the separate ArenaMenuMapper comes in slot 42.
   */
  private final Provider<MenuMapper> menuMapperProvider;

  private final Provider<FoodOrderQuoteMapper> foodOrderQuoteMapperProvider;

  private final Provider<FoodBevMapper> foodBevMapperProvider;

  private final Provider<HomeTrayMapper> homeTrayMapperProvider;

  /**
   * EmptyMapper in slot 33 is treated like every other dependency: its provider is still called on
   * every get().
   */
  private final Provider<EmptyMapper> emptyMapperProvider;

  /**
   * TicketDataMapper fills slot 34; the distinct TicketHolderMapper is back in slot 17.
   */
  private final Provider<TicketDataMapper> ticketDataMapperProvider;

  private final Provider<AppConfigMapper> appConfigMapperProvider;

  private final Provider<UberProductsMapper> uberProductsMapperProvider;

  /**
   * The two March mappers fill adjacent slots 37 and 38, and the two Pride mappers fill slots 40
   * and 41, with DonateStepsMapper in slot 39 between them.
   */
  private final Provider<MarchByCityMapper> marchByCityMapperProvider;

  private final Provider<MarchCauseMapper> marchCauseMapperProvider;

  private final Provider<DonateStepsMapper> donateStepsMapperProvider;

  private final Provider<PrideDonationsMapper> prideDonationsMapperProvider;

  private final Provider<PrideDistanceListMapper> prideDistanceListMapperProvider;

  private final Provider<ArenaMenuMapper> arenaMenuMapperProvider;

  private final Provider<ExploreThriveCityMapper> exploreThriveCityMapperProvider;

  /**
   * Supplies a DesignatedDriverMapper under the name subscriptionsMapperProvider, in slot 44. The
   * SubscriptionsMapper type itself arrives last, through discountMapperProvider.
   */
  private final Provider<DesignatedDriverMapper> subscriptionsMapperProvider;

  private final Provider<GuestServiceMapper> guestServiceMapperProvider;

  private final Provider<VisitorGuideMapper> visitorGuideMapperProvider;

  private final Provider<StreamingTokenMapper> streamingTokenMapperProvider;

  private final Provider<VimeoVideoModuleMapper> vimeoVideoModuleMapperProvider;

  private final Provider<MelmeTixEventMapper> melmeTixEventMapperProvider;

  /**
   * FavoritePlayersMapper fills slot 50 and FavoritePlayerMapper fills slot 51. Their names differ
   * by one letter, but they are separate types and must keep this order.
   */
  private final Provider<FavoritePlayersMapper> favoritePlayersMapperProvider;

  private final Provider<FavoritePlayerMapper> favoritePlayerMapperProvider;

  /**
   * Supplies an AccountManagerMapper under the name imageSearchMapperProvider; it fills slot 52.
   */
  private final Provider<AccountManagerMapper> imageSearchMapperProvider;

  /**
   * The TransitInformationMapper arrives as categoryMapperProvider in slot 53, forty-six places
   * after the InterestsMapper in slot 7.
   */
  private final Provider<TransitInformationMapper> categoryMapperProvider;

  /**
   * Supplies a DiscountMapper under the name lineupMapperProvider, in slot 54;
   * DiscountHistoryMapper follows in slot 55.
   */
  private final Provider<DiscountMapper> lineupMapperProvider;

  private final Provider<DiscountHistoryMapper> discountHistoryMapperProvider;

  /**
   * Supplies a SubscriptionsMapper under the name discountMapperProvider and fills slot 56, the
   * last one.
   */
  private final Provider<SubscriptionsMapper> discountMapperProvider;

  /**
   * Takes the fifty-six providers in constructor-slot order and only stores them. No provider is
   * called and nothing is checked for null, so a null provider fails only when get() dereferences
   * it.
   */
  public RemoteBundleFactory(Provider<UserService> userServiceProvider,
      Provider<UberService> uberServiceProvider, Provider<UserProfileMapper> userMapperProvider,
      Provider<CountryMapper> countryMapperProvider, Provider<TransportationMapper> transportationMapperProvider,
      Provider<InterestsBodyMapper> interestsBodyMapperProvider, Provider<InterestsMapper> categoriesMapperProvider,
      Provider<ResourceReader> resourceReaderProvider, Provider<PaymentResource> placeholderMapperProvider,
      Provider<CalendarEventsCarouselMapper> calendarEventsCarouselMapperProvider,
      Provider<RestaurantMapper> restaurantMapperProvider, Provider<GeoCodeMapper> geoCodeMapperProvider,
      Provider<MediaMemberContentMapper> mediaMemberContentMapperProvider,
      Provider<ShopDistrictMapper> shopDistrictMapperProvider, Provider<CalendarEventMapper> calendarEventMapperProvider,
      Provider<ParkingGarageMapper> parkingGarageMapperProvider,
      Provider<TicketHolderMapper> ticketHolderMapperProvider, Provider<SupportContactMapper> supportContactMapperProvider,
      Provider<EventDetailsMapper> eventDetailsMapperProvider, Provider<HomeMapper> homeMapperProvider,
      Provider<RestaurantDetailsMapper> restaurantDetailsMapperProvider,
      Provider<RetailStoreDetailsMapper> retailStoreDetailsMapperProvider,
      Provider<AppSettingsMapper> appSettingsMapperProvider,
      Provider<SearchResultMapper> searchResultMapperProvider, Provider<ParkingGarageQuoteMapper> eventCategoriesMapperProvider,
      Provider<ParkingGarageOrderMapper> parkingGarageOrderMapperProvider,
      Provider<StoredCardMapper> storedCardMapperProvider, Provider<AdTracker> appInfoMapperProvider,
      Provider<MenuMapper> menuMapperProvider, Provider<FoodOrderQuoteMapper> foodOrderQuoteMapperProvider,
      Provider<FoodBevMapper> foodBevMapperProvider, Provider<HomeTrayMapper> homeTrayMapperProvider,
      Provider<EmptyMapper> emptyMapperProvider,
      Provider<TicketDataMapper> ticketDataMapperProvider, Provider<AppConfigMapper> appConfigMapperProvider,
      Provider<UberProductsMapper> uberProductsMapperProvider, Provider<MarchByCityMapper> marchByCityMapperProvider,
      Provider<MarchCauseMapper> marchCauseMapperProvider,
      Provider<DonateStepsMapper> donateStepsMapperProvider, Provider<PrideDonationsMapper> prideDonationsMapperProvider,
      Provider<PrideDistanceListMapper> prideDistanceListMapperProvider, Provider<ArenaMenuMapper> arenaMenuMapperProvider,
      Provider<ExploreThriveCityMapper> exploreThriveCityMapperProvider,
      Provider<DesignatedDriverMapper> subscriptionsMapperProvider, Provider<GuestServiceMapper> guestServiceMapperProvider,
      Provider<VisitorGuideMapper> visitorGuideMapperProvider, Provider<StreamingTokenMapper> streamingTokenMapperProvider,
      Provider<VimeoVideoModuleMapper> vimeoVideoModuleMapperProvider,
      Provider<MelmeTixEventMapper> melmeTixEventMapperProvider, Provider<FavoritePlayersMapper> favoritePlayersMapperProvider,
      Provider<FavoritePlayerMapper> favoritePlayerMapperProvider, Provider<AccountManagerMapper> imageSearchMapperProvider,
      Provider<TransitInformationMapper> categoryMapperProvider,
      Provider<DiscountMapper> lineupMapperProvider, Provider<DiscountHistoryMapper> discountHistoryMapperProvider,
      Provider<SubscriptionsMapper> discountMapperProvider) {
    // Each field is matched by name in these assignments, so their order carries no meaning here.
    // This differs from the positional argument lists in create(), newInstance() and get().
    this.userServiceProvider = userServiceProvider;
    this.uberServiceProvider = uberServiceProvider;
    this.userMapperProvider = userMapperProvider;
    this.countryMapperProvider = countryMapperProvider;
    this.transportationMapperProvider = transportationMapperProvider;
    this.interestsBodyMapperProvider = interestsBodyMapperProvider;
    this.categoriesMapperProvider = categoriesMapperProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.placeholderMapperProvider = placeholderMapperProvider;
    this.calendarEventsCarouselMapperProvider = calendarEventsCarouselMapperProvider;
    this.restaurantMapperProvider = restaurantMapperProvider;
    this.geoCodeMapperProvider = geoCodeMapperProvider;
    this.mediaMemberContentMapperProvider = mediaMemberContentMapperProvider;
    this.shopDistrictMapperProvider = shopDistrictMapperProvider;
    this.calendarEventMapperProvider = calendarEventMapperProvider;
    this.parkingGarageMapperProvider = parkingGarageMapperProvider;
    this.ticketHolderMapperProvider = ticketHolderMapperProvider;
    this.supportContactMapperProvider = supportContactMapperProvider;
    this.eventDetailsMapperProvider = eventDetailsMapperProvider;
    this.homeMapperProvider = homeMapperProvider;
    this.restaurantDetailsMapperProvider = restaurantDetailsMapperProvider;
    this.retailStoreDetailsMapperProvider = retailStoreDetailsMapperProvider;
    this.appSettingsMapperProvider = appSettingsMapperProvider;
    this.searchResultMapperProvider = searchResultMapperProvider;
    this.eventCategoriesMapperProvider = eventCategoriesMapperProvider;
    this.parkingGarageOrderMapperProvider = parkingGarageOrderMapperProvider;
    this.storedCardMapperProvider = storedCardMapperProvider;
    this.appInfoMapperProvider = appInfoMapperProvider;
    this.menuMapperProvider = menuMapperProvider;
    this.foodOrderQuoteMapperProvider = foodOrderQuoteMapperProvider;
    this.foodBevMapperProvider = foodBevMapperProvider;
    this.homeTrayMapperProvider = homeTrayMapperProvider;
    this.emptyMapperProvider = emptyMapperProvider;
    this.ticketDataMapperProvider = ticketDataMapperProvider;
    this.appConfigMapperProvider = appConfigMapperProvider;
    this.uberProductsMapperProvider = uberProductsMapperProvider;
    this.marchByCityMapperProvider = marchByCityMapperProvider;
    this.marchCauseMapperProvider = marchCauseMapperProvider;
    this.donateStepsMapperProvider = donateStepsMapperProvider;
    this.prideDonationsMapperProvider = prideDonationsMapperProvider;
    this.prideDistanceListMapperProvider = prideDistanceListMapperProvider;
    this.arenaMenuMapperProvider = arenaMenuMapperProvider;
    this.exploreThriveCityMapperProvider = exploreThriveCityMapperProvider;
    this.subscriptionsMapperProvider = subscriptionsMapperProvider;
    this.guestServiceMapperProvider = guestServiceMapperProvider;
    this.visitorGuideMapperProvider = visitorGuideMapperProvider;
    this.streamingTokenMapperProvider = streamingTokenMapperProvider;
    this.vimeoVideoModuleMapperProvider = vimeoVideoModuleMapperProvider;
    this.melmeTixEventMapperProvider = melmeTixEventMapperProvider;
    this.favoritePlayersMapperProvider = favoritePlayersMapperProvider;
    this.favoritePlayerMapperProvider = favoritePlayerMapperProvider;
    this.imageSearchMapperProvider = imageSearchMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.lineupMapperProvider = lineupMapperProvider;
    this.discountHistoryMapperProvider = discountHistoryMapperProvider;
    this.discountMapperProvider = discountMapperProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it forwards every provider unchanged.
   */
  public static RemoteBundleFactory create(Provider<UserService> userServiceProvider,
      Provider<UberService> uberServiceProvider, Provider<UserProfileMapper> userMapperProvider,
      Provider<CountryMapper> countryMapperProvider, Provider<TransportationMapper> transportationMapperProvider,
      Provider<InterestsBodyMapper> interestsBodyMapperProvider, Provider<InterestsMapper> categoriesMapperProvider,
      Provider<ResourceReader> resourceReaderProvider, Provider<PaymentResource> placeholderMapperProvider,
      Provider<CalendarEventsCarouselMapper> calendarEventsCarouselMapperProvider,
      Provider<RestaurantMapper> restaurantMapperProvider, Provider<GeoCodeMapper> geoCodeMapperProvider,
      Provider<MediaMemberContentMapper> mediaMemberContentMapperProvider,
      Provider<ShopDistrictMapper> shopDistrictMapperProvider, Provider<CalendarEventMapper> calendarEventMapperProvider,
      Provider<ParkingGarageMapper> parkingGarageMapperProvider,
      Provider<TicketHolderMapper> ticketHolderMapperProvider, Provider<SupportContactMapper> supportContactMapperProvider,
      Provider<EventDetailsMapper> eventDetailsMapperProvider, Provider<HomeMapper> homeMapperProvider,
      Provider<RestaurantDetailsMapper> restaurantDetailsMapperProvider,
      Provider<RetailStoreDetailsMapper> retailStoreDetailsMapperProvider,
      Provider<AppSettingsMapper> appSettingsMapperProvider,
      Provider<SearchResultMapper> searchResultMapperProvider, Provider<ParkingGarageQuoteMapper> eventCategoriesMapperProvider,
      Provider<ParkingGarageOrderMapper> parkingGarageOrderMapperProvider,
      Provider<StoredCardMapper> storedCardMapperProvider, Provider<AdTracker> appInfoMapperProvider,
      Provider<MenuMapper> menuMapperProvider, Provider<FoodOrderQuoteMapper> foodOrderQuoteMapperProvider,
      Provider<FoodBevMapper> foodBevMapperProvider, Provider<HomeTrayMapper> homeTrayMapperProvider,
      Provider<EmptyMapper> emptyMapperProvider,
      Provider<TicketDataMapper> ticketDataMapperProvider, Provider<AppConfigMapper> appConfigMapperProvider,
      Provider<UberProductsMapper> uberProductsMapperProvider, Provider<MarchByCityMapper> marchByCityMapperProvider,
      Provider<MarchCauseMapper> marchCauseMapperProvider,
      Provider<DonateStepsMapper> donateStepsMapperProvider, Provider<PrideDonationsMapper> prideDonationsMapperProvider,
      Provider<PrideDistanceListMapper> prideDistanceListMapperProvider, Provider<ArenaMenuMapper> arenaMenuMapperProvider,
      Provider<ExploreThriveCityMapper> exploreThriveCityMapperProvider,
      Provider<DesignatedDriverMapper> subscriptionsMapperProvider, Provider<GuestServiceMapper> guestServiceMapperProvider,
      Provider<VisitorGuideMapper> visitorGuideMapperProvider, Provider<StreamingTokenMapper> streamingTokenMapperProvider,
      Provider<VimeoVideoModuleMapper> vimeoVideoModuleMapperProvider,
      Provider<MelmeTixEventMapper> melmeTixEventMapperProvider, Provider<FavoritePlayersMapper> favoritePlayersMapperProvider,
      Provider<FavoritePlayerMapper> favoritePlayerMapperProvider, Provider<AccountManagerMapper> imageSearchMapperProvider,
      Provider<TransitInformationMapper> categoryMapperProvider,
      Provider<DiscountMapper> lineupMapperProvider, Provider<DiscountHistoryMapper> discountHistoryMapperProvider,
      Provider<SubscriptionsMapper> discountMapperProvider) {
    // A positional call: each argument must sit where the constructor above declares a parameter
    // of the same type.
    return new RemoteBundleFactory(userServiceProvider, uberServiceProvider, userMapperProvider, countryMapperProvider, transportationMapperProvider, interestsBodyMapperProvider, categoriesMapperProvider, resourceReaderProvider, placeholderMapperProvider, calendarEventsCarouselMapperProvider, restaurantMapperProvider, geoCodeMapperProvider, mediaMemberContentMapperProvider, shopDistrictMapperProvider, calendarEventMapperProvider, parkingGarageMapperProvider, ticketHolderMapperProvider, supportContactMapperProvider, eventDetailsMapperProvider, homeMapperProvider, restaurantDetailsMapperProvider, retailStoreDetailsMapperProvider, appSettingsMapperProvider, searchResultMapperProvider, eventCategoriesMapperProvider, parkingGarageOrderMapperProvider, storedCardMapperProvider, appInfoMapperProvider, menuMapperProvider, foodOrderQuoteMapperProvider, foodBevMapperProvider, homeTrayMapperProvider, emptyMapperProvider, ticketDataMapperProvider, appConfigMapperProvider, uberProductsMapperProvider, marchByCityMapperProvider, marchCauseMapperProvider, donateStepsMapperProvider, prideDonationsMapperProvider, prideDistanceListMapperProvider, arenaMenuMapperProvider, exploreThriveCityMapperProvider, subscriptionsMapperProvider, guestServiceMapperProvider, visitorGuideMapperProvider, streamingTokenMapperProvider, vimeoVideoModuleMapperProvider, melmeTixEventMapperProvider, favoritePlayersMapperProvider, favoritePlayerMapperProvider, imageSearchMapperProvider, categoryMapperProvider, lineupMapperProvider, discountHistoryMapperProvider, discountMapperProvider);
  }

  /**
   * Accepts fully built dependencies, so a caller that already holds them can skip the provider
   * layer. Parameter names mirror the field names, so the same name-versus-type differences appear
   * here; for example, placeholderMapper is a PaymentResource and discountMapper is a
   * SubscriptionsMapper.
   */
  public static RemoteRepository newInstance(UserService userService,
      UberService uberService, UserProfileMapper userMapper, CountryMapper countryMapper,
      TransportationMapper transportationMapper, InterestsBodyMapper interestsBodyMapper,
      InterestsMapper categoriesMapper, ResourceReader resourceReader,
      PaymentResource placeholderMapper, CalendarEventsCarouselMapper calendarEventsCarouselMapper,
      RestaurantMapper restaurantMapper, GeoCodeMapper geoCodeMapper,
      MediaMemberContentMapper mediaMemberContentMapper, ShopDistrictMapper shopDistrictMapper,
      CalendarEventMapper calendarEventMapper, ParkingGarageMapper parkingGarageMapper,
      TicketHolderMapper ticketHolderMapper, SupportContactMapper supportContactMapper,
      EventDetailsMapper eventDetailsMapper, HomeMapper homeMapper,
      RestaurantDetailsMapper restaurantDetailsMapper,
      RetailStoreDetailsMapper retailStoreDetailsMapper, AppSettingsMapper appSettingsMapper,
      SearchResultMapper searchResultMapper, ParkingGarageQuoteMapper eventCategoriesMapper,
      ParkingGarageOrderMapper parkingGarageOrderMapper, StoredCardMapper storedCardMapper,
      AdTracker appInfoMapper, MenuMapper menuMapper,
      FoodOrderQuoteMapper foodOrderQuoteMapper, FoodBevMapper foodBevMapper,
      HomeTrayMapper homeTrayMapper, EmptyMapper emptyMapper,
      TicketDataMapper ticketDataMapper, AppConfigMapper appConfigMapper,
      UberProductsMapper uberProductsMapper, MarchByCityMapper marchByCityMapper,
      MarchCauseMapper marchCauseMapper, DonateStepsMapper donateStepsMapper,
      PrideDonationsMapper prideDonationsMapper, PrideDistanceListMapper prideDistanceListMapper,
      ArenaMenuMapper arenaMenuMapper, ExploreThriveCityMapper exploreThriveCityMapper,
      DesignatedDriverMapper subscriptionsMapper, GuestServiceMapper guestServiceMapper,
      VisitorGuideMapper visitorGuideMapper, StreamingTokenMapper streamingTokenMapper,
      VimeoVideoModuleMapper vimeoVideoModuleMapper, MelmeTixEventMapper melmeTixEventMapper,
      FavoritePlayersMapper favoritePlayersMapper, FavoritePlayerMapper favoritePlayerMapper,
      AccountManagerMapper imageSearchMapper, TransitInformationMapper categoryMapper,
      DiscountMapper lineupMapper, DiscountHistoryMapper discountHistoryMapper,
      SubscriptionsMapper discountMapper) {
    // The only call to the RemoteRepository constructor in this class. Slot n here receives slot n
    // of get(); for example, position 44 carries the DesignatedDriverMapper in both lists. A swap
    // between distinct types fails to compile unless one type is assignable to the other.
    return new RemoteRepository(userService, uberService, userMapper, countryMapper, transportationMapper, interestsBodyMapper, categoriesMapper, resourceReader, placeholderMapper, calendarEventsCarouselMapper, restaurantMapper, geoCodeMapper, mediaMemberContentMapper, shopDistrictMapper, calendarEventMapper, parkingGarageMapper, ticketHolderMapper, supportContactMapper, eventDetailsMapper, homeMapper, restaurantDetailsMapper, retailStoreDetailsMapper, appSettingsMapper, searchResultMapper, eventCategoriesMapper, parkingGarageOrderMapper, storedCardMapper, appInfoMapper, menuMapper, foodOrderQuoteMapper, foodBevMapper, homeTrayMapper, emptyMapper, ticketDataMapper, appConfigMapper, uberProductsMapper, marchByCityMapper, marchCauseMapper, donateStepsMapper, prideDonationsMapper, prideDistanceListMapper, arenaMenuMapper, exploreThriveCityMapper, subscriptionsMapper, guestServiceMapper, visitorGuideMapper, streamingTokenMapper, vimeoVideoModuleMapper, melmeTixEventMapper, favoritePlayersMapper, favoritePlayerMapper, imageSearchMapper, categoryMapper, lineupMapper, discountHistoryMapper, discountMapper);
  }

  @Override
  public RemoteRepository get() {
    // Arguments are evaluated left to right, so userServiceProvider is asked first and
    // discountMapperProvider last. Each provider is called exactly once per get(). An exception
    // from, say, the provider in slot 30 leaves slots 1 to 29 already resolved and returns no
    // repository.
    return newInstance(userServiceProvider.get(), uberServiceProvider.get(), userMapperProvider.get(), countryMapperProvider.get(), transportationMapperProvider.get(), interestsBodyMapperProvider.get(), categoriesMapperProvider.get(), resourceReaderProvider.get(), placeholderMapperProvider.get(), calendarEventsCarouselMapperProvider.get(), restaurantMapperProvider.get(), geoCodeMapperProvider.get(), mediaMemberContentMapperProvider.get(), shopDistrictMapperProvider.get(), calendarEventMapperProvider.get(), parkingGarageMapperProvider.get(), ticketHolderMapperProvider.get(), supportContactMapperProvider.get(), eventDetailsMapperProvider.get(), homeMapperProvider.get(), restaurantDetailsMapperProvider.get(), retailStoreDetailsMapperProvider.get(), appSettingsMapperProvider.get(), searchResultMapperProvider.get(), eventCategoriesMapperProvider.get(), parkingGarageOrderMapperProvider.get(), storedCardMapperProvider.get(), appInfoMapperProvider.get(), menuMapperProvider.get(), foodOrderQuoteMapperProvider.get(), foodBevMapperProvider.get(), homeTrayMapperProvider.get(), emptyMapperProvider.get(), ticketDataMapperProvider.get(), appConfigMapperProvider.get(), uberProductsMapperProvider.get(), marchByCityMapperProvider.get(), marchCauseMapperProvider.get(), donateStepsMapperProvider.get(), prideDonationsMapperProvider.get(), prideDistanceListMapperProvider.get(), arenaMenuMapperProvider.get(), exploreThriveCityMapperProvider.get(), subscriptionsMapperProvider.get(), guestServiceMapperProvider.get(), visitorGuideMapperProvider.get(), streamingTokenMapperProvider.get(), vimeoVideoModuleMapperProvider.get(), melmeTixEventMapperProvider.get(), favoritePlayersMapperProvider.get(), favoritePlayerMapperProvider.get(), imageSearchMapperProvider.get(), categoryMapperProvider.get(), lineupMapperProvider.get(), discountHistoryMapperProvider.get(), discountMapperProvider.get());
  }
}
