package app.di5;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import app.cache.mapper.ArticleCacheContentMapper;
import app.cache.mapper.CarouselCacheContentMapper;
import app.cache.mapper.CollectionCacheContentMapper;
import app.cache.mapper.LiveGameCacheContentMapper;
import app.cache.mapper.UserMapper;
import app.cache.memory.GswMemoryCache;
import app.cache.repository.GswCacheRepository;
import app.cache.repository.SessionPreferences;
import app.data.AppCache;
import app.data.ReadOnlyApi;
import app.data.SessionConfig;
import app.data.SportsApi;
import app.data3.AppDataRepository;
import app.data3.NbaRepositoryImpl;
import app.di5.ViewModelFactory;
import app.factory.NbaCacheDataStore;
import app.factory.NbaRemoteDataStore;
import app.factory.NbaRepository;
import app.factory.RemoteUserRepository;
import app.factory.UserCacheDataStore;
import app.location.AuthManager;
import app.mapper.AppConfigMapper;
import app.mapper.AppSettingsMapper;
import app.mapper.ArenaMenuMapper;
import app.mapper.ArticleMapper;
import app.mapper.ArticleSearchResultMapper;
import app.mapper.AssetMapper;
import app.mapper.BoxScoreMapper;
import app.mapper.CalendarEventMapper;
import app.mapper.CalendarEventsCarouselMapper;
import app.mapper.DiscountHistoryMapper;
import app.mapper.DiscountMapper;
import app.mapper.DonateStepsMapper;
import app.mapper.EmptyMapper;
import app.mapper.EventDetailsMapper;
import app.mapper.ExploreThriveCityMapper;
import app.mapper.FavoritePlayerMapper;
import app.mapper.FavoritePlayersMapper;
import app.mapper.FoodBevMapper;
import app.mapper.GamePlaysMapper;
import app.mapper.GeoCodeMapper;
import app.mapper.GuestServiceMapper;
import app.mapper.HomeMapper;
import app.mapper.HomeTrayMapper;
import app.mapper.ImageLinkOutMapper;
import app.mapper.ImageSearchResultMapper;
import app.mapper.InterestsBodyMapper;
import app.mapper.LiveUpdateMapper;
import app.mapper.MarchByCityMapper;
import app.mapper.MarchCauseMapper;
import app.mapper.MediaMemberContentMapper;
import app.mapper.MelmeTixEventMapper;
import app.mapper.MenuMapper;
import app.mapper.ModuleMapperHolder;
import app.mapper.NbaSeasonsMapper;
import app.mapper.ParkingGarageMapper;
import app.mapper.PlayerOverviewMapper;
import app.mapper.PrideDistanceListMapper;
import app.mapper.PrideDonationsMapper;
import app.mapper.PrivacyTosMapper;
import app.mapper.SearchResultMapper;
import app.mapper.ShopDistrictMapper;
import app.mapper.StandingsMapper;
import app.mapper.StoredCardMapper;
import app.mapper.StreamingOptionsMapper;
import app.mapper.StreamingTokenMapper;
import app.mapper.SupportContactMapper;
import app.mapper.TeamAboutMapper;
import app.mapper.TeamRosterMapper;
import app.mapper.TicketDataMapper;
import app.mapper.TicketHolderMapper;
import app.mapper.TransportationMapper;
import app.mapper.UberProductsMapper;
import app.mapper.UserProfileMapper;
import app.mapper.VideoContentMapper;
import app.mapper.VideoSearchResultMapper;
import app.mapper.VimeoVideoModuleMapper;
import app.mapper.VisitorGuideMapper;
import app.mapper2.ArticleListMapper;
import app.mapper2.ArticleSearchMapper;
import app.mapper2.AthleteMapper;
import app.mapper2.AwardsMapper;
import app.mapper2.CalendarEventsListMapper;
import app.mapper2.CategoryListMapper;
import app.mapper2.CategoryMapper;
import app.mapper2.ConfigMapper;
import app.mapper2.ContentMapper;
import app.mapper2.ContentMapper2;
import app.mapper2.ContentModuleMapper;
import app.mapper2.DetailMapper;
import app.mapper2.DetailMapper2;
import app.mapper2.EntityContentMapper;
import app.mapper2.EventDetailMapper;
import app.mapper2.EventFeedMapper;
import app.mapper2.EventMapper;
import app.mapper2.ExperienceMapper;
import app.mapper2.FoodOrderMapper;
import app.mapper2.FormMapper;
import app.mapper2.GameMapper;
import app.mapper2.GameMapper2;
import app.mapper2.GameRecapMapper;
import app.mapper2.GameSummaryMapper;
import app.mapper2.HomeFeedMapper;
import app.mapper2.InterestsMapper;
import app.mapper2.ItemListMapper;
import app.mapper2.ItemListMapper2;
import app.mapper2.LinkMapper;
import app.mapper2.MediaItemMapper;
import app.mapper2.MediaMapper;
import app.mapper2.MixedContentMapper;
import app.mapper2.ModuleListMapper;
import app.mapper2.NestedListMapper;
import app.mapper2.NoOpMapper;
import app.mapper2.PageMapper;
import app.mapper2.PhotoGalleryMapper2;
import app.mapper2.PlayByPlayMapper;
import app.mapper2.PlayerListMapper;
import app.mapper2.PlayerProfileMapper;
import app.mapper2.PlayerProfileMapper2;
import app.mapper2.PrivacyMapper;
import app.mapper2.ProductListMapper;
import app.mapper2.ProductListMapper2;
import app.mapper2.ProfileMapper;
import app.mapper2.ProfileMapper2;
import app.mapper2.PromoMapper;
import app.mapper2.RosterMapper2;
import app.mapper2.ScheduleItemMapper;
import app.mapper2.ScheduleMapper;
import app.mapper2.ScheduleMapper2;
import app.mapper2.ScoreMapper;
import app.mapper2.SearchResultsMapper;
import app.mapper2.SeasonMapper;
import app.mapper2.SeasonsMapper;
import app.mapper2.SeatSectionMapper;
import app.mapper2.SectionMapper;
import app.mapper2.SectionMapper2;
import app.mapper2.SectionMapper3;
import app.mapper2.TagMapper;
import app.mapper2.TaggedItemMapper;
import app.mapper2.TeamInfoMapper;
import app.mapper2.TeamMapper;
import app.mapper2.TeamStandingMapper;
import app.mapper2.TeamStatsMapper;
import app.mapper2.TicketOptionMapper;
import app.mapper2.TierListMapper;
import app.mapper2.TimeMapper;
import app.mapper2.TransportMapper;
import app.mapper2.VenueMapper;
import app.mapper2.VenueMapper2;
import app.mapper2.VenueOrdersMapper;
import app.network2.AuthInterceptor;
import app.network2.ConnectivityInterceptor;
import app.network2.MissingTokenInterceptor;
import app.remote.NbaServiceProvider;
import app.remote.ResourceReader;
import app.remote.UberServiceProvider;
import app.remote.UserServiceProvider;
import app.usecase2.FetchDeviceData;
import app.usecase2.FetchItemList2;
import app.usecase2.FetchNearbyLocations;
import app.usecase2.GetConfiguration;
import app.usecase2.RefreshWithCallbacks;
import app.usecase2.SubscribeBeacon;
import app.usecase2.UpdateSubscription;
import app.venue.DaltaFenApi;
import app.venue.NbaDataApi;
import app.viewmodel.FragmentNavigationViewModel;
import app.viewmodel.SubscriptionViewModel;
import com.daltafen.cache.database.GSWDatabase;
import com.daltafen.cache.mapper.HomeFeedModuleMapper;
import com.daltafen.cache.mapper.HomeTrayEventMapper;
import com.daltafen.cache.mapper.HomeTrayFoodMapper;
import com.daltafen.cache.mapper.HomeTrayParkingMapper;
import com.daltafen.data.mapper.ContentItemMapper;
import com.daltafen.remote.NbaRemoteRepository;
import com.daltafen.remote.RemoteRepository;
import com.daltafen.remote.mapper.ContactInfoMapper;
import com.daltafen.remote.mapper.ModuleMapper;
import com.daltafen.remote.mapper.PromotionImageMapper;
import com.daltafen.remote.mapper.RestaurantDetailsMapper;
import com.daltafen.remote.mapper.RetailStoreDetailsMapper;
import com.daltafen.remote.model.ParkingGarageOrderMapper;
import com.daltafen.remote.service.NBAService;
import com.daltafen.remote.service.UberService;
import com.daltafen.remote.service.UserService;
import com.daltafen.ui.GSWApplication;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.GSWActivity;
import com.daltafen.ui.view.fragment.KillApplicationFragment;
import com.daltafen.ui.view.fragment.SplashScreenFragment;
import com.daltafen.ui.view.fragment.WelcomeFragment;
import com.daltafen.ui.viewmodel.HomeViewModel;
import com.daltafen.ui.viewmodel.SplashScreenViewModel;
import com.daltafen.ui.viewmodel.WelcomeViewModel;
import com.google.firebase.auth.FirebaseAuth;
import connectivity.ApplicationConnectivity;
import connectivity.InternetChecker;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import datasource.ValueSource;
import executor.UiThread;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import mapper.AccountManagerMapper;
import mapper.AdTracker;
import mapper.DesignatedDriverMapper;
import mapper.ParkingGarageQuoteMapper;
import mapper.PaymentResource;
import mapper.SubscriptionsMapper;
import mapper.TransitInformationMapper;
import navigation.HomeNavigator;
import prefs.PrefsCache;
import storage.AndroidFileSystem;
import storage.FileSystem;
import usecase2.SeasonsUseCase;

/**
 * AppComponent as Dagger's code generator writes it (its DaggerAppComponent): the generator can't
 * run over this tree, so the component stands here in that form, for the bindings that the start
 * reaches: the application, GSWActivity and the splash, welcome and kill screens with their view
 * models. AppModule and GswActivityModule name every screen and view model of the app and don't
 * compile yet, so their providers' bodies stand here as the generated code inlines them; each
 * @Singleton binding is held in a DoubleCheck provider, each @ContributesAndroidInjector is a
 * subcomponent whose factory is an entry of the DispatchingAndroidInjector's map. Written by
 * build/component.py from the @Inject constructors; run it again when one on this path changes.
 */
public final class AppComponent2 {
  private final Application application;

  private Provider<PrefsCache> prefsCacheProvider;

  private Provider<GSWDatabase> gSWDatabaseProvider;

  private Provider<FirebaseAuth> firebaseAuthProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<FileSystem> fileSystemProvider;

  private Provider<AuthManager> authManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private AppComponent2(Application applicationParam) {
    this.application = applicationParam;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    this.prefsCacheProvider = DoubleCheck.provider(() -> PrefsCache.getInstance(application));
    this.gSWDatabaseProvider = DoubleCheck.provider(() -> GSWDatabase.getDatabase(application));
    this.firebaseAuthProvider = DoubleCheck.provider(() -> FirebaseAuth.getInstance());
    this.authInterceptorProvider = DoubleCheck.provider(() -> new AuthInterceptor(firebaseAuth()));
    this.fileSystemProvider = DoubleCheck.provider(() -> new AndroidFileSystem(application));
    this.authManagerProvider = DoubleCheck.provider(() -> new AuthManager(firebaseAuth(), analytics(), prefsCache()));
    this.viewModelFactoryProvider = DoubleCheck.provider(
        () -> new ViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
  }

  // UserMapper: no class of this name is declared yet.

  private PrefsCache prefsCache() {
    return prefsCacheProvider.get();
  }

  private GswMemoryCache gswMemoryCache() {
    return new GswMemoryCache();
  }

  private GSWDatabase gSWDatabase() {
    return gSWDatabaseProvider.get();
  }

  private UserMapper userMapper2() {
    return new UserMapper();
  }

  private AppConfigMapper appConfigMapper() {
    return new AppConfigMapper();
  }

  private HomeFeedModuleMapper homeFeedModuleMapper() {
    return new HomeFeedModuleMapper();
  }

  private HomeTrayParkingMapper homeTrayParkingMapper() {
    return new HomeTrayParkingMapper();
  }

  private HomeTrayFoodMapper homeTrayFoodMapper() {
    return new HomeTrayFoodMapper();
  }

  private HomeTrayEventMapper homeTrayEventMapper() {
    return new HomeTrayEventMapper();
  }

  // com.daltafen.cache.mapper.HomeFeedModuleMapper: no class of this name is declared yet.

  private CarouselCacheContentMapper carouselCacheContentMapper() {
    return new CarouselCacheContentMapper(homeFeedModuleMapper2());
  }

  private CollectionCacheContentMapper collectionCacheContentMapper() {
    return new CollectionCacheContentMapper();
  }

  private ArticleCacheContentMapper articleCacheContentMapper() {
    return new ArticleCacheContentMapper();
  }

  private LiveGameCacheContentMapper liveGameCacheContentMapper() {
    return new LiveGameCacheContentMapper();
  }

  private GswCacheRepository gswCacheRepository() {
    return new GswCacheRepository(prefsCache(), gswMemoryCache(), gSWDatabase(), userMapper2(), appConfigMapper(), homeFeedModuleMapper(), homeTrayParkingMapper(), homeTrayFoodMapper(), homeTrayEventMapper(), carouselCacheContentMapper(), collectionCacheContentMapper(), articleCacheContentMapper(), liveGameCacheContentMapper());
  }

  private AppCache appCache() {
    return gswCacheRepository();
  }

  private UserCacheDataStore userCacheDataStore() {
    return new UserCacheDataStore(appCache());
  }

  private InternetChecker internetChecker() {
    return new ApplicationConnectivity(application);
  }

  private ConnectivityInterceptor connectivityInterceptor() {
    return new ConnectivityInterceptor(internetChecker());
  }

  private FirebaseAuth firebaseAuth() {
    return firebaseAuthProvider.get();
  }

  private AuthInterceptor authInterceptor() {
    return authInterceptorProvider.get();
  }

  private UserService userService() {
    return UserServiceProvider.provideService(false, connectivityInterceptor(), authInterceptor());
  }

  private MissingTokenInterceptor missingTokenInterceptor() {
    return new MissingTokenInterceptor();
  }

  private UberService uberService() {
    return UberServiceProvider.provideService(false, connectivityInterceptor(), missingTokenInterceptor());
  }

  private UserProfileMapper userProfileMapper() {
    return new UserProfileMapper();
  }

  private app.mapper.CountryMapper countryMapper() {
    return new app.mapper.CountryMapper();
  }

  private TransportationMapper transportationMapper() {
    return new TransportationMapper();
  }

  private InterestsBodyMapper interestsBodyMapper() {
    return new InterestsBodyMapper();
  }

  private InterestsMapper interestsMapper() {
    return new InterestsMapper();
  }

  private ResourceReader resourceReader() {
    return ResourceReader.create(application);
  }

  private PaymentResource paymentResource() {
    return new PaymentResource();
  }

  // CalendarEventsMapper: no class of this name is declared yet.

  private CalendarEventsCarouselMapper calendarEventsCarouselMapper() {
    return new CalendarEventsCarouselMapper(calendarEventsMapper());
  }

  private app.mapper.RestaurantMapper restaurantMapper() {
    return new app.mapper.RestaurantMapper();
  }

  private GeoCodeMapper geoCodeMapper() {
    return new GeoCodeMapper();
  }

  private VideoContentMapper videoContentMapper() {
    return new VideoContentMapper();
  }

  private ImageLinkOutMapper imageLinkOutMapper() {
    return new ImageLinkOutMapper();
  }

  private PromotionImageMapper promotionImageMapper() {
    return new PromotionImageMapper();
  }

  private com.daltafen.remote.mapper.PhotoGalleryMapper photoGalleryMapper() {
    return new com.daltafen.remote.mapper.PhotoGalleryMapper();
  }

  private ContactInfoMapper contactInfoMapper() {
    return new ContactInfoMapper();
  }

  private com.daltafen.remote.mapper.ImageMapper imageMapper() {
    return new com.daltafen.remote.mapper.ImageMapper();
  }

  private StreamingOptionsMapper streamingOptionsMapper() {
    return new StreamingOptionsMapper();
  }

  private VimeoVideoModuleMapper vimeoVideoModuleMapper() {
    return new VimeoVideoModuleMapper();
  }

  private ModuleMapper moduleMapper() {
    return new ModuleMapper(videoContentMapper(), imageLinkOutMapper(), promotionImageMapper(), photoGalleryMapper(), contactInfoMapper(), imageMapper(), streamingOptionsMapper(), vimeoVideoModuleMapper());
  }

  private MediaMemberContentMapper mediaMemberContentMapper() {
    return new MediaMemberContentMapper(moduleMapper());
  }

  private ShopDistrictMapper shopDistrictMapper() {
    return new ShopDistrictMapper();
  }

  private CalendarEventMapper calendarEventMapper() {
    return new CalendarEventMapper(streamingOptionsMapper());
  }

  private ParkingGarageMapper parkingGarageMapper() {
    return new ParkingGarageMapper();
  }

  private TicketHolderMapper ticketHolderMapper() {
    return new TicketHolderMapper(moduleMapper());
  }

  private SupportContactMapper supportContactMapper() {
    return new SupportContactMapper(moduleMapper());
  }

  private EventDetailsMapper eventDetailsMapper() {
    return new EventDetailsMapper();
  }

  private HomeMapper homeMapper() {
    return new HomeMapper(moduleMapper());
  }

  private RestaurantDetailsMapper restaurantDetailsMapper() {
    return new RestaurantDetailsMapper(moduleMapper());
  }

  private RetailStoreDetailsMapper retailStoreDetailsMapper() {
    return new RetailStoreDetailsMapper(moduleMapper());
  }

  private AppSettingsMapper appSettingsMapper() {
    return new AppSettingsMapper();
  }

  private ImageSearchResultMapper imageSearchResultMapper() {
    return new ImageSearchResultMapper(imageMapper(), photoGalleryMapper());
  }

  private ArticleSearchResultMapper articleSearchResultMapper() {
    return new ArticleSearchResultMapper();
  }

  private VideoSearchResultMapper videoSearchResultMapper() {
    return new VideoSearchResultMapper();
  }

  private SearchResultMapper searchResultMapper() {
    return new SearchResultMapper(imageSearchResultMapper(), articleSearchResultMapper(), videoSearchResultMapper(), calendarEventMapper());
  }

  private ParkingGarageQuoteMapper parkingGarageQuoteMapper() {
    return new ParkingGarageQuoteMapper();
  }

  private ParkingGarageOrderMapper parkingGarageOrderMapper() {
    return new ParkingGarageOrderMapper();
  }

  private StoredCardMapper storedCardMapper() {
    return new StoredCardMapper();
  }

  private AdTracker adTracker() {
    return new AdTracker();
  }

  private MenuMapper menuMapper() {
    return new MenuMapper();
  }

  private mapper.FoodOrderQuoteMapper foodOrderQuoteMapper() {
    return new mapper.FoodOrderQuoteMapper();
  }

  private app.mapper.FoodOrderQuoteMapper foodOrderQuoteMapper2() {
    return new app.mapper.FoodOrderQuoteMapper();
  }

  private FoodBevMapper foodBevMapper() {
    return new FoodBevMapper(storedCardMapper(), foodOrderQuoteMapper2());
  }

  private HomeTrayMapper homeTrayMapper() {
    return new HomeTrayMapper(parkingGarageOrderMapper(), calendarEventsMapper(), foodBevMapper());
  }

  private EmptyMapper emptyMapper() {
    return new EmptyMapper();
  }

  private TicketDataMapper ticketDataMapper() {
    return new TicketDataMapper();
  }

  private UberProductsMapper uberProductsMapper() {
    return new UberProductsMapper();
  }

  private MarchByCityMapper marchByCityMapper() {
    return new MarchByCityMapper();
  }

  private MarchCauseMapper marchCauseMapper() {
    return new MarchCauseMapper();
  }

  private DonateStepsMapper donateStepsMapper() {
    return new DonateStepsMapper();
  }

  private PrideDonationsMapper prideDonationsMapper() {
    return new PrideDonationsMapper();
  }

  private PrideDistanceListMapper prideDistanceListMapper() {
    return new PrideDistanceListMapper();
  }

  private ArenaMenuMapper arenaMenuMapper() {
    return new ArenaMenuMapper(homeMapper());
  }

  private ExploreThriveCityMapper exploreThriveCityMapper() {
    return new ExploreThriveCityMapper();
  }

  private DesignatedDriverMapper designatedDriverMapper() {
    return new DesignatedDriverMapper();
  }

  private GuestServiceMapper guestServiceMapper() {
    return new GuestServiceMapper();
  }

  private VisitorGuideMapper visitorGuideMapper() {
    return new VisitorGuideMapper();
  }

  private StreamingTokenMapper streamingTokenMapper() {
    return new StreamingTokenMapper();
  }

  private MelmeTixEventMapper melmeTixEventMapper() {
    return new MelmeTixEventMapper();
  }

  private FavoritePlayersMapper favoritePlayersMapper() {
    return new FavoritePlayersMapper();
  }

  private FavoritePlayerMapper favoritePlayerMapper() {
    return new FavoritePlayerMapper();
  }

  private AccountManagerMapper accountManagerMapper() {
    return new AccountManagerMapper();
  }

  private TransitInformationMapper transitInformationMapper() {
    return new TransitInformationMapper();
  }

  private DiscountMapper discountMapper() {
    return new DiscountMapper();
  }

  private DiscountHistoryMapper discountHistoryMapper() {
    return new DiscountHistoryMapper();
  }

  private SubscriptionsMapper subscriptionsMapper() {
    return new SubscriptionsMapper();
  }

  private RemoteRepository remoteRepository() {
    return new RemoteRepository(userService(), uberService(), userProfileMapper(), countryMapper(), transportationMapper(), interestsBodyMapper(), interestsMapper(), resourceReader(), paymentResource(), calendarEventsCarouselMapper(), restaurantMapper(), geoCodeMapper(), mediaMemberContentMapper(), shopDistrictMapper(), calendarEventMapper(), parkingGarageMapper(), ticketHolderMapper(), supportContactMapper(), eventDetailsMapper(), homeMapper(), restaurantDetailsMapper(), retailStoreDetailsMapper(), appSettingsMapper(), searchResultMapper(), parkingGarageQuoteMapper(), parkingGarageOrderMapper(), storedCardMapper(), adTracker(), menuMapper(), foodOrderQuoteMapper(), foodBevMapper(), homeTrayMapper(), emptyMapper(), ticketDataMapper(), appConfigMapper(), uberProductsMapper(), marchByCityMapper(), marchCauseMapper(), donateStepsMapper(), prideDonationsMapper(), prideDistanceListMapper(), arenaMenuMapper(), exploreThriveCityMapper(), designatedDriverMapper(), guestServiceMapper(), visitorGuideMapper(), streamingTokenMapper(), vimeoVideoModuleMapper(), melmeTixEventMapper(), favoritePlayersMapper(), favoritePlayerMapper(), accountManagerMapper(), transitInformationMapper(), discountMapper(), discountHistoryMapper(), subscriptionsMapper());
  }

  private ReadOnlyApi readOnlyApi() {
    return remoteRepository();
  }

  private RemoteUserRepository remoteUserRepository() {
    return new RemoteUserRepository(readOnlyApi());
  }

  private app.factory.UserRepository userRepository() {
    return new app.factory.UserRepository(userCacheDataStore(), remoteUserRepository(), internetChecker());
  }

  private app.mapper2.CountryMapper countryMapper2() {
    return new app.mapper2.CountryMapper();
  }

  private CategoryMapper categoryMapper() {
    return new CategoryMapper();
  }

  private TransportMapper transportMapper() {
    return new TransportMapper();
  }

  private ConfigMapper configMapper() {
    return new ConfigMapper();
  }

  private app.mapper2.DefaultMapper defaultMapper() {
    return new app.mapper2.DefaultMapper();
  }

  // StreamingOptionsMapper: no class of this name is declared yet.

  private EventFeedMapper eventFeedMapper() {
    return new EventFeedMapper(streamingOptionsMapper2(), userCacheDataStore());
  }

  private CalendarEventsListMapper calendarEventsListMapper() {
    return new CalendarEventsListMapper(eventFeedMapper());
  }

  private TicketOptionMapper ticketOptionMapper() {
    return new TicketOptionMapper();
  }

  private DetailMapper detailMapper() {
    return new DetailMapper();
  }

  private TeamStandingMapper teamStandingMapper() {
    return new TeamStandingMapper();
  }

  private TimeMapper timeMapper() {
    return new TimeMapper();
  }

  private ScheduleItemMapper scheduleItemMapper() {
    return new ScheduleItemMapper();
  }

  private app.mapper2.PhotoGalleryMapper photoGalleryMapper2() {
    return new app.mapper2.PhotoGalleryMapper();
  }

  private EventDetailMapper eventDetailMapper() {
    return new EventDetailMapper();
  }

  private MediaItemMapper mediaItemMapper() {
    return new MediaItemMapper();
  }

  private FileSystem fileSystem() {
    return fileSystemProvider.get();
  }

  private SessionPreferences sessionPreferences() {
    return new SessionPreferences(fileSystem(), prefsCache());
  }

  private SessionConfig sessionConfig() {
    return sessionPreferences();
  }

  private GameSummaryMapper gameSummaryMapper() {
    return new GameSummaryMapper();
  }

  private MixedContentMapper mixedContentMapper() {
    return new MixedContentMapper(timeMapper(), gameSummaryMapper());
  }

  private VenueMapper venueMapper() {
    return new VenueMapper();
  }

  private ContentItemMapper contentItemMapper() {
    return new ContentItemMapper(timeMapper(), scheduleItemMapper(), photoGalleryMapper2(), eventDetailMapper(), mediaItemMapper(), eventFeedMapper(), sessionConfig(), mixedContentMapper(), venueMapper());
  }

  private TagMapper tagMapper() {
    return new TagMapper(contentItemMapper());
  }

  private TaggedItemMapper taggedItemMapper() {
    return new TaggedItemMapper(contentItemMapper());
  }

  private SectionMapper3 sectionMapper3() {
    return new SectionMapper3();
  }

  private ScheduleMapper2 scheduleMapper2() {
    return new ScheduleMapper2();
  }

  private ModuleListMapper moduleListMapper() {
    return new ModuleListMapper(contentItemMapper());
  }

  private PlayerProfileMapper playerProfileMapper() {
    return new PlayerProfileMapper();
  }

  private app.mapper2.ImageMapper imageMapper2() {
    return new app.mapper2.ImageMapper(contentItemMapper());
  }

  private app.mapper2.RestaurantMapper restaurantMapper2() {
    return new app.mapper2.RestaurantMapper(contentItemMapper());
  }

  private ContentModuleMapper contentModuleMapper() {
    return new ContentModuleMapper(contentItemMapper());
  }

  private ScoreMapper scoreMapper() {
    return new ScoreMapper();
  }

  private PhotoGalleryMapper2 photoGalleryMapper22() {
    return new PhotoGalleryMapper2(photoGalleryMapper2(), mediaItemMapper());
  }

  private ScheduleMapper scheduleMapper() {
    return new ScheduleMapper();
  }

  private ArticleSearchMapper articleSearchMapper() {
    return new ArticleSearchMapper();
  }

  private SearchResultsMapper searchResultsMapper() {
    return new SearchResultsMapper(photoGalleryMapper22(), scheduleMapper(), articleSearchMapper(), eventFeedMapper());
  }

  private PromoMapper promoMapper() {
    return new PromoMapper();
  }

  private EventMapper eventMapper() {
    return new EventMapper();
  }

  private VenueMapper2 venueMapper2() {
    return new VenueMapper2();
  }

  private SectionMapper sectionMapper() {
    return new SectionMapper();
  }

  private SeatSectionMapper seatSectionMapper() {
    return new SeatSectionMapper();
  }

  private DetailMapper2 detailMapper2() {
    return new DetailMapper2();
  }

  private FoodOrderMapper foodOrderMapper() {
    return new FoodOrderMapper(venueMapper2(), detailMapper2());
  }

  private VenueOrdersMapper venueOrdersMapper() {
    return new VenueOrdersMapper(eventFeedMapper(), eventMapper(), foodOrderMapper());
  }

  private NoOpMapper noOpMapper() {
    return new NoOpMapper();
  }

  private SectionMapper2 sectionMapper2() {
    return new SectionMapper2();
  }

  private GameMapper gameMapper() {
    return new GameMapper();
  }

  private ProductListMapper2 productListMapper2() {
    return new ProductListMapper2();
  }

  private SeasonMapper seasonMapper() {
    return new SeasonMapper();
  }

  private app.mapper2.StatsMapper statsMapper() {
    return new app.mapper2.StatsMapper();
  }

  private ContentMapper contentMapper() {
    return new ContentMapper();
  }

  private CategoryListMapper categoryListMapper() {
    return new CategoryListMapper();
  }

  private TierListMapper tierListMapper() {
    return new TierListMapper();
  }

  private AwardsMapper awardsMapper() {
    return new AwardsMapper();
  }

  private HomeFeedMapper homeFeedMapper() {
    return new HomeFeedMapper(imageMapper2());
  }

  private ItemListMapper2 itemListMapper2() {
    return new ItemListMapper2();
  }

  private ItemListMapper itemListMapper() {
    return new ItemListMapper();
  }

  // RosterMapper: no class of this name is declared yet.

  private ProfileMapper2 profileMapper2() {
    return new ProfileMapper2();
  }

  private LinkMapper linkMapper() {
    return new LinkMapper();
  }

  private TeamInfoMapper teamInfoMapper() {
    return new TeamInfoMapper();
  }

  private ProductListMapper productListMapper() {
    return new ProductListMapper();
  }

  private ExperienceMapper experienceMapper() {
    return new ExperienceMapper();
  }

  private PlayerListMapper playerListMapper() {
    return new PlayerListMapper();
  }

  private NestedListMapper nestedListMapper() {
    return new NestedListMapper();
  }

  private MediaMapper mediaMapper() {
    return new MediaMapper();
  }

  private ProfileMapper profileMapper() {
    return new ProfileMapper();
  }

  private TeamMapper teamMapper() {
    return new TeamMapper();
  }

  private AppDataRepository appDataRepository() {
    return new AppDataRepository(userMapper(), appCache(), userRepository(), countryMapper2(), categoryMapper(), transportMapper(), interestsMapper(), configMapper(), defaultMapper(), eventFeedMapper(), calendarEventsListMapper(), ticketOptionMapper(), detailMapper(), teamStandingMapper(), tagMapper(), taggedItemMapper(), sectionMapper3(), scheduleMapper2(), moduleListMapper(), playerProfileMapper(), imageMapper2(), restaurantMapper2(), contentModuleMapper(), scoreMapper(), searchResultsMapper(), promoMapper(), eventMapper(), venueMapper2(), sectionMapper(), seatSectionMapper(), detailMapper2(), foodOrderMapper(), venueOrdersMapper(), noOpMapper(), sectionMapper2(), gameMapper(), productListMapper2(), seasonMapper(), statsMapper(), contentMapper(), categoryListMapper(), tierListMapper(), awardsMapper(), homeFeedMapper(), itemListMapper2(), itemListMapper(), rosterMapper(), profileMapper2(), linkMapper(), venueMapper(), teamInfoMapper(), productListMapper(), experienceMapper(), playerListMapper(), nestedListMapper(), mediaMapper(), profileMapper(), teamMapper());
  }

  private DaltaFenApi daltaFenApi() {
    return appDataRepository();
  }

  private UiThread uiThread() {
    return new UiThread();
  }

  private ValueSource valueSource() {
    return uiThread();
  }

  private RefreshWithCallbacks refreshWithCallbacks() {
    return new RefreshWithCallbacks(daltaFenApi(), valueSource());
  }

  private Analytics analytics() {
    return Analytics.create(application);
  }

  private SplashScreenViewModel splashScreenViewModel() {
    return new SplashScreenViewModel(appDataRepository(), refreshWithCallbacks(), analytics());
  }

  private SubscribeBeacon subscribeBeacon() {
    return new SubscribeBeacon(daltaFenApi(), valueSource());
  }

  private UpdateSubscription updateSubscription() {
    return new UpdateSubscription(daltaFenApi(), valueSource());
  }

  private SubscriptionViewModel subscriptionViewModel() {
    return new SubscriptionViewModel(subscribeBeacon(), updateSubscription());
  }

  private AuthManager authManager() {
    return authManagerProvider.get();
  }

  private GetConfiguration getConfiguration() {
    return new GetConfiguration(daltaFenApi(), valueSource());
  }

  private WelcomeViewModel welcomeViewModel() {
    return new WelcomeViewModel(authManager(), getConfiguration(), refreshWithCallbacks(), analytics());
  }

  private FragmentNavigationViewModel fragmentNavigationViewModel() {
    return new FragmentNavigationViewModel();
  }

  private FetchNearbyLocations fetchNearbyLocations() {
    return new FetchNearbyLocations(daltaFenApi(), valueSource());
  }

  private repository.UserRepository userRepository2() {
    return new repository.UserRepository();
  }

  private RosterMapper2 rosterMapper2() {
    return new RosterMapper2();
  }

  private GameMapper2 gameMapper2() {
    return new GameMapper2();
  }

  private GameRecapMapper gameRecapMapper() {
    return new GameRecapMapper(gameMapper2());
  }

  private PlayByPlayMapper playByPlayMapper() {
    return new PlayByPlayMapper();
  }

  private TeamStatsMapper teamStatsMapper() {
    return new TeamStatsMapper();
  }

  private ArticleListMapper articleListMapper() {
    return new ArticleListMapper();
  }

  private com.daltafen.data.mapper.GameDetailsMapper gameDetailsMapper() {
    return new com.daltafen.data.mapper.GameDetailsMapper(playByPlayMapper(), teamStatsMapper(), timeMapper(), contentItemMapper(), articleListMapper());
  }

  private ContentMapper2 contentMapper2() {
    return new ContentMapper2(contentItemMapper());
  }

  private PageMapper pageMapper() {
    return new PageMapper(contentItemMapper());
  }

  private PrivacyMapper privacyMapper() {
    return new PrivacyMapper();
  }

  private app.mapper2.PlayerStatsMapper playerStatsMapper() {
    return new app.mapper2.PlayerStatsMapper(teamStatsMapper());
  }

  private EntityContentMapper entityContentMapper() {
    return new EntityContentMapper(contentItemMapper());
  }

  private FormMapper formMapper() {
    return new FormMapper();
  }

  private SeasonsMapper seasonsMapper() {
    return new SeasonsMapper();
  }

  private AthleteMapper athleteMapper() {
    return new AthleteMapper(contentItemMapper());
  }

  private app.mapper2.PlayerBioMapper playerBioMapper() {
    return new app.mapper2.PlayerBioMapper();
  }

  private PlayerProfileMapper2 playerProfileMapper2() {
    return new PlayerProfileMapper2();
  }

  private NBAService nBAService() {
    return NbaServiceProvider.provideService(false, connectivityInterceptor(), authInterceptor());
  }

  private StandingsMapper standingsMapper() {
    return new StandingsMapper();
  }

  private app.mapper.StatsMapper statsMapper2() {
    return new app.mapper.StatsMapper();
  }

  private GamePlaysMapper gamePlaysMapper() {
    return new GamePlaysMapper();
  }

  private app.mapper.DefaultMapper defaultMapper2() {
    return new app.mapper.DefaultMapper();
  }

  private BoxScoreMapper boxScoreMapper() {
    return new BoxScoreMapper();
  }

  private com.daltafen.remote.mapper.GameDetailsMapper gameDetailsMapper2() {
    return new com.daltafen.remote.mapper.GameDetailsMapper(gamePlaysMapper(), defaultMapper2(), moduleMapper(), streamingOptionsMapper(), boxScoreMapper());
  }

  private TeamRosterMapper teamRosterMapper() {
    return new TeamRosterMapper();
  }

  private TeamAboutMapper teamAboutMapper() {
    return new TeamAboutMapper(moduleMapper());
  }

  private ArticleMapper articleMapper() {
    return new ArticleMapper(photoGalleryMapper(), imageLinkOutMapper(), imageMapper(), moduleMapper());
  }

  private LiveUpdateMapper liveUpdateMapper() {
    return new LiveUpdateMapper(boxScoreMapper());
  }

  private PrivacyTosMapper privacyTosMapper() {
    return new PrivacyTosMapper();
  }

  private ModuleMapperHolder moduleMapperHolder() {
    return new ModuleMapperHolder(moduleMapper());
  }

  private NbaSeasonsMapper nbaSeasonsMapper() {
    return new NbaSeasonsMapper();
  }

  private AssetMapper assetMapper() {
    return new AssetMapper(articleMapper());
  }

  private PlayerOverviewMapper playerOverviewMapper() {
    return new PlayerOverviewMapper(moduleMapper());
  }

  private app.mapper.PlayerBioMapper playerBioMapper2() {
    return new app.mapper.PlayerBioMapper();
  }

  private app.mapper.PlayerStatsMapper playerStatsMapper2() {
    return new app.mapper.PlayerStatsMapper();
  }

  private NbaRemoteRepository nbaRemoteRepository() {
    return new NbaRemoteRepository(nBAService(), standingsMapper(), statsMapper2(), gameDetailsMapper2(), teamRosterMapper(), teamAboutMapper(), gamePlaysMapper(), boxScoreMapper(), articleMapper(), liveUpdateMapper(), privacyTosMapper(), appDataRepository(), moduleMapperHolder(), nbaSeasonsMapper(), assetMapper(), streamingOptionsMapper(), playerOverviewMapper(), playerBioMapper2(), playerStatsMapper2(), resourceReader());
  }

  private SportsApi sportsApi() {
    return nbaRemoteRepository();
  }

  private NbaRemoteDataStore nbaRemoteDataStore() {
    return new NbaRemoteDataStore(sportsApi());
  }

  private NbaCacheDataStore nbaCacheDataStore() {
    return new NbaCacheDataStore(sessionConfig());
  }

  private NbaRepository nbaRepository() {
    return new NbaRepository(nbaRemoteDataStore(), nbaCacheDataStore());
  }

  private NbaRepositoryImpl nbaRepositoryImpl() {
    return new NbaRepositoryImpl(rosterMapper2(), gameRecapMapper(), gameDetailsMapper(), articleListMapper(), contentMapper2(), playByPlayMapper(), teamStatsMapper(), pageMapper(), privacyMapper(), playerStatsMapper(), entityContentMapper(), formMapper(), seasonsMapper(), athleteMapper(), playerBioMapper(), playerProfileMapper2(), nbaRepository());
  }

  private NbaDataApi nbaDataApi() {
    return nbaRepositoryImpl();
  }

  private SeasonsUseCase seasonsUseCase() {
    return new SeasonsUseCase(nbaDataApi(), valueSource());
  }

  private FetchDeviceData fetchDeviceData() {
    return new FetchDeviceData(daltaFenApi(), valueSource());
  }

  private FetchItemList2 fetchItemList2() {
    return new FetchItemList2(daltaFenApi(), valueSource());
  }

  private HomeViewModel homeViewModel() {
    HomeViewModel instance = new HomeViewModel(fetchNearbyLocations(), userRepository2(), seasonsUseCase(), fetchDeviceData(), refreshWithCallbacks(), analytics(), fetchItemList2());
    instance.sharedPreferences = prefsCache();
    return instance;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
    map.put(SplashScreenViewModel.class, (Provider) (Provider<SplashScreenViewModel>) this::splashScreenViewModel);
    map.put(SubscriptionViewModel.class, (Provider) (Provider<SubscriptionViewModel>) this::subscriptionViewModel);
    map.put(WelcomeViewModel.class, (Provider) (Provider<WelcomeViewModel>) this::welcomeViewModel);
    map.put(FragmentNavigationViewModel.class, (Provider) (Provider<FragmentNavigationViewModel>) this::fragmentNavigationViewModel);
    map.put(HomeViewModel.class, (Provider) (Provider<HomeViewModel>) this::homeViewModel);
    return Collections.unmodifiableMap(map);
  }

  private ViewModelFactory viewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = Collections.singletonMap(
        GSWActivity.class, (Provider) (Provider<AndroidInjector.Factory<?>>) GSWActivitySubcomponentFactory::new);
    return DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
  }

  public void inject(GSWApplication instance) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfObject();
    instance.remoteConfig = firebaseRemoteConfig();
    instance.appDependency = prefsCache();
  }

  public static final class Builder {
    private Application application;

    private Builder() {
    }

    /** The bound Application becomes injectable everywhere; build() fails unless it was given. */
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public AppComponent2 build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent2(application);
    }
  }

  private final class GSWActivitySubcomponentFactory implements AndroidInjector.Factory<GSWActivity> {
    @Override
    public AndroidInjector<GSWActivity> create(GSWActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GSWActivitySubcomponentImpl(instance);
    }
  }

  /** GSWActivity's subcomponent (GswActivityModule) and the screens that it injects. */
  private final class GSWActivitySubcomponentImpl implements AndroidInjector<GSWActivity> {
    private final GSWActivity activity;

    private GSWActivitySubcomponentImpl(GSWActivity activity) {
      this.activity = activity;
    }

    /** GswActivityModule.provideRemoteConfigManager. */
    private HomeNavigator homeNavigator() {
      return new HomeNavigator(activity, firebaseRemoteConfig(), connectable());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(GSWActivity.class, (Provider) (Provider<AndroidInjector.Factory<?>>) GSWActivitySubcomponentFactory::new);
      map.put(SplashScreenFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<SplashScreenFragment>) this::splashScreenInjector);
      map.put(WelcomeFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<WelcomeFragment>) this::welcomeInjector);
      map.put(KillApplicationFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () -> (AndroidInjector.Factory<KillApplicationFragment>) this::killApplicationInjector);
      return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.emptyMap());
    }

    @Override
    public void inject(GSWActivity instance) {
      instance.androidInjector = dispatchingAndroidInjectorOfObject();
      instance.gswNavigator = homeNavigator();
      instance.sharedPreferences = prefsCache();
      instance.analytics = analytics();
      instance.viewModelFactory = viewModelFactory();
    }

    private AndroidInjector<SplashScreenFragment> splashScreenInjector(SplashScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return fragment -> {
        fragment.firebaseAuth = firebaseAuth();
        fragment.viewModelFactory = viewModelFactory();
        fragment.fireBaseAuth = firebaseAuth();
        fragment.remoteConfig = firebaseRemoteConfig();
        fragment.sharedPreferences = prefsCache();
        fragment.analytics = analytics();
      };
    }

    private AndroidInjector<WelcomeFragment> welcomeInjector(WelcomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return fragment -> {
        fragment.firebaseAuth = firebaseAuth();
        fragment.viewModelFactory = viewModelFactory();
        fragment.analytics = analytics();
        fragment.internetChecker = connectable();
      };
    }

    private AndroidInjector<KillApplicationFragment> killApplicationInjector(KillApplicationFragment instance) {
      Preconditions.checkNotNull(instance);
      return fragment -> {
        fragment.firebaseAuth = firebaseAuth();
        fragment.analytics = analytics();
      };
    }
  }
}
