/*
 * Builds AppDataRepository instances for the dependency graph. It holds one Provider for each
 * constructor dependency, 58 in all: an AppCache, a UserRepository and 56 mapper objects. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * pulls one object from every provider in a fixed order and passes them to newInstance, which
 * calls the AppDataRepository constructor with them in that same order. newInstance can also be
 * called directly with objects that are already built, bypassing the providers. The field order
 * and the parameter lists of the constructor, create and newInstance, along with the argument list
 * in get, must all stay aligned with the AppDataRepository constructor.
 */
package app.data3;

import app.data.AppCache;
import app.factory.UserRepository;
import app.mapper2.AwardsMapper;
import app.mapper2.CalendarEventsListMapper;
import app.mapper2.CategoryListMapper;
import app.mapper2.CategoryMapper;
import app.mapper2.ConfigMapper;
import app.mapper2.ContentMapper;
import app.mapper2.ContentModuleMapper;
import app.mapper2.CountryMapper;
import app.mapper2.DefaultMapper;
import app.mapper2.DetailMapper;
import app.mapper2.FoodOrderQuoteEntityMapper;
import app.mapper2.EventFeedMapper;
import app.mapper2.EventMapper;
import app.mapper2.ExperienceMapper;
import app.mapper2.FoodOrderMapper;
import app.mapper2.GameMapper;
import app.mapper2.HomeFeedMapper;
import app.mapper2.ImageMapper;
import app.mapper2.InterestsMapper;
import app.mapper2.ItemListMapper;
import app.mapper2.ExploreThriveCityEntityMapper;
import app.mapper2.LinkMapper;
import app.mapper2.MediaMapper;
import app.mapper2.ModuleListMapper;
import app.mapper2.NestedListMapper;
import app.mapper2.NoOpMapper;
import app.mapper2.PlayerListMapper;
import app.mapper2.PlayerProfileMapper;
import app.mapper2.ProductListMapper;
import app.mapper2.UberProductMapper;
import app.mapper2.ProfileMapper;
import app.mapper2.VisitorGuideEntityMapper;
import app.mapper2.PromoMapper;
import app.mapper2.RestaurantMapper;
import app.mapper2.RosterMapper;
import app.mapper2.ParkingGaragesMapper;
import app.mapper2.ScoreMapper;
import app.mapper2.SearchResultsMapper;
import app.mapper2.SeasonMapper;
import app.mapper2.SeasonTicketMapper;
import app.mapper2.SeatSectionMapper;
import app.mapper2.SectionMapper;
import app.mapper2.SectionMapper2;
import app.mapper2.ShopDistrictEntityMapper;
import app.mapper2.StatsMapper;
import app.mapper2.TagMapper;
import app.mapper2.TaggedItemMapper;
import app.mapper2.TeamInfoMapper;
import app.mapper2.TeamMapper;
import app.mapper2.TeamStandingMapper;
import app.mapper2.TicketOptionMapper;
import app.mapper2.TierListMapper;
import app.mapper2.TransportMapper;
import app.mapper2.VenueMapper;
import app.mapper2.StoredCardsMapper;
import app.mapper2.VenueOrdersMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * As a Dagger Factory, which is itself a Provider, this class hands out repositories through get.
 * Its only state is the 58 final provider references, which are set once in the constructor.
 */
public final class DetailsScreenFactory implements Factory<AppDataRepository> {
  /**
   * First argument of the repository constructor. Like every provider here, it is not called until
   * get runs.
   */
  private final Provider<SeasonTicketMapper> seasonTicketMapperProvider;

  /**
   * Second argument. AppCache and UserRepository, in positions 2 and 3, are the only dependencies
   * whose types are not mappers.
   */
  private final Provider<AppCache> appCacheProvider;

  /**
   * Third argument. Every position after this one, from 4 to 58, holds a mapper.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Position 4, the first of the mapper providers that fill the rest of the argument list.
   */
  private final Provider<CountryMapper> countryMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  /**
   * Position 6 in the argument list built by get.
   */
  private final Provider<TransportMapper> transportMapperProvider;

  private final Provider<InterestsMapper> interestsMapperProvider;

  /**
   * Position 8 in the argument list built by get.
   */
  private final Provider<ConfigMapper> configMapperProvider;

  private final Provider<DefaultMapper> defaultMapperProvider;

  /**
   * Position 10 in the argument list built by get.
   */
  private final Provider<EventFeedMapper> eventFeedMapperProvider;

  private final Provider<CalendarEventsListMapper> calendarEventsListMapperProvider;

  /**
   * Position 12 in the argument list built by get.
   */
  private final Provider<TicketOptionMapper> ticketOptionMapperProvider;

  private final Provider<DetailMapper> detailMapperProvider;

  /**
   * Position 14 in the argument list built by get.
   */
  private final Provider<TeamStandingMapper> teamStandingMapperProvider;

  private final Provider<TagMapper> tagMapperProvider;

  /**
   * Position 16; TagMapper sits just before it at 15.
   */
  private final Provider<TaggedItemMapper> taggedItemMapperProvider;

  private final Provider<ShopDistrictEntityMapper> shopDistrictEntityMapperProvider;

  /**
   * Position 18 in the argument list built by get.
   */
  private final Provider<ParkingGaragesMapper> parkingGaragesMapperProvider;

  private final Provider<ModuleListMapper> moduleListMapperProvider;

  /**
   * Position 20 in the argument list built by get.
   */
  private final Provider<PlayerProfileMapper> playerProfileMapperProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  /**
   * Position 22 in the argument list built by get.
   */
  private final Provider<RestaurantMapper> restaurantMapperProvider;

  private final Provider<ContentModuleMapper> contentModuleMapperProvider;

  /**
   * Position 24 in the argument list built by get.
   */
  private final Provider<ScoreMapper> scoreMapperProvider;

  private final Provider<SearchResultsMapper> searchResultsMapperProvider;

  /**
   * Position 26 in the argument list built by get.
   */
  private final Provider<PromoMapper> promoMapperProvider;

  private final Provider<EventMapper> eventMapperProvider;

  /**
   * Position 28 in the argument list built by get.
   */
  private final Provider<StoredCardsMapper> storedCardsMapperProvider;

  /**
   * Position 29. SectionMapper2 is a separate type at position 35, so the two must not be swapped
   * when editing the lists.
   */
  private final Provider<SectionMapper> sectionMapperProvider;

  /**
   * Position 30 in the argument list built by get.
   */
  private final Provider<SeatSectionMapper> seatSectionMapperProvider;

  /**
   * Position 31; FoodOrderMapper follows at 32.
   */
  private final Provider<FoodOrderQuoteEntityMapper> foodOrderQuoteEntityMapperProvider;

  private final Provider<FoodOrderMapper> foodOrderMapperProvider;

  /**
   * Position 33 in the argument list built by get.
   */
  private final Provider<VenueOrdersMapper> venueOrdersMapperProvider;

  /**
   * Position 34 in the argument list built by get.
   */
  private final Provider<NoOpMapper> noOpMapperProvider;

  /**
   * Position 35, six places after SectionMapper.
   */
  private final Provider<SectionMapper2> sectionMapper2Provider;

  private final Provider<GameMapper> gameMapperProvider;

  /**
   * Position 37 in the argument list built by get.
   */
  private final Provider<UberProductMapper> uberProductMapperProvider;

  private final Provider<SeasonMapper> seasonMapperProvider;

  /**
   * Position 39 in the argument list built by get.
   */
  private final Provider<StatsMapper> statsMapperProvider;

  private final Provider<ContentMapper> contentMapperProvider;

  /**
   * Position 41 in the argument list built by get.
   */
  private final Provider<CategoryListMapper> categoryListMapperProvider;

  private final Provider<TierListMapper> tierListMapperProvider;

  /**
   * Position 43 in the argument list built by get.
   */
  private final Provider<AwardsMapper> awardsMapperProvider;

  private final Provider<HomeFeedMapper> homeFeedMapperProvider;

  /**
   * Position 45 in the argument list built by get.
   */
  private final Provider<ExploreThriveCityEntityMapper> exploreThriveCityEntityMapperProvider;

  private final Provider<ItemListMapper> itemListMapperProvider;

  /**
   * Position 47 in the argument list built by get.
   */
  private final Provider<RosterMapper> rosterMapperProvider;

  private final Provider<VisitorGuideEntityMapper> visitorGuideEntityMapperProvider;

  /**
   * Position 49 in the argument list built by get.
   */
  private final Provider<LinkMapper> linkMapperProvider;

  private final Provider<VenueMapper> venueMapperProvider;

  /**
   * Position 51 in the argument list built by get.
   */
  private final Provider<TeamInfoMapper> teamInfoMapperProvider;

  private final Provider<ProductListMapper> productListMapperProvider;

  /**
   * Position 53 in the argument list built by get.
   */
  private final Provider<ExperienceMapper> experienceMapperProvider;

  private final Provider<PlayerListMapper> playerListMapperProvider;

  /**
   * Position 55 in the argument list built by get.
   */
  private final Provider<NestedListMapper> nestedListMapperProvider;

  private final Provider<MediaMapper> mediaMapperProvider;

  /**
   * Position 57 in the argument list built by get.
   */
  private final Provider<ProfileMapper> profileMapperProvider;

  /**
   * Position 58, the last argument. A new dependency added to the repository needs matching edits
   * in six places: a field, the constructor parameters and assignments, get, create and
   * newInstance.
   */
  private final Provider<TeamMapper> teamMapperProvider;

  /**
   * Takes the providers in the same order as the fields and the repository constructor.
   */
  public DetailsScreenFactory(Provider<SeasonTicketMapper> seasonTicketMapperProvider,
      Provider<AppCache> appCacheProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<CountryMapper> countryMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<TransportMapper> transportMapperProvider,
      Provider<InterestsMapper> interestsMapperProvider,
      Provider<ConfigMapper> configMapperProvider, Provider<DefaultMapper> defaultMapperProvider,
      Provider<EventFeedMapper> eventFeedMapperProvider,
      Provider<CalendarEventsListMapper> calendarEventsListMapperProvider,
      Provider<TicketOptionMapper> ticketOptionMapperProvider,
      Provider<DetailMapper> detailMapperProvider,
      Provider<TeamStandingMapper> teamStandingMapperProvider, Provider<TagMapper> tagMapperProvider,
      Provider<TaggedItemMapper> taggedItemMapperProvider,
      Provider<ShopDistrictEntityMapper> shopDistrictEntityMapperProvider,
      Provider<ParkingGaragesMapper> parkingGaragesMapperProvider,
      Provider<ModuleListMapper> moduleListMapperProvider,
      Provider<PlayerProfileMapper> playerProfileMapperProvider,
      Provider<ImageMapper> imageMapperProvider,
      Provider<RestaurantMapper> restaurantMapperProvider,
      Provider<ContentModuleMapper> contentModuleMapperProvider,
      Provider<ScoreMapper> scoreMapperProvider,
      Provider<SearchResultsMapper> searchResultsMapperProvider,
      Provider<PromoMapper> promoMapperProvider, Provider<EventMapper> eventMapperProvider,
      Provider<StoredCardsMapper> storedCardsMapperProvider, Provider<SectionMapper> sectionMapperProvider,
      Provider<SeatSectionMapper> seatSectionMapperProvider,
      Provider<FoodOrderQuoteEntityMapper> foodOrderQuoteEntityMapperProvider,
      Provider<FoodOrderMapper> foodOrderMapperProvider,
      Provider<VenueOrdersMapper> venueOrdersMapperProvider,
      Provider<NoOpMapper> noOpMapperProvider, Provider<SectionMapper2> sectionMapper2Provider,
      Provider<GameMapper> gameMapperProvider,
      Provider<UberProductMapper> uberProductMapperProvider,
      Provider<SeasonMapper> seasonMapperProvider, Provider<StatsMapper> statsMapperProvider,
      Provider<ContentMapper> contentMapperProvider,
      Provider<CategoryListMapper> categoryListMapperProvider,
      Provider<TierListMapper> tierListMapperProvider, Provider<AwardsMapper> awardsMapperProvider,
      Provider<HomeFeedMapper> homeFeedMapperProvider,
      Provider<ExploreThriveCityEntityMapper> exploreThriveCityEntityMapperProvider,
      Provider<ItemListMapper> itemListMapperProvider, Provider<RosterMapper> rosterMapperProvider,
      Provider<VisitorGuideEntityMapper> visitorGuideEntityMapperProvider, Provider<LinkMapper> linkMapperProvider,
      Provider<VenueMapper> venueMapperProvider, Provider<TeamInfoMapper> teamInfoMapperProvider,
      Provider<ProductListMapper> productListMapperProvider,
      Provider<ExperienceMapper> experienceMapperProvider,
      Provider<PlayerListMapper> playerListMapperProvider,
      Provider<NestedListMapper> nestedListMapperProvider, Provider<MediaMapper> mediaMapperProvider,
      Provider<ProfileMapper> profileMapperProvider, Provider<TeamMapper> teamMapperProvider) {
    // The assignments only keep references and no provider is invoked here. A broken or missing
    // binding therefore surfaces only when get runs, not when the factory is built.
    this.seasonTicketMapperProvider = seasonTicketMapperProvider;
    this.appCacheProvider = appCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.countryMapperProvider = countryMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.transportMapperProvider = transportMapperProvider;
    this.interestsMapperProvider = interestsMapperProvider;
    this.configMapperProvider = configMapperProvider;
    this.defaultMapperProvider = defaultMapperProvider;
    this.eventFeedMapperProvider = eventFeedMapperProvider;
    this.calendarEventsListMapperProvider = calendarEventsListMapperProvider;
    this.ticketOptionMapperProvider = ticketOptionMapperProvider;
    this.detailMapperProvider = detailMapperProvider;
    this.teamStandingMapperProvider = teamStandingMapperProvider;
    this.tagMapperProvider = tagMapperProvider;
    this.taggedItemMapperProvider = taggedItemMapperProvider;
    this.shopDistrictEntityMapperProvider = shopDistrictEntityMapperProvider;
    this.parkingGaragesMapperProvider = parkingGaragesMapperProvider;
    this.moduleListMapperProvider = moduleListMapperProvider;
    this.playerProfileMapperProvider = playerProfileMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.restaurantMapperProvider = restaurantMapperProvider;
    this.contentModuleMapperProvider = contentModuleMapperProvider;
    this.scoreMapperProvider = scoreMapperProvider;
    this.searchResultsMapperProvider = searchResultsMapperProvider;
    this.promoMapperProvider = promoMapperProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.storedCardsMapperProvider = storedCardsMapperProvider;
    this.sectionMapperProvider = sectionMapperProvider;
    // Each assignment pairs a field with the parameter of the same name. Both are Provider types,
    // so a mixed-up pair of different element types fails to compile.
    this.seatSectionMapperProvider = seatSectionMapperProvider;
    this.foodOrderQuoteEntityMapperProvider = foodOrderQuoteEntityMapperProvider;
    this.foodOrderMapperProvider = foodOrderMapperProvider;
    this.venueOrdersMapperProvider = venueOrdersMapperProvider;
    this.noOpMapperProvider = noOpMapperProvider;
    this.sectionMapper2Provider = sectionMapper2Provider;
    this.gameMapperProvider = gameMapperProvider;
    this.uberProductMapperProvider = uberProductMapperProvider;
    this.seasonMapperProvider = seasonMapperProvider;
    this.statsMapperProvider = statsMapperProvider;
    this.contentMapperProvider = contentMapperProvider;
    this.categoryListMapperProvider = categoryListMapperProvider;
    this.tierListMapperProvider = tierListMapperProvider;
    this.awardsMapperProvider = awardsMapperProvider;
    this.homeFeedMapperProvider = homeFeedMapperProvider;
    this.exploreThriveCityEntityMapperProvider = exploreThriveCityEntityMapperProvider;
    this.itemListMapperProvider = itemListMapperProvider;
    this.rosterMapperProvider = rosterMapperProvider;
    this.visitorGuideEntityMapperProvider = visitorGuideEntityMapperProvider;
    this.linkMapperProvider = linkMapperProvider;
    this.venueMapperProvider = venueMapperProvider;
    this.teamInfoMapperProvider = teamInfoMapperProvider;
    this.productListMapperProvider = productListMapperProvider;
    this.experienceMapperProvider = experienceMapperProvider;
    this.playerListMapperProvider = playerListMapperProvider;
    this.nestedListMapperProvider = nestedListMapperProvider;
    this.mediaMapperProvider = mediaMapperProvider;
    this.profileMapperProvider = profileMapperProvider;
    // After this last assignment every field is set, and none of them changes afterwards.
    this.teamMapperProvider = teamMapperProvider;
  }

  /**
   * Each call constructs a new AppDataRepository through newInstance. Whether the mappers inside
   * it are shared with earlier repositories depends on how each provider is bound, not on this
   * class.
   */
  @Override
  public AppDataRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are not called and no repository is built.
    return newInstance(seasonTicketMapperProvider.get(), appCacheProvider.get(), userRepositoryProvider.get(), countryMapperProvider.get(), categoryMapperProvider.get(), transportMapperProvider.get(), interestsMapperProvider.get(), configMapperProvider.get(), defaultMapperProvider.get(), eventFeedMapperProvider.get(), calendarEventsListMapperProvider.get(), ticketOptionMapperProvider.get(), detailMapperProvider.get(), teamStandingMapperProvider.get(), tagMapperProvider.get(), taggedItemMapperProvider.get(), shopDistrictEntityMapperProvider.get(), parkingGaragesMapperProvider.get(), moduleListMapperProvider.get(), playerProfileMapperProvider.get(), imageMapperProvider.get(), restaurantMapperProvider.get(), contentModuleMapperProvider.get(), scoreMapperProvider.get(), searchResultsMapperProvider.get(), promoMapperProvider.get(), eventMapperProvider.get(), storedCardsMapperProvider.get(), sectionMapperProvider.get(), seatSectionMapperProvider.get(), foodOrderQuoteEntityMapperProvider.get(), foodOrderMapperProvider.get(), venueOrdersMapperProvider.get(), noOpMapperProvider.get(), sectionMapper2Provider.get(), gameMapperProvider.get(), uberProductMapperProvider.get(), seasonMapperProvider.get(), statsMapperProvider.get(), contentMapperProvider.get(), categoryListMapperProvider.get(), tierListMapperProvider.get(), awardsMapperProvider.get(), homeFeedMapperProvider.get(), exploreThriveCityEntityMapperProvider.get(), itemListMapperProvider.get(), rosterMapperProvider.get(), visitorGuideEntityMapperProvider.get(), linkMapperProvider.get(), venueMapperProvider.get(), teamInfoMapperProvider.get(), productListMapperProvider.get(), experienceMapperProvider.get(), playerListMapperProvider.get(), nestedListMapperProvider.get(), mediaMapperProvider.get(), profileMapperProvider.get(), teamMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same 58 providers in the same
   * order.
   */
  public static DetailsScreenFactory create(
      Provider<SeasonTicketMapper> seasonTicketMapperProvider,
      Provider<AppCache> appCacheProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<CountryMapper> countryMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<TransportMapper> transportMapperProvider,
      Provider<InterestsMapper> interestsMapperProvider,
      Provider<ConfigMapper> configMapperProvider, Provider<DefaultMapper> defaultMapperProvider,
      Provider<EventFeedMapper> eventFeedMapperProvider,
      Provider<CalendarEventsListMapper> calendarEventsListMapperProvider,
      Provider<TicketOptionMapper> ticketOptionMapperProvider,
      Provider<DetailMapper> detailMapperProvider,
      Provider<TeamStandingMapper> teamStandingMapperProvider, Provider<TagMapper> tagMapperProvider,
      Provider<TaggedItemMapper> taggedItemMapperProvider,
      Provider<ShopDistrictEntityMapper> shopDistrictEntityMapperProvider,
      Provider<ParkingGaragesMapper> parkingGaragesMapperProvider,
      Provider<ModuleListMapper> moduleListMapperProvider,
      Provider<PlayerProfileMapper> playerProfileMapperProvider,
      Provider<ImageMapper> imageMapperProvider,
      Provider<RestaurantMapper> restaurantMapperProvider,
      Provider<ContentModuleMapper> contentModuleMapperProvider,
      Provider<ScoreMapper> scoreMapperProvider,
      Provider<SearchResultsMapper> searchResultsMapperProvider,
      Provider<PromoMapper> promoMapperProvider, Provider<EventMapper> eventMapperProvider,
      Provider<StoredCardsMapper> storedCardsMapperProvider, Provider<SectionMapper> sectionMapperProvider,
      Provider<SeatSectionMapper> seatSectionMapperProvider,
      Provider<FoodOrderQuoteEntityMapper> foodOrderQuoteEntityMapperProvider,
      Provider<FoodOrderMapper> foodOrderMapperProvider,
      Provider<VenueOrdersMapper> venueOrdersMapperProvider,
      Provider<NoOpMapper> noOpMapperProvider, Provider<SectionMapper2> sectionMapper2Provider,
      Provider<GameMapper> gameMapperProvider,
      Provider<UberProductMapper> uberProductMapperProvider,
      Provider<SeasonMapper> seasonMapperProvider, Provider<StatsMapper> statsMapperProvider,
      Provider<ContentMapper> contentMapperProvider,
      Provider<CategoryListMapper> categoryListMapperProvider,
      Provider<TierListMapper> tierListMapperProvider, Provider<AwardsMapper> awardsMapperProvider,
      Provider<HomeFeedMapper> homeFeedMapperProvider,
      Provider<ExploreThriveCityEntityMapper> exploreThriveCityEntityMapperProvider,
      Provider<ItemListMapper> itemListMapperProvider, Provider<RosterMapper> rosterMapperProvider,
      Provider<VisitorGuideEntityMapper> visitorGuideEntityMapperProvider, Provider<LinkMapper> linkMapperProvider,
      Provider<VenueMapper> venueMapperProvider, Provider<TeamInfoMapper> teamInfoMapperProvider,
      Provider<ProductListMapper> productListMapperProvider,
      Provider<ExperienceMapper> experienceMapperProvider,
      Provider<PlayerListMapper> playerListMapperProvider,
      Provider<NestedListMapper> nestedListMapperProvider, Provider<MediaMapper> mediaMapperProvider,
      Provider<ProfileMapper> profileMapperProvider, Provider<TeamMapper> teamMapperProvider) {
    // Returns a new factory on each call; it keeps no registry of instances.
    return new DetailsScreenFactory(seasonTicketMapperProvider, appCacheProvider, userRepositoryProvider, countryMapperProvider, categoryMapperProvider, transportMapperProvider, interestsMapperProvider, configMapperProvider, defaultMapperProvider, eventFeedMapperProvider, calendarEventsListMapperProvider, ticketOptionMapperProvider, detailMapperProvider, teamStandingMapperProvider, tagMapperProvider, taggedItemMapperProvider, shopDistrictEntityMapperProvider, parkingGaragesMapperProvider, moduleListMapperProvider, playerProfileMapperProvider, imageMapperProvider, restaurantMapperProvider, contentModuleMapperProvider, scoreMapperProvider, searchResultsMapperProvider, promoMapperProvider, eventMapperProvider, storedCardsMapperProvider, sectionMapperProvider, seatSectionMapperProvider, foodOrderQuoteEntityMapperProvider, foodOrderMapperProvider, venueOrdersMapperProvider, noOpMapperProvider, sectionMapper2Provider, gameMapperProvider, uberProductMapperProvider, seasonMapperProvider, statsMapperProvider, contentMapperProvider, categoryListMapperProvider, tierListMapperProvider, awardsMapperProvider, homeFeedMapperProvider, exploreThriveCityEntityMapperProvider, itemListMapperProvider, rosterMapperProvider, visitorGuideEntityMapperProvider, linkMapperProvider, venueMapperProvider, teamInfoMapperProvider, productListMapperProvider, experienceMapperProvider, playerListMapperProvider, nestedListMapperProvider, mediaMapperProvider, profileMapperProvider, teamMapperProvider);
  }

  /**
   * Accepts objects that are already resolved instead of providers, so a repository can be built
   * without a dependency graph. It adds nothing beyond the constructor call.
   */
  public static AppDataRepository newInstance(SeasonTicketMapper seasonTicketMapper,
      AppCache appCache, UserRepository userRepository, CountryMapper countryMapper,
      CategoryMapper categoryMapper, TransportMapper transportMapper,
      InterestsMapper interestsMapper, ConfigMapper configMapper, DefaultMapper defaultMapper,
      EventFeedMapper eventFeedMapper, CalendarEventsListMapper calendarEventsListMapper,
      TicketOptionMapper ticketOptionMapper, DetailMapper detailMapper,
      TeamStandingMapper teamStandingMapper, TagMapper tagMapper,
      TaggedItemMapper taggedItemMapper, ShopDistrictEntityMapper shopDistrictEntityMapper, ParkingGaragesMapper parkingGaragesMapper,
      ModuleListMapper moduleListMapper, PlayerProfileMapper playerProfileMapper,
      ImageMapper imageMapper, RestaurantMapper restaurantMapper,
      ContentModuleMapper contentModuleMapper, ScoreMapper scoreMapper,
      SearchResultsMapper searchResultsMapper, PromoMapper promoMapper, EventMapper eventMapper,
      StoredCardsMapper storedCardsMapper, SectionMapper sectionMapper, SeatSectionMapper seatSectionMapper,
      FoodOrderQuoteEntityMapper foodOrderQuoteEntityMapper, FoodOrderMapper foodOrderMapper,
      VenueOrdersMapper venueOrdersMapper, NoOpMapper noOpMapper, SectionMapper2 sectionMapper2,
      GameMapper gameMapper, UberProductMapper uberProductMapper, SeasonMapper seasonMapper,
      StatsMapper statsMapper, ContentMapper contentMapper, CategoryListMapper categoryListMapper,
      TierListMapper tierListMapper, AwardsMapper awardsMapper, HomeFeedMapper homeFeedMapper,
      ExploreThriveCityEntityMapper exploreThriveCityEntityMapper, ItemListMapper itemListMapper, RosterMapper rosterMapper,
      VisitorGuideEntityMapper visitorGuideEntityMapper, LinkMapper linkMapper, VenueMapper venueMapper,
      TeamInfoMapper teamInfoMapper, ProductListMapper productListMapper,
      ExperienceMapper experienceMapper, PlayerListMapper playerListMapper,
      NestedListMapper nestedListMapper, MediaMapper mediaMapper, ProfileMapper profileMapper,
      TeamMapper teamMapper) {
    // The arguments follow the parameter order exactly: positions 1 to 3 are seasonTicketMapper,
    // appCache and userRepository, and teamMapper is position 58.
    return new AppDataRepository(seasonTicketMapper, appCache, userRepository, countryMapper, categoryMapper, transportMapper, interestsMapper, configMapper, defaultMapper, eventFeedMapper, calendarEventsListMapper, ticketOptionMapper, detailMapper, teamStandingMapper, tagMapper, taggedItemMapper, shopDistrictEntityMapper, parkingGaragesMapper, moduleListMapper, playerProfileMapper, imageMapper, restaurantMapper, contentModuleMapper, scoreMapper, searchResultsMapper, promoMapper, eventMapper, storedCardsMapper, sectionMapper, seatSectionMapper, foodOrderQuoteEntityMapper, foodOrderMapper, venueOrdersMapper, noOpMapper, sectionMapper2, gameMapper, uberProductMapper, seasonMapper, statsMapper, contentMapper, categoryListMapper, tierListMapper, awardsMapper, homeFeedMapper, exploreThriveCityEntityMapper, itemListMapper, rosterMapper, visitorGuideEntityMapper, linkMapper, venueMapper, teamInfoMapper, productListMapper, experienceMapper, playerListMapper, nestedListMapper, mediaMapper, profileMapper, teamMapper);
  }
}
