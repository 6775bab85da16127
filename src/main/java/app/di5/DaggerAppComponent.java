/*
 * Builds the app's object graph from a single Application and keeps a small set of shared objects,
 * such as the Firebase clients, preferences, database, UI-thread value source, clock, location
 * feed and ViewModelFactory, in lazily filled DoubleCheck providers. Every other accessor builds a
 * new object on each call from those shared ones. View models reach screens through the one
 * ViewModelFactory, whose class-keyed map holds providers that assemble each model's use cases,
 * repositories and mappers on demand. inject(GSWApplication) gives the application a
 * DispatchingAndroidInjector for two activities, two services and a receiver, and GSWActivity's
 * subcomponent adds its fragments and dialogs to a copy of that map. No provider may be read while
 * initialize() runs; once build() returns, any accessor can be called.
 */
package app.di5;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import app.cache.mapper.ArticleModuleMapper;
import app.cache.mapper.CarouselCacheContentMapper;
import app.cache.mapper.CollectionCacheContentMapper;
import app.cache.mapper.ContentCardMapper;
import app.cache.mapper.ScoreboardMapper;
import app.cache.memory.GswMemoryCache;
import app.cache.repository.GswCacheRepository;
import app.cache.repository.SessionPreferences;
import app.data.AppCache;
import app.data.ReadOnlyApi;
import app.data.SessionConfig;
import app.data.SportsApi;
import app.data3.AppDataRepository;
import app.data3.NbaRepositoryImpl;
import app.di6.ActivityConfigProvider;
import app.di6.BeaconServiceSubcomponent;
import app.di6.GSWActivitySubcomponent;
import app.di6.GSWFirebaseMessagingServiceSubcomponent;
import app.di6.NotificationDismissReceiverSubcomponent;
import app.di6.PaymentsClientProvider;
import app.di6.PurchaseActivitySubcomponent;
import app.factory.NbaCacheDataStore;
import app.factory.NbaRemoteDataStore;
import app.factory.NbaRepository;
import app.factory.RemoteUserRepository;
import app.factory.UserCacheDataStore;
import app.factory.UserRepository;
import app.location.AuthManager;
import app.location.LocationLiveData;
import app.map.poi.PoiRepository;
import app.map.poi.QuadaRixPoiRepository;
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
import app.mapper.FoodOrderQuoteMapper;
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
import app.mapper2.ContentModuleMapper;
import app.mapper2.DetailMapper;
import app.mapper2.EntityContentMapper;
import app.mapper2.EventDetailMapper;
import app.mapper2.EventFeedMapper;
import app.mapper2.EventMapper;
import app.mapper2.ExperienceMapper;
import app.mapper2.ExploreThriveCityEntityMapper;
import app.mapper2.FoodOrderMapper;
import app.mapper2.FoodOrderQuoteEntityMapper;
import app.mapper2.FormMapper;
import app.mapper2.GameMapper;
import app.mapper2.GameRecapMapper;
import app.mapper2.GameScoreMapper;
import app.mapper2.GameSummaryMapper;
import app.mapper2.HomeFeedMapper;
import app.mapper2.ImageListMapper;
import app.mapper2.InterestsMapper;
import app.mapper2.ItemListMapper;
import app.mapper2.LinkMapper;
import app.mapper2.MediaItemMapper;
import app.mapper2.MediaMapper;
import app.mapper2.MixedContentMapper;
import app.mapper2.ModuleListMapper;
import app.mapper2.NestedListMapper;
import app.mapper2.NoOpMapper;
import app.mapper2.PageMapper;
import app.mapper2.ParkingGaragesMapper;
import app.mapper2.PlayByPlayMapper;
import app.mapper2.PlayerListMapper;
import app.mapper2.PlayerProfileMapper;
import app.mapper2.PlayerStatsEntityMapper;
import app.mapper2.PrivacyMapper;
import app.mapper2.ProductListMapper;
import app.mapper2.ProfileMapper;
import app.mapper2.PromoMapper;
import app.mapper2.RosterMapper;
import app.mapper2.ScheduleItemMapper;
import app.mapper2.ScheduleMapper;
import app.mapper2.ScoreMapper;
import app.mapper2.SearchResultsMapper;
import app.mapper2.SeasonMapper;
import app.mapper2.SeasonTicketMapper;
import app.mapper2.SeasonsMapper;
import app.mapper2.SeatSectionMapper;
import app.mapper2.SectionMapper;
import app.mapper2.SectionMapper2;
import app.mapper2.ShopDistrictEntityMapper;
import app.mapper2.StandingsEntityMapper;
import app.mapper2.StoredCardsMapper;
import app.mapper2.TagMapper;
import app.mapper2.TaggedItemMapper;
import app.mapper2.TeamAboutEntityMapper;
import app.mapper2.TeamInfoMapper;
import app.mapper2.TeamMapper;
import app.mapper2.TeamStandingMapper;
import app.mapper2.TeamStatsMapper;
import app.mapper2.TicketOptionMapper;
import app.mapper2.TierListMapper;
import app.mapper2.TimeMapper;
import app.mapper2.TransportMapper;
import app.mapper2.UberProductMapper;
import app.mapper2.VenueMapper;
import app.mapper2.VenueOrdersMapper;
import app.mapper2.VisitorGuideEntityMapper;
import app.network2.AuthInterceptor;
import app.network2.ConnectivityInterceptor;
import app.network2.MissingTokenInterceptor;
import app.remote.NbaServiceProvider;
import app.remote.ResourceReader;
import app.remote.UberServiceProvider;
import app.remote.UserServiceProvider;
import app.storyteller.callbacks.DiningArenaDialogInjector;
import app.storyteller.callbacks.DonateDialogInjector;
import app.storyteller.callbacks.DonateSuccessDialogInjector;
import app.storyteller.callbacks.GameModeInfoDialogInjector;
import app.storyteller.callbacks.GameModeLoginDialogInjector;
import app.storyteller.callbacks.GameModeNotificationDialogInjector;
import app.storyteller.callbacks.GetHereDialogInjector;
import app.storyteller.callbacks.ManageMyTicketsDialogInjector;
import app.storyteller.callbacks.VideoDialogInjector;
import app.ticketing.TicketViewModel;
import app.ui.AppConfigState;
import app.ui.KeystoreCipher;
import app.ui.TimeProvider;
import app.ui.inject.ArenaFeedbackFragmentMembersInjector;
import app.ui.inject.ArenaFragmentMembersInjector;
import app.ui.inject.ArenaRestaurantDetailsFragmentInjector;
import app.ui.inject.ArticleFragmentInjector;
import app.ui.inject.BaseChaseMapFragmentMembersInjector;
import app.ui.inject.BookParkingFragmentInjector;
import app.ui.inject.BoxScoreFragmentInjector;
import app.ui.inject.CalendarScheduleFragmentMembersInjector;
import app.ui.inject.CategoryDetailsFragmentMembersInjector;
import app.ui.inject.ChaseCardholderBenefitsFragmentInjector;
import app.ui.inject.ChaseFeaturedEventsFragmentInjector;
import app.ui.inject.ChaseInfoFragmentInjector;
import app.ui.inject.DiscountHistoryFragmentInjector;
import app.ui.inject.EmailSentFragmentInjector;
import app.ui.inject.ExploreThriveCityFragmentInjector;
import app.ui.inject.ExploreThriveCityRestaurantsFragmentInjector;
import app.ui.inject.FavoritePlayerFragmentMembersInjector;
import app.ui.inject.FoodBeverageSummaryFragmentMembersInjector;
import app.ui.inject.FoodFragmentInjector;
import app.ui.inject.FoodInPersonOrderingFragmentInjector;
import app.ui.inject.FoodMobileOrderingFragmentInjector;
import app.ui.inject.FoodOrderHistoryFragmentInjector;
import app.ui.inject.ForgotPasswordFragmentInjector;
import app.ui.inject.GalleryFragmentMembersInjector;
import app.ui.inject.GameModeBoxScoreMainFragmentMembersInjector;
import app.ui.inject.GameModeFragmentInjector;
import app.ui.inject.GameOverviewFragmentInjector;
import app.ui.inject.GuestSignUpFragmentInjector;
import app.ui.inject.HomeModuleFragmentInjector;
import app.ui.inject.HtmlContentFragmentInjector;
import app.ui.inject.ImageFragmentMembersInjector;
import app.ui.inject.KillApplicationFragmentMembersInjector;
import app.ui.inject.ListenFragmentInjector;
import app.ui.inject.LogInFragmentMembersInjector;
import app.ui.inject.MarchByCityFragmentInjector;
import app.ui.inject.MediaMemberContentFragmentInjector;
import app.ui.inject.MelmeTixChatFragmentInjector;
import app.ui.inject.MyProfileInterestsFragmentMembersInjector;
import app.ui.inject.OnlineShoppingFragmentMembersInjector;
import app.ui.inject.ParkingHistoryFragmentInjector;
import app.ui.inject.ParkingMapFragmentInjector;
import app.ui.inject.PaymentFragmentInjector;
import app.ui.inject.PaymentSelectorFragmentInjector;
import app.ui.inject.PlayByPlayFragmentMembersInjector;
import app.ui.inject.PlayerDetailOverviewFragmentMembersInjector;
import app.ui.inject.PlayerStatsFragmentInjector;
import app.ui.inject.PrivacyPolicyFragmentInjector;
import app.ui.inject.PromotionImageFragmentInjector;
import app.ui.inject.PurchaseConfirmationFragmentInjector;
import app.ui.inject.RestaurantDetailsFragmentInjector;
import app.ui.inject.RestaurantInputSeatSectionFragmentMembersInjector;
import app.ui.inject.SearchResultsFragmentInjector;
import app.ui.inject.SelectCountryFragmentInjector;
import app.ui.inject.SelectCountryRedesignFragmentMembersInjector;
import app.ui.inject.SendFeedbackAccessFragmentMembersInjector;
import app.ui.inject.SendFeedbackFragmentMembersInjector;
import app.ui.inject.SettingsFragmentInjector;
import app.ui.inject.ShareContentFragmentMembersInjector;
import app.ui.inject.ShopDistrictFragmentMembersInjector;
import app.ui.inject.SignUpFragmentMembersInjector;
import app.ui.inject.SplashScreenFragmentInjector;
import app.ui.inject.StepCounterFragmentInjector;
import app.ui.inject.TeamAboutFragmentInjector;
import app.ui.inject.TeamFragmentInjector;
import app.ui.inject.TeamRosterFragmentInjector;
import app.ui.inject.TeamShopFragmentMembersInjector;
import app.ui.inject.TeamSpaceFragmentMembersInjector;
import app.ui.inject.TicketSupportFragmentInjector;
import app.ui.inject.TimelineFragmentInjector;
import app.ui.inject.TransitDetailsFragmentInjector;
import app.ui.inject.TransportationSettingsFragmentMembersInjector;
import app.ui.inject.UpcomingGameDetailsFragmentInjector;
import app.ui.inject.UpdateProfilePictureFragmentInjector;
import app.ui.inject.VenueOverviewFragmentInjector;
import app.ui.inject.VisitorInfoFragmentMembersInjector;
import app.ui.inject.WatchFragmentInjector;
import app.ui.inject.WebViewFragmentInjector;
import app.ui.inject.WelcomeFragmentInjector;
import app.usecase2.AddPaymentCard;
import app.usecase2.CheckEmailRegistered;
import app.usecase2.ClearAllData;
import app.usecase2.ClearSession;
import app.usecase2.DeleteEvent;
import app.usecase2.DeleteUserAccount;
import app.usecase2.DonateToCause;
import app.usecase2.FetchAccounts;
import app.usecase2.FetchBusiness;
import app.usecase2.FetchBusinessInfo;
import app.usecase2.FetchByType;
import app.usecase2.FetchByTypeAndId;
import app.usecase2.FetchConfig;
import app.usecase2.FetchConfig3;
import app.usecase2.FetchDeviceData;
import app.usecase2.FetchInitialData;
import app.usecase2.FetchItemList;
import app.usecase2.FetchItemList2;
import app.usecase2.FetchNearbyLocations;
import app.usecase2.FetchOfferList;
import app.usecase2.FetchOnboardingStatus;
import app.usecase2.FetchPlayers;
import app.usecase2.FetchRewardList;
import app.usecase2.FetchSeatOptions;
import app.usecase2.FetchSeatSection;
import app.usecase2.FetchSettings;
import app.usecase2.FetchTeamUseCase;
import app.usecase2.FetchUserData;
import app.usecase2.GetAccountStatus;
import app.usecase2.GetAllUsers;
import app.usecase2.GetCategories;
import app.usecase2.GetConfiguration;
import app.usecase2.GetCountries;
import app.usecase2.GetDeviceStatus;
import app.usecase2.GetEventById;
import app.usecase2.GetEventSchedule;
import app.usecase2.GetEvents;
import app.usecase2.GetFavorites;
import app.usecase2.GetHistory;
import app.usecase2.GetItemsByType;
import app.usecase2.GetLocationById;
import app.usecase2.GetNearbyLocations;
import app.usecase2.GetNotifications;
import app.usecase2.GetOffers;
import app.usecase2.GetPlaces;
import app.usecase2.GetPreferences;
import app.usecase2.GetProfile;
import app.usecase2.GetProfileData;
import app.usecase2.GetPromotions;
import app.usecase2.GetRestaurantDetails;
import app.usecase2.GetRewards;
import app.usecase2.GetSeatSections;
import app.usecase2.GetTeamDetails;
import app.usecase2.GetUser;
import app.usecase2.GetUserAccount;
import app.usecase2.GetUserProfile;
import app.usecase2.GetUserSettings;
import app.usecase2.GetVenueInfo;
import app.usecase2.ProcessPayment;
import app.usecase2.RefreshWithCallbacks;
import app.usecase2.RegisterUser;
import app.usecase2.RemoveEvent;
import app.usecase2.SaveCardCode;
import app.usecase2.SaveEvent;
import app.usecase2.SaveInterests;
import app.usecase2.SaveUserSettings;
import app.usecase2.SearchUsers;
import app.usecase2.SelectSeatSection;
import app.usecase2.SetEventAttendance;
import app.usecase2.SetEventReminder;
import app.usecase2.SubmitCheckout;
import app.usecase2.SubmitDeviceInfo;
import app.usecase2.SubmitPayment;
import app.usecase2.SubscribeBeacon;
import app.usecase2.UpdateLocation;
import app.usecase2.UpdateOnboardingStatus;
import app.usecase2.UpdateProfile;
import app.usecase2.UpdateSubscription;
import app.usecase2.UpdateUserProfile;
import app.usecase2.UploadPicture;
import app.venue.DaltaFenApi;
import app.venue.NbaDataApi;
import app.viewmodel.AnalyticsInjector;
import app.viewmodel.ArenaMenuViewModel;
import app.viewmodel.ArticleViewModel;
import app.viewmodel.AttendingViewModel;
import app.viewmodel.BoxScoreViewModel;
import app.viewmodel.CalendarEventsViewModel;
import app.viewmodel.CardFlipFragment;
import app.viewmodel.ChangePasswordViewModel;
import app.viewmodel.CreateAccountViewModel;
import app.viewmodel.CurrentEventsViewModel;
import app.viewmodel.DiscountsViewModel;
import app.viewmodel.EmptyViewModel;
import app.viewmodel.EmptyViewModel2;
import app.viewmodel.EventCategoriesViewModel;
import app.viewmodel.EventDetailsViewModel;
import app.viewmodel.EventViewModel;
import app.viewmodel.ExploreThriveCityViewModel;
import app.viewmodel.FoodBeverageViewModel;
import app.viewmodel.FormViewModel;
import app.viewmodel.FragmentNavigationViewModel;
import app.viewmodel.GameTrackerViewModel;
import app.viewmodel.GameTrackerViewModel2;
import app.viewmodel.GameTrackerViewModelMembersInjector;
import app.viewmodel.GuestServicesViewModel;
import app.viewmodel.HomeModuleViewModelMembersInjector;
import app.viewmodel.HomeTrayViewModel;
import app.viewmodel.HomeViewModelMembersInjector;
import app.viewmodel.ImagePromotionViewModel;
import app.viewmodel.InterestsViewModel;
import app.viewmodel.ListSelectionViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.MarchByCityViewModel;
import app.viewmodel.MediaMemberViewModel;
import app.viewmodel.ParkingGarageViewModel;
import app.viewmodel.ParkingMapViewModel;
import app.viewmodel.ParkingOrdersViewModel;
import app.viewmodel.PasswordResetViewModel;
import app.viewmodel.PaymentCardsViewModel;
import app.viewmodel.PaymentMethodsViewModel;
import app.viewmodel.PlayByPlayListViewModel;
import app.viewmodel.PlayerBioViewModel;
import app.viewmodel.PlayerDetailViewModel;
import app.viewmodel.PlayerSocialViewModel;
import app.viewmodel.PlayerSpriteViewModel;
import app.viewmodel.PlayerStatsViewModel;
import app.viewmodel.PrideStepsViewModel;
import app.viewmodel.PrivacyPolicyViewModel;
import app.viewmodel.ProfilePictureViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ReauthViewModel;
import app.viewmodel.RestaurantFilterViewModel;
import app.viewmodel.RestaurantsViewModel;
import app.viewmodel.RetailStoreDetailsViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.SeatSectionViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.ShopListViewModel;
import app.viewmodel.StandingsViewModel;
import app.viewmodel.SubscriptionViewModel;
import app.viewmodel.SupportFeedbackViewModel;
import app.viewmodel.TabSelectionViewModel;
import app.viewmodel.TeamAboutViewModel;
import app.viewmodel.TeamStatisticsViewModel;
import app.viewmodel.TermsViewModel;
import app.viewmodel.TicketHolderViewModel;
import app.viewmodel.TicketMasterViewModel;
import app.viewmodel.TransportationViewModel;
import app.viewmodel.VimeoVideoModuleViewModel;
import app.viewmodel.VisitorInfoViewModel;
import app.viewmodel3.GameDataMerger;
import app.viewmodel3.HomeModuleViewModelMapper;
import app.viewmodel3.StatsDetailMapper;
import com.daltafen.cache.database.GSWDatabase;
import com.daltafen.cache.mapper.HomeFeedModuleMapper;
import com.daltafen.cache.mapper.HomeTrayEventMapper;
import com.daltafen.cache.mapper.HomeTrayFoodMapper;
import com.daltafen.cache.mapper.HomeTrayParkingMapper;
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
import com.daltafen.ui.analytics.ImpressionTracking;
import com.daltafen.ui.receiver.NotificationDismissReceiver;
import com.daltafen.ui.service.BeaconService;
import com.daltafen.ui.service.GSWFirebaseMessagingService;
import com.daltafen.ui.view.GSWActivity;
import com.daltafen.ui.view.PurchaseActivity;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.dialog.DiningArenaDialogFragment;
import com.daltafen.ui.view.dialog.DonateDialogFragment;
import com.daltafen.ui.view.dialog.DonateSuccessDialogFragment;
import com.daltafen.ui.view.dialog.GameModeInfoDialogFragment;
import com.daltafen.ui.view.dialog.GameModeLoginDialogFragment;
import com.daltafen.ui.view.dialog.GameModeNotificationDialogFragment;
import com.daltafen.ui.view.dialog.GetHereDialogFragment;
import com.daltafen.ui.view.dialog.ManageMyTicketsDialogFragment;
import com.daltafen.ui.view.dialog.PrideAboutDialogFragment;
import com.daltafen.ui.view.dialog.VideoDialogFragment;
import com.daltafen.ui.view.fragment.ArenaFeedbackFragment;
import com.daltafen.ui.view.fragment.ArenaFragment;
import com.daltafen.ui.view.fragment.ArenaRestaurantDetailsFragment;
import com.daltafen.ui.view.fragment.ArticleFragment;
import com.daltafen.ui.view.fragment.BookParkingFragment;
import com.daltafen.ui.view.fragment.BoxScoreFragment;
import com.daltafen.ui.view.fragment.CalendarScheduleFragment;
import com.daltafen.ui.view.fragment.CategoryDetailsFragment;
import com.daltafen.ui.view.fragment.ChangePasswordConfirmFragment;
import com.daltafen.ui.view.fragment.ChangePasswordFragment;
import com.daltafen.ui.view.fragment.ChaseCardholderBenefitsFragment;
import com.daltafen.ui.view.fragment.ChaseEventSpaceFragment;
import com.daltafen.ui.view.fragment.ChaseFeaturedEventsFragment;
import com.daltafen.ui.view.fragment.ChaseInfoFragment;
import com.daltafen.ui.view.fragment.ChaseMapFragment;
import com.daltafen.ui.view.fragment.ChaseMyEventsFragment;
import com.daltafen.ui.view.fragment.ChaseSavedEvents;
import com.daltafen.ui.view.fragment.CreatePasswordFragment;
import com.daltafen.ui.view.fragment.DesignatedDriverFragment;
import com.daltafen.ui.view.fragment.DiscountHistoryFragment;
import com.daltafen.ui.view.fragment.EmailSentFragment;
import com.daltafen.ui.view.fragment.EventDetailsFragment;
import com.daltafen.ui.view.fragment.ExploreThriveCityEventsFragment;
import com.daltafen.ui.view.fragment.ExploreThriveCityFragment;
import com.daltafen.ui.view.fragment.ExploreThriveCityRestaurantsFragment;
import com.daltafen.ui.view.fragment.FavoritePlayerFragment;
import com.daltafen.ui.view.fragment.FoodBeverageSummaryFragment;
import com.daltafen.ui.view.fragment.FoodFragment;
import com.daltafen.ui.view.fragment.FoodInPersonOrderingFragment;
import com.daltafen.ui.view.fragment.FoodMobileOrderingFragment;
import com.daltafen.ui.view.fragment.FoodOrderHistoryFragment;
import com.daltafen.ui.view.fragment.ForgotPasswordFragment;
import com.daltafen.ui.view.fragment.GalleryFragment;
import com.daltafen.ui.view.fragment.GameModeBoxScoreMainFragment;
import com.daltafen.ui.view.fragment.GameModeBoxScoreSecondFragment;
import com.daltafen.ui.view.fragment.GameModeFragment;
import com.daltafen.ui.view.fragment.GameOverviewFragment;
import com.daltafen.ui.view.fragment.GameTrackerFragment;
import com.daltafen.ui.view.fragment.GuestServicesFragment;
import com.daltafen.ui.view.fragment.GuestSignUpFragment;
import com.daltafen.ui.view.fragment.HomeFragment;
import com.daltafen.ui.view.fragment.HomeModuleFragment;
import com.daltafen.ui.view.fragment.HtmlContentFragment;
import com.daltafen.ui.view.fragment.ImageFragment;
import com.daltafen.ui.view.fragment.KillApplicationFragment;
import com.daltafen.ui.view.fragment.LeaderBoardFragment;
import com.daltafen.ui.view.fragment.ListenFragment;
import com.daltafen.ui.view.fragment.LogInFragment;
import com.daltafen.ui.view.fragment.LogInPasswordFragment;
import com.daltafen.ui.view.fragment.LoginTicketMasterQuestionnaireFragment;
import com.daltafen.ui.view.fragment.MarchByCityFragment;
import com.daltafen.ui.view.fragment.MediaMemberContentFragment;
import com.daltafen.ui.view.fragment.MelmeTixChatFragment;
import com.daltafen.ui.view.fragment.MyProfileFragment;
import com.daltafen.ui.view.fragment.MyProfileInterestsFragment;
import com.daltafen.ui.view.fragment.OnlineShoppingFragment;
import com.daltafen.ui.view.fragment.ParkingGarageDetailsFragment;
import com.daltafen.ui.view.fragment.ParkingHistoryFragment;
import com.daltafen.ui.view.fragment.ParkingMapFragment;
import com.daltafen.ui.view.fragment.PaymentFragment;
import com.daltafen.ui.view.fragment.PaymentSelectorFragment;
import com.daltafen.ui.view.fragment.PlayByPlayFragment;
import com.daltafen.ui.view.fragment.PlayerDetailOverviewFragment;
import com.daltafen.ui.view.fragment.PlayerDetailsFragment;
import com.daltafen.ui.view.fragment.PlayerDetailsNewsFragment;
import com.daltafen.ui.view.fragment.PlayerStatsFragment;
import com.daltafen.ui.view.fragment.PreferencesGuestFragment;
import com.daltafen.ui.view.fragment.PrideMainFragment;
import com.daltafen.ui.view.fragment.PrideShareFragment;
import com.daltafen.ui.view.fragment.PrivacyPolicyFragment;
import com.daltafen.ui.view.fragment.PrivacyTOSFragment;
import com.daltafen.ui.view.fragment.PromotionImageFragment;
import com.daltafen.ui.view.fragment.PurchaseConfirmationFragment;
import com.daltafen.ui.view.fragment.RestaurantDetailsFragment;
import com.daltafen.ui.view.fragment.RestaurantInputSeatSectionFragment;
import com.daltafen.ui.view.fragment.RetailStoreDetailsFragment;
import com.daltafen.ui.view.fragment.SeamlessLoginFragment;
import com.daltafen.ui.view.fragment.SearchResultsFragment;
import com.daltafen.ui.view.fragment.SelectCountryFragment;
import com.daltafen.ui.view.fragment.SelectCountryRedesignFragment;
import com.daltafen.ui.view.fragment.SendFeedbackAccessFragment;
import com.daltafen.ui.view.fragment.SendFeedbackFragment;
import com.daltafen.ui.view.fragment.SetInterestsFragment;
import com.daltafen.ui.view.fragment.SettingsFragment;
import com.daltafen.ui.view.fragment.ShareContentFragment;
import com.daltafen.ui.view.fragment.ShopDistrictFragment;
import com.daltafen.ui.view.fragment.SignUpDetailsFragment;
import com.daltafen.ui.view.fragment.SignUpFragment;
import com.daltafen.ui.view.fragment.SignUpPasswordlessFragment;
import com.daltafen.ui.view.fragment.SignUpTicketMasterQuestionnaireFragment;
import com.daltafen.ui.view.fragment.SplashScreenFragment;
import com.daltafen.ui.view.fragment.StepCounterFragment;
import com.daltafen.ui.view.fragment.TeamAboutFragment;
import com.daltafen.ui.view.fragment.TeamFragment;
import com.daltafen.ui.view.fragment.TeamRosterFragment;
import com.daltafen.ui.view.fragment.TeamShopFragment;
import com.daltafen.ui.view.fragment.TeamSpaceFragment;
import com.daltafen.ui.view.fragment.TeamStandingsFragment;
import com.daltafen.ui.view.fragment.TeamStatisticsFragment;
import com.daltafen.ui.view.fragment.TermsOfServiceFragment;
import com.daltafen.ui.view.fragment.TicketHolderContentFragment;
import com.daltafen.ui.view.fragment.TicketSupportFragment;
import com.daltafen.ui.view.fragment.TicketsFragment;
import com.daltafen.ui.view.fragment.TimelineFragment;
import com.daltafen.ui.view.fragment.TransitDetailsFragment;
import com.daltafen.ui.view.fragment.TransportationSettingsFragment;
import com.daltafen.ui.view.fragment.UpcomingGameDetailsFragment;
import com.daltafen.ui.view.fragment.UpdateProfilePictureFragment;
import com.daltafen.ui.view.fragment.VenueOverviewFragment;
import com.daltafen.ui.view.fragment.VisitorInfoFragment;
import com.daltafen.ui.view.fragment.WaitForPasswordlessEmailFragment;
import com.daltafen.ui.view.fragment.WalletFragment;
import com.daltafen.ui.view.fragment.WatchFragment;
import com.daltafen.ui.view.fragment.WebViewFragment;
import com.daltafen.ui.view.fragment.WelcomeFragment;
import com.daltafen.ui.viewmodel.ChaseGetHereViewModel;
import com.daltafen.ui.viewmodel.ChaseInfoViewModel;
import com.daltafen.ui.viewmodel.ChaseMapViewModel;
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel;
import com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel;
import com.daltafen.ui.viewmodel.FoodOrdersViewModel;
import com.daltafen.ui.viewmodel.GameModeViewModel;
import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.daltafen.ui.viewmodel.HomeViewModel;
import com.daltafen.ui.viewmodel.MyProfileViewModel;
import com.daltafen.ui.viewmodel.PaymentViewModel;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.daltafen.ui.viewmodel.SplashScreenViewModel;
import com.daltafen.ui.viewmodel.TicketsViewModel;
import com.daltafen.ui.viewmodel.UtilityTrayViewModel;
import com.daltafen.ui.viewmodel.WatchAndListenViewModel;
import com.daltafen.ui.viewmodel.WelcomeViewModel;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
import net.ixrino.Connectable;
import net.ixrino.MemoryMonitor;
import org.threeten.bp.Clock;
import prefs.PrefsCache;
import storage.AndroidFileSystem;
import storage.FileSystem;
import usecase2.ArticleUseCase;
import usecase2.AssetUseCase;
import usecase2.CurrentSeasonUseCase;
import usecase2.GamePacketUseCase;
import usecase2.GameUseCase;
import usecase2.GameYearUseCase;
import usecase2.GamesFilterUseCase;
import usecase2.GetGameEvents;
import usecase2.GetLeagueInfo;
import usecase2.GetPlayByPlay;
import usecase2.GetPlayerBio;
import usecase2.GetPlayerOverview;
import usecase2.GetPlayerSeasonStats;
import usecase2.GetPlayerTotals;
import usecase2.GetScoreboard;
import usecase2.GetSeasonSchedule;
import usecase2.LeagueUseCase;
import usecase2.PlayerStatsUseCase;
import usecase2.SeasonYearUseCase;
import usecase2.SeasonsUseCase;
import usecase2.StatisticsUseCase;
import usecase2.UserAreaUseCase;

/**
 * AppComponent (app/di5/AppComponent.kt) as Dagger's code generator writes it: the generator can't
 * run over this tree, so build/component.py writes this class from what the generator reads, the
 * modules of app/di6, the @Inject constructors and fields and the generated MembersInjectors. Each
 * @Singleton binding is held in a DoubleCheck provider; each @ContributesAndroidInjector is a
 * subcomponent whose factory is an entry of a DispatchingAndroidInjector's map, and an activity's
 * subcomponent installs the modules that its app/di6 subcomponent names. What needs a class that
 * isn't in the build yet is left out with a comment; run build/component.py again when it is.
 */
public final class DaggerAppComponent {
  /**
   * The single Application the graph is built for; context(), TicketViewModel,
   * EventDetailsViewModel, the featured-events model and several provider lambdas read it. It is
   * final and set once, in the constructor.
   */
  private final Application application;

  /**
   * The Provider fields below are not final because initialize() assigns them, and Java lets a
   * final field be assigned only in a constructor or initializer. Each holds a DoubleCheck, so the
   * first get() runs its lambda and every later get() returns that same object.
   */
  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * One PrefsCache for the whole process, handed to fragments, view models, services,
   * SessionPreferences and AuthManager alike.
   */
  private Provider<PrefsCache> prefsCacheProvider;

  /**
   * One memory cache; every GswCacheRepository that gswCacheRepository() builds wraps this same
   * object, however many repositories are created.
   */
  private Provider<GswMemoryCache> gswMemoryCacheProvider;

  /**
   * The database, opened through GSWDatabase.Companion.getDatabase on first use and then reused by
   * every cache repository.
   */
  private Provider<GSWDatabase> gSWDatabaseProvider;

  /**
   * One FirebaseAuth, shared by AuthInterceptor, AuthManager, several view models and nearly every
   * fragment injector in the activity subcomponent.
   */
  private Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * One AuthInterceptor; the UserService and NBAService builds both receive it, so both request
   * chains use the same interceptor object.
   */
  private Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Held so that each SessionPreferences built per call writes through the same AndroidFileSystem.
   */
  private Provider<FileSystem> fileSystemProvider;

  /**
   * The UiThread is bound twice, as itself and as ValueSource through valueSource(), so every use
   * case built here receives this one object.
   */
  private Provider<UiThread> uiThreadProvider;

  /**
   * Written into the appConfigDataHolder field of many view models and into
   * HomeModuleViewModelMapper, so all of them observe one AppConfigState.
   */
  private Provider<AppConfigState> appConfigStateProvider;

  /**
   * The AuthManager is created once, and view models receive it through their authenticator field
   * or through a constructor argument.
   */
  private Provider<AuthManager> authManagerProvider;

  /**
   * Holds the Clock that every TimeProvider wraps; its time zone is fixed when this provider is
   * first read.
   */
  private Provider<Clock> clockProvider;

  /**
   * One LocationLiveData for the process, shared by HomeFragment, StepCounterFragment and the two
   * map view models.
   */
  private Provider<LocationLiveData> locationLiveDataProvider;

  /**
   * The ViewModelFactory that every screen receives; the providers in its map build fresh view
   * models on each request.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so builder().application(...).build() is the only way in; application is stored
   * before initialize() so that any provider lambda that later reads it finds it set.
   */
  private DaggerAppComponent(Application applicationParam) {
    this.application = applicationParam;
    initialize();
  }

  /**
   * Returns a new Builder each time; nothing is shared between builders until build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each lambda captures this and calls accessors that read other provider fields only when it
   * runs, so the order of the assignments below does not matter as long as nothing calls get()
   * before initialize() returns. For example, the AuthInterceptor lambda calls firebaseAuth(),
   * which reads firebaseAuthProvider at that later time, not here.
   */
  private void initialize() {
    // FirebaseRemoteConfig.getInstance() uses the default FirebaseApp, so Firebase must be
    // initialized before the first read of this provider.
    this.firebaseRemoteConfigProvider = DoubleCheck.provider(() -> FirebaseRemoteConfig.getInstance());
    // getInstance(application) is wrapped in DoubleCheck, so this component always hands out the
    // object returned by the first call, whatever later getInstance calls would return.
    this.prefsCacheProvider = DoubleCheck.provider(() -> PrefsCache.Companion.getInstance(application));
    // A plain constructor call, held by DoubleCheck so the memory cache has a single instance per
    // component.
    this.gswMemoryCacheProvider = DoubleCheck.provider(() -> new GswMemoryCache());
    // Opened lazily: the database is not touched until the first cache repository, session store
    // or other consumer is actually built.
    this.gSWDatabaseProvider = DoubleCheck.provider(() -> GSWDatabase.Companion.getDatabase(application));
    // Like remote config, FirebaseAuth.getInstance() relies on the default FirebaseApp existing at
    // first read.
    this.firebaseAuthProvider = DoubleCheck.provider(() -> FirebaseAuth.getInstance());
    // The interceptor receives the shared FirebaseAuth, so the interceptor and every screen given
    // firebaseAuth() hold the same client.
    this.authInterceptorProvider = DoubleCheck.provider(() -> new AuthInterceptor(firebaseAuth()));
    // context() is the Application, so the file system is tied to the application context and not
    // to any activity's lifetime.
    this.fileSystemProvider = DoubleCheck.provider(() -> new AndroidFileSystem(context()));
    // A single UiThread, which valueSource() also returns as the value source passed to every use
    // case.
    this.uiThreadProvider = DoubleCheck.provider(() -> new UiThread());
    // A single AppConfigState, so values one view model writes into it are held in the same object
    // that the others read.
    this.appConfigStateProvider = DoubleCheck.provider(() -> new AppConfigState());
    // analytics() is called once here and the AuthManager keeps that result, while most other
    // consumers call analytics() again each time they are built.
    this.authManagerProvider = DoubleCheck.provider(() -> new AuthManager( firebaseAuth(), analytics(), prefsCache() ));
    // Clock.systemDefaultZone() reads the default zone when called, so the clock keeps the zone
    // that was in force at first read even if the device zone later changes.
    this.clockProvider = DoubleCheck.provider(() -> Clock.systemDefaultZone());
    // The PoiRepository passed here comes from its own poiRepository() call, so it is a separate
    // Places client from the ones later given to the map view models.
    this.locationLiveDataProvider = DoubleCheck.provider(() -> LocationLiveData.getInstance( poiRepository(), application.getApplicationContext(), firebaseRemoteConfig() ));
    // The class-to-provider map is built inside this lambda, so it is built once, on the first
    // viewModelFactory() call. Its entries are providers, so each view model is still built fresh
    // on every request made through the factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(
        () -> new ViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
  }

  /**
   * Unwraps the DoubleCheck; whichever code calls this first triggers
   * FirebaseRemoteConfig.getInstance(), and later calls return the cached object.
   */
  private FirebaseRemoteConfig firebaseRemoteConfig() {
    return firebaseRemoteConfigProvider.get();
  }

  private PrefsCache prefsCache() {
    return prefsCacheProvider.get();
  }

  /**
   * Not held in a DoubleCheck: each call asks Analytics.Companion.create again, and each caller
   * keeps whatever that call returns.
   */
  private Analytics analytics() {
    return Analytics.Companion.create(application);
  }

  /**
   * Mappers with no dependencies, like this one, are unscoped, so every consumer gets its own new
   * mapper and no mapper state is shared between repositories.
   */
  private SeasonTicketMapper seasonTicketMapper() {
    return new SeasonTicketMapper();
  }

  private GswMemoryCache gswMemoryCache() {
    return gswMemoryCacheProvider.get();
  }

  private GSWDatabase gSWDatabase() {
    return gSWDatabaseProvider.get();
  }

  private ScoreboardMapper scoreboardMapper() {
    return new ScoreboardMapper();
  }

  /**
   * Two classes named ContentItemMapper exist, one in app.cache.mapper and one in
   * com.daltafen.data.mapper, so neither is imported and both are written with their full names;
   * the second is built by contentItemMapper2().
   */
  private app.cache.mapper.ContentItemMapper contentItemMapper() {
    return new app.cache.mapper.ContentItemMapper();
  }

  /**
   * New on each call: the carousel, collection and article mappers each get their own
   * HomeFeedModuleMapper rather than a shared one.
   */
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

  /**
   * Wraps a new HomeFeedModuleMapper; contentCardMapper() reaches a further one through the
   * carousel mapper it builds.
   */
  private CarouselCacheContentMapper carouselCacheContentMapper() {
    return new CarouselCacheContentMapper(homeFeedModuleMapper());
  }

  private CollectionCacheContentMapper collectionCacheContentMapper() {
    return new CollectionCacheContentMapper(homeFeedModuleMapper());
  }

  private ArticleModuleMapper articleModuleMapper() {
    return new ArticleModuleMapper(homeFeedModuleMapper());
  }

  /**
   * Builds a whole carousel mapper inside it, so a content card mapper brings its own carousel
   * mapper and its own HomeFeedModuleMapper.
   */
  private ContentCardMapper contentCardMapper() {
    return new ContentCardMapper(carouselCacheContentMapper());
  }

  /**
   * Built anew on each call, but over the shared PrefsCache, memory cache and database. Worked
   * count: the arguments create five separate HomeFeedModuleMapper objects, one direct and one
   * each inside the carousel, collection, article and content-card mappers.
   */
  private GswCacheRepository gswCacheRepository() {
    return new GswCacheRepository(prefsCache(), gswMemoryCache(), gSWDatabase(), scoreboardMapper(), contentItemMapper(), homeFeedModuleMapper(), homeTrayParkingMapper(), homeTrayFoodMapper(), homeTrayEventMapper(), carouselCacheContentMapper(), collectionCacheContentMapper(), articleModuleMapper(), contentCardMapper());
  }

  /**
   * Binds the AppCache interface to GswCacheRepository, so every AppCache consumer gets a new
   * repository over the same shared stores.
   */
  private AppCache appCache() {
    return gswCacheRepository();
  }

  /**
   * The user cache data store reads and writes through a new AppCache, which sits on the one
   * memory cache and database.
   */
  private UserCacheDataStore userCacheDataStore() {
    return new UserCacheDataStore(appCache());
  }

  /**
   * Unwraps the DoubleCheck for FirebaseAuth; many fragment injectors below call this once per
   * injection and all get the same object.
   */
  private FirebaseAuth firebaseAuth() {
    return firebaseAuthProvider.get();
  }

  private AuthInterceptor authInterceptor() {
    return authInterceptorProvider.get();
  }

  /**
   * A new ApplicationConnectivity per call; connectable() builds the same class as Connectable, so
   * both roles are filled by separate objects.
   */
  private InternetChecker internetChecker() {
    return new ApplicationConnectivity(application);
  }

  /**
   * Each interceptor wraps its own InternetChecker, so userService(), uberService() and
   * nBAService() each get a distinct connectivity check object.
   */
  private ConnectivityInterceptor connectivityInterceptor() {
    return new ConnectivityInterceptor(internetChecker());
  }

  /**
   * The request chain gets a new ConnectivityInterceptor and the shared AuthInterceptor; the
   * service object is whatever provideService returns for these arguments on this call.
   */
  private UserService userService() {
    return UserServiceProvider.INSTANCE.provideService(false, connectivityInterceptor(), authInterceptor());
  }

  /**
   * A new MissingTokenInterceptor per call; only the Uber service build below uses it.
   */
  private MissingTokenInterceptor missingTokenInterceptor() {
    return new MissingTokenInterceptor();
  }

  /**
   * Unlike UserService and NBAService, the Uber service receives a MissingTokenInterceptor in
   * place of the shared AuthInterceptor.
   */
  private UberService uberService() {
    return UberServiceProvider.INSTANCE.provideService(false, connectivityInterceptor(), missingTokenInterceptor());
  }

  private UserProfileMapper userProfileMapper() {
    return new UserProfileMapper();
  }

  /**
   * Written in full because app.mapper2 also has a CountryMapper; that one comes from
   * countryMapper2() and goes to AppDataRepository, while this one goes to RemoteRepository.
   */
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

  /**
   * The reader comes from ResourceReader.Companion.getInstance, and both RemoteRepository and
   * NbaRemoteRepository receive it through this accessor.
   */
  private ResourceReader resourceReader() {
    return ResourceReader.Companion.getInstance(application);
  }

  private PaymentResource paymentResource() {
    return new PaymentResource();
  }

  private StreamingOptionsMapper streamingOptionsMapper() {
    return new StreamingOptionsMapper();
  }

  /**
   * Each calendar event mapper gets its own StreamingOptionsMapper, so the carousel and search
   * mappers that wrap one each carry their own pair.
   */
  private CalendarEventMapper calendarEventMapper() {
    return new CalendarEventMapper(streamingOptionsMapper());
  }

  /**
   * Wraps a new CalendarEventMapper; RemoteRepository receives this carousel mapper and,
   * separately, another plain CalendarEventMapper.
   */
  private CalendarEventsCarouselMapper calendarEventsCarouselMapper() {
    return new CalendarEventsCarouselMapper(calendarEventMapper());
  }

  /**
   * Written in full because app.mapper2 has a RestaurantMapper too; restaurantMapper2() builds
   * that one, which takes a ContentItemMapper, for AppDataRepository.
   */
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

  /**
   * Written in full because app.mapper2 also defines a PhotoGalleryMapper; photoGalleryMapper2()
   * builds that one for the content item mapper.
   */
  private com.daltafen.remote.mapper.PhotoGalleryMapper photoGalleryMapper() {
    return new com.daltafen.remote.mapper.PhotoGalleryMapper();
  }

  private ContactInfoMapper contactInfoMapper() {
    return new ContactInfoMapper();
  }

  /**
   * Written in full because app.mapper2 has an ImageMapper that takes a ContentItemMapper;
   * imageMapper2() builds that one.
   */
  private com.daltafen.remote.mapper.ImageMapper imageMapper() {
    return new com.daltafen.remote.mapper.ImageMapper();
  }

  private VimeoVideoModuleMapper vimeoVideoModuleMapper() {
    return new VimeoVideoModuleMapper();
  }

  /**
   * Composes eight part mappers, each built new here, and several mappers below wrap a fresh
   * ModuleMapper. A TicketHolderMapper and a SupportContactMapper built for the same
   * RemoteRepository therefore hold two separate eight-part sets.
   */
  private ModuleMapper moduleMapper() {
    return new ModuleMapper(videoContentMapper(), imageLinkOutMapper(), promotionImageMapper(), photoGalleryMapper(), contactInfoMapper(), imageMapper(), streamingOptionsMapper(), vimeoVideoModuleMapper());
  }

  /**
   * Wraps its own ModuleMapper; every mapper that takes moduleMapper() repeats this, so nothing in
   * these wrappers is shared.
   */
  private MediaMemberContentMapper mediaMemberContentMapper() {
    return new MediaMemberContentMapper(moduleMapper());
  }

  /**
   * Plain mappers from here on are unscoped too; each call returns a new one for whichever
   * repository asked.
   */
  private ShopDistrictMapper shopDistrictMapper() {
    return new ShopDistrictMapper();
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

  /**
   * Combines image, article and video search mappers with a calendar event mapper; the image
   * mapper brings its own image and gallery mappers.
   */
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

  private FoodOrderQuoteMapper foodOrderQuoteMapper() {
    return new FoodOrderQuoteMapper();
  }

  /**
   * Bundles a stored-card mapper and a food-order-quote mapper; homeTrayMapper() builds one of
   * these inside it, separate from the FoodBevMapper given directly to RemoteRepository.
   */
  private FoodBevMapper foodBevMapper() {
    return new FoodBevMapper(storedCardMapper(), foodOrderQuoteMapper());
  }

  /**
   * Combines parking order, calendar event and food-and-beverage mappers, each new, so the tray
   * mapper shares no part with its siblings.
   */
  private HomeTrayMapper homeTrayMapper() {
    return new HomeTrayMapper(parkingGarageOrderMapper(), calendarEventMapper(), foodBevMapper());
  }

  private EmptyMapper emptyMapper() {
    return new EmptyMapper();
  }

  private TicketDataMapper ticketDataMapper() {
    return new TicketDataMapper();
  }

  private AppConfigMapper appConfigMapper() {
    return new AppConfigMapper();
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

  /**
   * Wraps a HomeMapper, which wraps its own ModuleMapper, so one ArenaMenuMapper stands two levels
   * above a private set of eight part mappers.
   */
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

  /**
   * Each call builds a full RemoteRepository, with both services and a new instance of every
   * mapper in its argument list. Only the DoubleCheck-held objects it reaches, such as the
   * AuthInterceptor, are shared with other repositories.
   */
  private RemoteRepository remoteRepository() {
    return new RemoteRepository(userService(), uberService(), userProfileMapper(), countryMapper(), transportationMapper(), interestsBodyMapper(), interestsMapper(), resourceReader(), paymentResource(), calendarEventsCarouselMapper(), restaurantMapper(), geoCodeMapper(), mediaMemberContentMapper(), shopDistrictMapper(), calendarEventMapper(), parkingGarageMapper(), ticketHolderMapper(), supportContactMapper(), eventDetailsMapper(), homeMapper(), restaurantDetailsMapper(), retailStoreDetailsMapper(), appSettingsMapper(), searchResultMapper(), parkingGarageQuoteMapper(), parkingGarageOrderMapper(), storedCardMapper(), adTracker(), menuMapper(), foodOrderQuoteMapper(), foodBevMapper(), homeTrayMapper(), emptyMapper(), ticketDataMapper(), appConfigMapper(), uberProductsMapper(), marchByCityMapper(), marchCauseMapper(), donateStepsMapper(), prideDonationsMapper(), prideDistanceListMapper(), arenaMenuMapper(), exploreThriveCityMapper(), designatedDriverMapper(), guestServiceMapper(), visitorGuideMapper(), streamingTokenMapper(), vimeoVideoModuleMapper(), melmeTixEventMapper(), favoritePlayersMapper(), favoritePlayerMapper(), accountManagerMapper(), transitInformationMapper(), discountMapper(), discountHistoryMapper(), subscriptionsMapper());
  }

  /**
   * The ReadOnlyApi interface is bound to RemoteRepository, so each request for it builds the
   * whole remote graph above.
   */
  private ReadOnlyApi readOnlyApi() {
    return remoteRepository();
  }

  /**
   * The remote user repository talks to the server through a new ReadOnlyApi.
   */
  private RemoteUserRepository remoteUserRepository() {
    return new RemoteUserRepository(readOnlyApi());
  }

  /**
   * Combines the cache store, the remote repository and an InternetChecker; each UserRepository
   * owns all three, and only the stores beneath the cache are shared.
   */
  private UserRepository userRepository() {
    return new UserRepository(userCacheDataStore(), remoteUserRepository(), internetChecker());
  }

  /**
   * The app.mapper2 CountryMapper, named with a 2 so that it does not clash with countryMapper()
   * for the app.mapper class.
   */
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

  /**
   * Written in full because app.mapper has a DefaultMapper too; that one is defaultMapper2(), used
   * by the remote game details mapper.
   */
  private app.mapper2.DefaultMapper defaultMapper() {
    return new app.mapper2.DefaultMapper();
  }

  private FormMapper formMapper() {
    return new FormMapper();
  }

  /**
   * Takes a UserCacheDataStore, so every event feed mapper reaches the shared prefs, memory cache
   * and database through its own GswCacheRepository.
   */
  private EventFeedMapper eventFeedMapper() {
    return new EventFeedMapper(formMapper(), userCacheDataStore());
  }

  /**
   * Wraps a new EventFeedMapper, so the calendar list mapper brings its own cache store and
   * repository along with it.
   */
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

  /**
   * The app.mapper2 gallery mapper, kept apart by the 2 suffix from photoGalleryMapper() for the
   * com.daltafen.remote.mapper class.
   */
  private app.mapper2.PhotoGalleryMapper photoGalleryMapper2() {
    return new app.mapper2.PhotoGalleryMapper();
  }

  private EventDetailMapper eventDetailMapper() {
    return new EventDetailMapper();
  }

  private MediaItemMapper mediaItemMapper() {
    return new MediaItemMapper();
  }

  /**
   * The Application doubles as the Context binding, so every Context consumer here gets the
   * application context, never an activity.
   */
  private Context context() {
    return application;
  }

  private FileSystem fileSystem() {
    return fileSystemProvider.get();
  }

  /**
   * New on each call, but over the shared FileSystem and PrefsCache, so separate
   * SessionPreferences objects read and write the same stores.
   */
  private SessionPreferences sessionPreferences() {
    return new SessionPreferences(fileSystem(), prefsCache());
  }

  /**
   * SessionConfig is bound to SessionPreferences; both the content item mapper and the NBA cache
   * data store get one through this.
   */
  private SessionConfig sessionConfig() {
    return sessionPreferences();
  }

  private GameSummaryMapper gameSummaryMapper() {
    return new GameSummaryMapper();
  }

  /**
   * Combines a time mapper and a game summary mapper, both new, for the content item mapper below.
   */
  private MixedContentMapper mixedContentMapper() {
    return new MixedContentMapper(timeMapper(), gameSummaryMapper());
  }

  private VenueMapper venueMapper() {
    return new VenueMapper();
  }

  /**
   * Takes nine arguments, among them an EventFeedMapper and a SessionConfig, so each content item
   * mapper reaches the cache and the session stores. Many app.mapper2 mappers below wrap one, and
   * each wrapper builds its own.
   */
  private com.daltafen.data.mapper.ContentItemMapper contentItemMapper2() {
    return new com.daltafen.data.mapper.ContentItemMapper(timeMapper(), scheduleItemMapper(), photoGalleryMapper2(), eventDetailMapper(), mediaItemMapper(), eventFeedMapper(), sessionConfig(), mixedContentMapper(), venueMapper());
  }

  /**
   * Wraps its own content item mapper, and with it its own event feed mapper and cache repository.
   */
  private TagMapper tagMapper() {
    return new TagMapper(contentItemMapper2());
  }

  private TaggedItemMapper taggedItemMapper() {
    return new TaggedItemMapper(contentItemMapper2());
  }

  private ShopDistrictEntityMapper shopDistrictEntityMapper() {
    return new ShopDistrictEntityMapper();
  }

  private ParkingGaragesMapper parkingGaragesMapper() {
    return new ParkingGaragesMapper();
  }

  private ModuleListMapper moduleListMapper() {
    return new ModuleListMapper(contentItemMapper2());
  }

  private PlayerProfileMapper playerProfileMapper() {
    return new PlayerProfileMapper();
  }

  /**
   * The app.mapper2 ImageMapper, which needs a ContentItemMapper unlike the remote ImageMapper;
   * the 2 keeps it apart from imageMapper().
   */
  private app.mapper2.ImageMapper imageMapper2() {
    return new app.mapper2.ImageMapper(contentItemMapper2());
  }

  /**
   * The app.mapper2 restaurant mapper, which wraps a content item mapper; restaurantMapper()
   * builds the unrelated app.mapper one.
   */
  private app.mapper2.RestaurantMapper restaurantMapper2() {
    return new app.mapper2.RestaurantMapper(contentItemMapper2());
  }

  private ContentModuleMapper contentModuleMapper() {
    return new ContentModuleMapper(contentItemMapper2());
  }

  private ScoreMapper scoreMapper() {
    return new ScoreMapper();
  }

  /**
   * Shares no parts with the content item mapper, even though both use a gallery mapper and a
   * media item mapper; each has its own.
   */
  private ImageListMapper imageListMapper() {
    return new ImageListMapper(photoGalleryMapper2(), mediaItemMapper());
  }

  private ScheduleMapper scheduleMapper() {
    return new ScheduleMapper();
  }

  private ArticleSearchMapper articleSearchMapper() {
    return new ArticleSearchMapper();
  }

  /**
   * Wraps image list, schedule, article search and event feed mappers; the event feed mapper
   * brings its own cache repository.
   */
  private SearchResultsMapper searchResultsMapper() {
    return new SearchResultsMapper(imageListMapper(), scheduleMapper(), articleSearchMapper(), eventFeedMapper());
  }

  private PromoMapper promoMapper() {
    return new PromoMapper();
  }

  private EventMapper eventMapper() {
    return new EventMapper();
  }

  private StoredCardsMapper storedCardsMapper() {
    return new StoredCardsMapper();
  }

  private SectionMapper sectionMapper() {
    return new SectionMapper();
  }

  private SeatSectionMapper seatSectionMapper() {
    return new SeatSectionMapper();
  }

  private FoodOrderQuoteEntityMapper foodOrderQuoteEntityMapper() {
    return new FoodOrderQuoteEntityMapper();
  }

  /**
   * Pairs a stored-cards mapper with a food-order-quote entity mapper, each new;
   * venueOrdersMapper() builds one more FoodOrderMapper inside it.
   */
  private FoodOrderMapper foodOrderMapper() {
    return new FoodOrderMapper(storedCardsMapper(), foodOrderQuoteEntityMapper());
  }

  /**
   * Combines event feed, event and food order mappers for venue orders; each VenueOrdersMapper
   * holds its own three.
   */
  private VenueOrdersMapper venueOrdersMapper() {
    return new VenueOrdersMapper(eventFeedMapper(), eventMapper(), foodOrderMapper());
  }

  private NoOpMapper noOpMapper() {
    return new NoOpMapper();
  }

  /**
   * SectionMapper2 is a separate class from SectionMapper, not a second copy, so it is imported
   * and has its own accessor.
   */
  private SectionMapper2 sectionMapper2() {
    return new SectionMapper2();
  }

  private GameMapper gameMapper() {
    return new GameMapper();
  }

  private UberProductMapper uberProductMapper() {
    return new UberProductMapper();
  }

  private SeasonMapper seasonMapper() {
    return new SeasonMapper();
  }

  /**
   * Written in full because app.mapper has a StatsMapper too; statsMapper2() builds that one for
   * the NBA remote repository.
   */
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

  /**
   * Wraps an app.mapper2 ImageMapper, which wraps a content item mapper, so a home feed mapper is
   * three levels over its own event feed mapper.
   */
  private HomeFeedMapper homeFeedMapper() {
    return new HomeFeedMapper(imageMapper2());
  }

  private ExploreThriveCityEntityMapper exploreThriveCityEntityMapper() {
    return new ExploreThriveCityEntityMapper();
  }

  private ItemListMapper itemListMapper() {
    return new ItemListMapper();
  }

  private RosterMapper rosterMapper() {
    return new RosterMapper();
  }

  private VisitorGuideEntityMapper visitorGuideEntityMapper() {
    return new VisitorGuideEntityMapper();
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

  /**
   * The main data repository, rebuilt in full on every call: it holds a UserRepository, whose
   * remote side builds RemoteRepository and both services, plus a new instance of each mapper
   * listed. It holds at least two separate GswCacheRepository objects, one from appCache() and one
   * inside the UserRepository's cache store, all over the one memory cache and database.
   */
  private AppDataRepository appDataRepository() {
    return new AppDataRepository(seasonTicketMapper(), appCache(), userRepository(), countryMapper2(), categoryMapper(), transportMapper(), interestsMapper(), configMapper(), defaultMapper(), eventFeedMapper(), calendarEventsListMapper(), ticketOptionMapper(), detailMapper(), teamStandingMapper(), tagMapper(), taggedItemMapper(), shopDistrictEntityMapper(), parkingGaragesMapper(), moduleListMapper(), playerProfileMapper(), imageMapper2(), restaurantMapper2(), contentModuleMapper(), scoreMapper(), searchResultsMapper(), promoMapper(), eventMapper(), storedCardsMapper(), sectionMapper(), seatSectionMapper(), foodOrderQuoteEntityMapper(), foodOrderMapper(), venueOrdersMapper(), noOpMapper(), sectionMapper2(), gameMapper(), uberProductMapper(), seasonMapper(), statsMapper(), contentMapper(), categoryListMapper(), tierListMapper(), awardsMapper(), homeFeedMapper(), exploreThriveCityEntityMapper(), itemListMapper(), rosterMapper(), visitorGuideEntityMapper(), linkMapper(), venueMapper(), teamInfoMapper(), productListMapper(), experienceMapper(), playerListMapper(), nestedListMapper(), mediaMapper(), profileMapper(), teamMapper());
  }

  /**
   * DaltaFenApi is bound to AppDataRepository; every use case that takes daltaFenApi() gets its
   * own repository graph from this call.
   */
  private DaltaFenApi daltaFenApi() {
    return appDataRepository();
  }

  /**
   * Unwraps the single UiThread held by DoubleCheck.
   */
  private UiThread uiThread() {
    return uiThreadProvider.get();
  }

  /**
   * The ValueSource binding is the UiThread itself, so every use case below receives that one
   * shared object as its value source.
   */
  private ValueSource valueSource() {
    return uiThread();
  }

  /**
   * Use cases follow one pattern: a new DaltaFenApi or NbaDataApi plus the shared value source,
   * built fresh for each consumer.
   */
  private DeleteUserAccount deleteUserAccount() {
    return new DeleteUserAccount(daltaFenApi(), valueSource());
  }

  private CheckEmailRegistered checkEmailRegistered() {
    return new CheckEmailRegistered(daltaFenApi(), valueSource());
  }

  /**
   * Unwraps the single AppConfigState that the view model accessors below write into their
   * appConfigDataHolder field.
   */
  private AppConfigState appConfigState() {
    return appConfigStateProvider.get();
  }

  /**
   * Unwraps the single AuthManager; view models that take the authenticator field all receive this
   * one object.
   */
  private AuthManager authManager() {
    return authManagerProvider.get();
  }

  /**
   * Its result is written into view-model fields named user, exactly as they stand below.
   */
  private GetPlaces getPlaces() {
    return new GetPlaces(daltaFenApi(), valueSource());
  }

  /**
   * Its result goes into the view-model fields named accountManager.
   */
  private GetProfile getProfile() {
    return new GetProfile(daltaFenApi(), valueSource());
  }

  /**
   * Constructor arguments come first, then four fields are set; the constructor runs before those
   * writes, so it cannot see appConfigDataHolder, authenticator, user or accountManager. The same
   * holds for every view model built this way.
   */
  private LoginViewModel loginViewModel() {
    LoginViewModel instance = new LoginViewModel(analytics(), appDataRepository(), deleteUserAccount(), checkEmailRegistered());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private GetAccountStatus getAccountStatus() {
    return new GetAccountStatus(daltaFenApi(), valueSource());
  }

  /**
   * Built with a single use case, and only appConfigDataHolder is set after construction.
   */
  private MarchByCityViewModel marchByCityViewModel() {
    MarchByCityViewModel instance = new MarchByCityViewModel(getAccountStatus());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private UpdateOnboardingStatus updateOnboardingStatus() {
    return new UpdateOnboardingStatus(daltaFenApi(), valueSource());
  }

  private SaveInterests saveInterests() {
    return new SaveInterests(daltaFenApi(), valueSource());
  }

  /**
   * Takes an onboarding status use case and a save-interests use case, each over its own
   * repository graph.
   */
  private InterestsViewModel interestsViewModel() {
    InterestsViewModel instance = new InterestsViewModel(updateOnboardingStatus(), saveInterests());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private ClearSession clearSession() {
    return new ClearSession(daltaFenApi(), valueSource());
  }

  private UpdateUserProfile updateUserProfile() {
    return new UpdateUserProfile(daltaFenApi(), valueSource());
  }

  private FetchConfig fetchConfig() {
    return new FetchConfig(daltaFenApi(), valueSource());
  }

  private GetCountries getCountries() {
    return new GetCountries(daltaFenApi(), valueSource());
  }

  private RefreshWithCallbacks refreshWithCallbacks() {
    return new RefreshWithCallbacks(daltaFenApi(), valueSource());
  }

  /**
   * Worked count: the constructor takes seven use cases, and getPlaces() and getProfile() add two
   * more, so one MyProfileViewModel causes nine daltaFenApi() calls and so nine separate
   * AppDataRepository graphs.
   */
  private MyProfileViewModel myProfileViewModel() {
    MyProfileViewModel instance = new MyProfileViewModel(clearSession(), updateUserProfile(), updateOnboardingStatus(), fetchConfig(), getCountries(), deleteUserAccount(), refreshWithCallbacks(), analytics());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  /**
   * Takes no constructor arguments; the shared AppConfigState is its only dependency.
   */
  private FragmentNavigationViewModel fragmentNavigationViewModel() {
    FragmentNavigationViewModel instance = new FragmentNavigationViewModel();
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * Has no constructor dependencies, but still gets all four post-construction fields that
   * LoginViewModel gets.
   */
  private EmptyViewModel emptyViewModel() {
    EmptyViewModel instance = new EmptyViewModel();
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private FetchOfferList fetchOfferList() {
    return new FetchOfferList(daltaFenApi(), valueSource());
  }

  /**
   * Its one use case is FetchOfferList, over a new repository graph.
   */
  private ParkingOrdersViewModel parkingOrdersViewModel() {
    ParkingOrdersViewModel instance = new ParkingOrdersViewModel(fetchOfferList());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * The shared AppConfigState is written into a field named repository here, not
   * appConfigDataHolder.
   */
  private PlayByPlayListViewModel playByPlayListViewModel() {
    PlayByPlayListViewModel instance = new PlayByPlayListViewModel();
    instance.repository = appConfigState();
    return instance;
  }

  /**
   * NBA-side mappers start here; they feed NbaRepositoryImpl and are new per call like the rest.
   */
  private StandingsEntityMapper standingsEntityMapper() {
    return new StandingsEntityMapper();
  }

  private GameScoreMapper gameScoreMapper() {
    return new GameScoreMapper();
  }

  /**
   * Wraps its own GameScoreMapper, so each recap mapper has a private score mapper.
   */
  private GameRecapMapper gameRecapMapper() {
    return new GameRecapMapper(gameScoreMapper());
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

  /**
   * Two classes named GameDetailsMapper exist, one in com.daltafen.data.mapper and one in
   * com.daltafen.remote.mapper; this is the data one, and gameDetailsMapper2() is the remote one.
   */
  private com.daltafen.data.mapper.GameDetailsMapper gameDetailsMapper() {
    return new com.daltafen.data.mapper.GameDetailsMapper(playByPlayMapper(), teamStatsMapper(), timeMapper(), contentItemMapper2(), articleListMapper());
  }

  /**
   * Wraps a new content item mapper, so the team-about entity mapper reaches the cache and session
   * stores through it.
   */
  private TeamAboutEntityMapper teamAboutEntityMapper() {
    return new TeamAboutEntityMapper(contentItemMapper2());
  }

  private PageMapper pageMapper() {
    return new PageMapper(contentItemMapper2());
  }

  private PrivacyMapper privacyMapper() {
    return new PrivacyMapper();
  }

  /**
   * The app.mapper2 player stats mapper, which takes a TeamStatsMapper; playerStatsMapper2()
   * builds the app.mapper one.
   */
  private app.mapper2.PlayerStatsMapper playerStatsMapper() {
    return new app.mapper2.PlayerStatsMapper(teamStatsMapper());
  }

  private EntityContentMapper entityContentMapper() {
    return new EntityContentMapper(contentItemMapper2());
  }

  private SeasonsMapper seasonsMapper() {
    return new SeasonsMapper();
  }

  private AthleteMapper athleteMapper() {
    return new AthleteMapper(contentItemMapper2());
  }

  /**
   * Written in full for the same reason; the app.mapper PlayerBioMapper comes from
   * playerBioMapper2().
   */
  private app.mapper2.PlayerBioMapper playerBioMapper() {
    return new app.mapper2.PlayerBioMapper();
  }

  private PlayerStatsEntityMapper playerStatsEntityMapper() {
    return new PlayerStatsEntityMapper();
  }

  /**
   * Like userService(), the NBA service gets a new ConnectivityInterceptor and the one shared
   * AuthInterceptor.
   */
  private NBAService nBAService() {
    return NbaServiceProvider.INSTANCE.provideService(false, connectivityInterceptor(), authInterceptor());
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

  /**
   * The app.mapper DefaultMapper, for the remote game details mapper below.
   */
  private app.mapper.DefaultMapper defaultMapper2() {
    return new app.mapper.DefaultMapper();
  }

  private BoxScoreMapper boxScoreMapper() {
    return new BoxScoreMapper();
  }

  /**
   * The remote GameDetailsMapper; it takes its own ModuleMapper, so it brings a further eight-part
   * set.
   */
  private com.daltafen.remote.mapper.GameDetailsMapper gameDetailsMapper2() {
    return new com.daltafen.remote.mapper.GameDetailsMapper(gamePlaysMapper(), defaultMapper2(), moduleMapper(), streamingOptionsMapper(), boxScoreMapper());
  }

  private TeamRosterMapper teamRosterMapper() {
    return new TeamRosterMapper();
  }

  private TeamAboutMapper teamAboutMapper() {
    return new TeamAboutMapper(moduleMapper());
  }

  /**
   * Combines gallery, link-out and image mappers with its own ModuleMapper; assetMapper() builds a
   * second ArticleMapper inside it.
   */
  private ArticleMapper articleMapper() {
    return new ArticleMapper(photoGalleryMapper(), imageLinkOutMapper(), imageMapper(), moduleMapper());
  }

  private LiveUpdateMapper liveUpdateMapper() {
    return new LiveUpdateMapper(boxScoreMapper());
  }

  private PrivacyTosMapper privacyTosMapper() {
    return new PrivacyTosMapper();
  }

  /**
   * The holder wraps one new ModuleMapper and is passed to NbaRemoteRepository alongside other
   * mappers that hold their own.
   */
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

  /**
   * The NBA remote repository also takes daltaFenApi(), so every NbaRemoteRepository brings a full
   * AppDataRepository graph along with its NBA service and mappers.
   */
  private NbaRemoteRepository nbaRemoteRepository() {
    return new NbaRemoteRepository(nBAService(), standingsMapper(), statsMapper2(), gameDetailsMapper2(), teamRosterMapper(), teamAboutMapper(), gamePlaysMapper(), boxScoreMapper(), articleMapper(), liveUpdateMapper(), privacyTosMapper(), daltaFenApi(), moduleMapperHolder(), nbaSeasonsMapper(), assetMapper(), streamingOptionsMapper(), playerOverviewMapper(), playerBioMapper2(), playerStatsMapper2(), resourceReader());
  }

  /**
   * SportsApi is bound to NbaRemoteRepository; nbaRemoteDataStore() is its one consumer here.
   */
  private SportsApi sportsApi() {
    return nbaRemoteRepository();
  }

  private NbaRemoteDataStore nbaRemoteDataStore() {
    return new NbaRemoteDataStore(sportsApi());
  }

  /**
   * The NBA cache store reads through a new SessionPreferences over the shared FileSystem and
   * PrefsCache.
   */
  private NbaCacheDataStore nbaCacheDataStore() {
    return new NbaCacheDataStore(sessionConfig());
  }

  /**
   * Pairs a remote store and a cache store; each NbaRepository has its own of both.
   */
  private NbaRepository nbaRepository() {
    return new NbaRepository(nbaRemoteDataStore(), nbaCacheDataStore());
  }

  /**
   * Wraps the NBA repository with its entity mappers; the shared objects it reaches are the
   * services' interceptor, the stores and the single database.
   */
  private NbaRepositoryImpl nbaRepositoryImpl() {
    return new NbaRepositoryImpl(standingsEntityMapper(), gameRecapMapper(), gameDetailsMapper(), articleListMapper(), teamAboutEntityMapper(), playByPlayMapper(), teamStatsMapper(), pageMapper(), privacyMapper(), playerStatsMapper(), entityContentMapper(), formMapper(), seasonsMapper(), athleteMapper(), playerBioMapper(), playerStatsEntityMapper(), nbaRepository());
  }

  /**
   * NbaDataApi is bound to NbaRepositoryImpl; each NBA use case below gets its own graph, which
   * includes an AppDataRepository through NbaRemoteRepository.
   */
  private NbaDataApi nbaDataApi() {
    return nbaRepositoryImpl();
  }

  /**
   * NBA use cases take nbaDataApi() plus the same shared value source that the DaltaFenApi use
   * cases get.
   */
  private GetPlayerBio getPlayerBio() {
    return new GetPlayerBio(nbaDataApi(), valueSource());
  }

  private GetPlayerSeasonStats getPlayerSeasonStats() {
    return new GetPlayerSeasonStats(nbaDataApi(), valueSource());
  }

  /**
   * Both use cases are NBA-side, so a player bio model builds two full NBA graphs.
   */
  private PlayerBioViewModel playerBioViewModel() {
    PlayerBioViewModel instance = new PlayerBioViewModel(getPlayerBio(), getPlayerSeasonStats());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetPlayerOverview getPlayerOverview() {
    return new GetPlayerOverview(nbaDataApi(), valueSource());
  }

  /**
   * New per call but given the shared AppConfigState, so every copy of this mapper reads the same
   * config object.
   */
  private HomeModuleViewModelMapper homeModuleViewModelMapper() {
    return new HomeModuleViewModelMapper(appConfigState());
  }

  private PlayerSocialViewModel playerSocialViewModel() {
    PlayerSocialViewModel instance = new PlayerSocialViewModel(getPlayerOverview(), homeModuleViewModelMapper());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetPlayerTotals getPlayerTotals() {
    return new GetPlayerTotals(nbaDataApi(), valueSource());
  }

  private SeasonsUseCase seasonsUseCase() {
    return new SeasonsUseCase(nbaDataApi(), valueSource());
  }

  /**
   * A new MemoryMonitor over the application context on each call.
   */
  private MemoryMonitor memoryMonitor() {
    return new MemoryMonitor(context());
  }

  /**
   * Mixes two NBA use cases with a MemoryMonitor; only appConfigDataHolder is set afterwards.
   */
  private PlayerSpriteViewModel playerSpriteViewModel() {
    PlayerSpriteViewModel instance = new PlayerSpriteViewModel(getPlayerTotals(), seasonsUseCase(), memoryMonitor());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetRestaurantDetails getRestaurantDetails() {
    return new GetRestaurantDetails(daltaFenApi(), valueSource());
  }

  private GetLocationById getLocationById() {
    return new GetLocationById(daltaFenApi(), valueSource());
  }

  private UpdateLocation updateLocation() {
    return new UpdateLocation(daltaFenApi(), valueSource());
  }

  /**
   * Three location and restaurant use cases, each over its own repository graph.
   */
  private RestaurantDetailsViewModel restaurantDetailsViewModel() {
    RestaurantDetailsViewModel instance = new RestaurantDetailsViewModel(getRestaurantDetails(), getLocationById(), updateLocation());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private PlayerStatsUseCase playerStatsUseCase() {
    return new PlayerStatsUseCase(nbaDataApi(), valueSource());
  }

  private PlayerStatsViewModel playerStatsViewModel() {
    PlayerStatsViewModel instance = new PlayerStatsViewModel(seasonsUseCase(), playerStatsUseCase());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private SelectSeatSection selectSeatSection() {
    return new SelectSeatSection(daltaFenApi(), valueSource());
  }

  private SeatSectionViewModel seatSectionViewModel() {
    SeatSectionViewModel instance = new SeatSectionViewModel(selectSeatSection());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private StatisticsUseCase statisticsUseCase() {
    return new StatisticsUseCase(nbaDataApi(), valueSource());
  }

  private StatsDetailMapper statsDetailMapper() {
    return new StatsDetailMapper();
  }

  /**
   * Takes a statistics use case and a StatsDetailMapper, both new for each model.
   */
  private TeamStatisticsViewModel teamStatisticsViewModel() {
    TeamStatisticsViewModel instance = new TeamStatisticsViewModel(statisticsUseCase(), statsDetailMapper());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private DonateToCause donateToCause() {
    return new DonateToCause(daltaFenApi(), valueSource());
  }

  private FetchInitialData fetchInitialData() {
    return new FetchInitialData(daltaFenApi(), valueSource());
  }

  private GetUserProfile getUserProfile() {
    return new GetUserProfile(daltaFenApi(), valueSource());
  }

  private FetchBusinessInfo fetchBusinessInfo() {
    return new FetchBusinessInfo(daltaFenApi(), valueSource());
  }

  /**
   * Besides five use cases, the constructor takes daltaFenApi() directly, so this model also holds
   * a repository of its own apart from the ones inside its use cases.
   */
  private PrideStepsViewModel prideStepsViewModel() {
    PrideStepsViewModel instance = new PrideStepsViewModel(donateToCause(), getAccountStatus(), fetchInitialData(), getUserProfile(), fetchBusinessInfo(), daltaFenApi());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FetchBusiness fetchBusiness() {
    return new FetchBusiness(daltaFenApi(), valueSource());
  }

  private RetailStoreDetailsViewModel retailStoreDetailsViewModel() {
    RetailStoreDetailsViewModel instance = new RetailStoreDetailsViewModel(fetchBusiness());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private LeagueUseCase leagueUseCase() {
    return new LeagueUseCase(nbaDataApi(), valueSource());
  }

  private PrivacyPolicyViewModel privacyPolicyViewModel() {
    PrivacyPolicyViewModel instance = new PrivacyPolicyViewModel(leagueUseCase());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private SearchUsers searchUsers() {
    return new SearchUsers(daltaFenApi(), valueSource());
  }

  private SearchViewModel searchViewModel() {
    SearchViewModel instance = new SearchViewModel(seasonsUseCase(), searchUsers());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * Reuses the same accessor kinds as MyProfileViewModel, but each call builds new use cases, so
   * the two models share no repository.
   */
  private ProfileViewModel profileViewModel() {
    ProfileViewModel instance = new ProfileViewModel(getCountries(), updateUserProfile(), updateOnboardingStatus(), saveInterests());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FetchConfig3 fetchConfig3() {
    return new FetchConfig3(daltaFenApi(), valueSource());
  }

  private SupportFeedbackViewModel supportFeedbackViewModel() {
    SupportFeedbackViewModel instance = new SupportFeedbackViewModel(fetchConfig3(), homeModuleViewModelMapper());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private ClearAllData clearAllData() {
    return new ClearAllData(daltaFenApi(), valueSource());
  }

  private SaveUserSettings saveUserSettings() {
    return new SaveUserSettings(daltaFenApi(), valueSource());
  }

  private GetEvents getEvents() {
    return new GetEvents(daltaFenApi(), valueSource());
  }

  /**
   * Four use cases plus the four post-construction fields; deleteUserAccount() here is a separate
   * object from the one in MyProfileViewModel.
   */
  private SettingsViewModel settingsViewModel() {
    SettingsViewModel instance = new SettingsViewModel(clearAllData(), deleteUserAccount(), saveUserSettings(), getEvents());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private GetNotifications getNotifications() {
    return new GetNotifications(daltaFenApi(), valueSource());
  }

  private ShopListViewModel shopListViewModel() {
    ShopListViewModel instance = new ShopListViewModel(getNotifications());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * Built with no arguments and no field writes, so it receives no AppConfigState.
   */
  private FormViewModel formViewModel() {
    return new FormViewModel();
  }

  private GetUserSettings getUserSettings() {
    return new GetUserSettings(daltaFenApi(), valueSource());
  }

  private TicketHolderViewModel ticketHolderViewModel() {
    TicketHolderViewModel instance = new TicketHolderViewModel(getUserSettings(), homeModuleViewModelMapper());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private RegisterUser registerUser() {
    return new RegisterUser(daltaFenApi(), valueSource());
  }

  /**
   * Takes appDataRepository() directly as well as use cases that each build their own, so this
   * model holds several distinct repository graphs.
   */
  private CreateAccountViewModel createAccountViewModel() {
    CreateAccountViewModel instance = new CreateAccountViewModel(getCountries(), registerUser(), analytics(), appDataRepository(), checkEmailRegistered());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private SetEventAttendance setEventAttendance() {
    return new SetEventAttendance(daltaFenApi(), valueSource());
  }

  private AttendingViewModel attendingViewModel() {
    AttendingViewModel instance = new AttendingViewModel(setEventAttendance());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * Gets a repository, a refresh use case and an analytics object; only appConfigDataHolder is set
   * afterwards.
   */
  private SplashScreenViewModel splashScreenViewModel() {
    SplashScreenViewModel instance = new SplashScreenViewModel(appDataRepository(), refreshWithCallbacks(), analytics());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FetchByType fetchByType() {
    return new FetchByType(daltaFenApi(), valueSource());
  }

  private FetchByTypeAndId fetchByTypeAndId() {
    return new FetchByTypeAndId(daltaFenApi(), valueSource());
  }

  private AddPaymentCard addPaymentCard() {
    return new AddPaymentCard(daltaFenApi(), valueSource());
  }

  private PaymentCardsViewModel paymentCardsViewModel() {
    PaymentCardsViewModel instance = new PaymentCardsViewModel(fetchByType(), fetchByTypeAndId(), addPaymentCard());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  /**
   * Unwraps the single Clock, whose zone was fixed at its first read.
   */
  private Clock clock() {
    return clockProvider.get();
  }

  /**
   * A new TimeProvider per call, but each wraps the one shared Clock, so all of them report the
   * same zone.
   */
  private TimeProvider timeProvider() {
    return new TimeProvider(clock());
  }

  private GetPreferences getPreferences() {
    return new GetPreferences(daltaFenApi(), valueSource());
  }

  private FetchRewardList fetchRewardList() {
    return new FetchRewardList(daltaFenApi(), valueSource());
  }

  private VimeoVideoModuleViewModel vimeoVideoModuleViewModel() {
    VimeoVideoModuleViewModel instance = new VimeoVideoModuleViewModel(timeProvider(), getPreferences(), fetchRewardList());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GameYearUseCase gameYearUseCase() {
    return new GameYearUseCase(nbaDataApi(), valueSource());
  }

  private WatchAndListenViewModel watchAndListenViewModel() {
    WatchAndListenViewModel instance = new WatchAndListenViewModel(gameYearUseCase(), appDataRepository(), seasonsUseCase());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * Built from the Application alone, with no post-construction fields.
   */
  private TicketViewModel ticketViewModel() {
    return new TicketViewModel(application);
  }

  private CurrentSeasonUseCase currentSeasonUseCase() {
    return new CurrentSeasonUseCase(nbaDataApi(), valueSource());
  }

  private TeamAboutViewModel teamAboutViewModel() {
    TeamAboutViewModel instance = new TeamAboutViewModel(currentSeasonUseCase(), homeModuleViewModelMapper());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetSeasonSchedule getSeasonSchedule() {
    return new GetSeasonSchedule(nbaDataApi(), valueSource());
  }

  private PlayerDetailViewModel playerDetailViewModel() {
    PlayerDetailViewModel instance = new PlayerDetailViewModel(getSeasonSchedule());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GamesFilterUseCase gamesFilterUseCase() {
    return new GamesFilterUseCase(daltaFenApi(), valueSource());
  }

  private CurrentEventsViewModel currentEventsViewModel() {
    CurrentEventsViewModel instance = new CurrentEventsViewModel(gamesFilterUseCase(), timeProvider());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private SeasonYearUseCase seasonYearUseCase() {
    return new SeasonYearUseCase(nbaDataApi(), valueSource());
  }

  private StandingsViewModel standingsViewModel() {
    StandingsViewModel instance = new StandingsViewModel(seasonYearUseCase());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * CardFlipFragment is used as a key in the map whose keys are Class<? extends ViewModel>, so by
   * that key type it is a ViewModel subtype. After the four fields are set, analytics goes in
   * through AnalyticsInjector.
   */
  private CardFlipFragment cardFlipFragment() {
    CardFlipFragment instance = new CardFlipFragment();
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    AnalyticsInjector.injectAnalytics(instance, analytics());
    return instance;
  }

  private FetchUserData fetchUserData() {
    return new FetchUserData(daltaFenApi(), valueSource());
  }

  private ArenaMenuViewModel arenaMenuViewModel() {
    ArenaMenuViewModel instance = new ArenaMenuViewModel(fetchUserData());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private TabSelectionViewModel tabSelectionViewModel() {
    TabSelectionViewModel instance = new TabSelectionViewModel();
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private ArticleUseCase articleUseCase() {
    return new ArticleUseCase(nbaDataApi(), valueSource());
  }

  private ArticleViewModel articleViewModel() {
    ArticleViewModel instance = new ArticleViewModel(articleUseCase(), homeModuleViewModelMapper(), getEvents());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetLeagueInfo getLeagueInfo() {
    return new GetLeagueInfo(nbaDataApi(), valueSource());
  }

  private TermsViewModel termsViewModel() {
    TermsViewModel instance = new TermsViewModel(getLeagueInfo());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private BoxScoreViewModel boxScoreViewModel() {
    BoxScoreViewModel instance = new BoxScoreViewModel();
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FetchTeamUseCase fetchTeamUseCase() {
    return new FetchTeamUseCase(daltaFenApi(), valueSource());
  }

  private RemoveEvent removeEvent() {
    return new RemoveEvent(daltaFenApi(), valueSource());
  }

  /**
   * Takes everything through its constructor, including the shared AuthManager and the
   * Application; no fields are set afterwards.
   */
  private TicketMasterViewModel ticketMasterViewModel() {
    return new TicketMasterViewModel(daltaFenApi(), application, fetchTeamUseCase(), removeEvent(), authManager());
  }

  /**
   * The constructor gets the shared FirebaseAuth, and the four standard fields are then set as for
   * LoginViewModel.
   */
  private ReauthViewModel reauthViewModel() {
    ReauthViewModel instance = new ReauthViewModel(firebaseAuth());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private GetUser getUser() {
    return new GetUser(daltaFenApi(), valueSource());
  }

  private GetTeamDetails getTeamDetails() {
    return new GetTeamDetails(daltaFenApi(), valueSource());
  }

  /**
   * Takes daltaFenApi() directly alongside six other arguments, so a TicketsViewModel holds one
   * repository in addition to those inside its use cases.
   */
  private TicketsViewModel ticketsViewModel() {
    TicketsViewModel instance = new TicketsViewModel(fetchConfig(), daltaFenApi(), getUser(), getEvents(), refreshWithCallbacks(), analytics(), getTeamDetails());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private ChangePasswordViewModel changePasswordViewModel() {
    ChangePasswordViewModel instance = new ChangePasswordViewModel(firebaseAuth(), appDataRepository());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private TransportationViewModel transportationViewModel() {
    TransportationViewModel instance = new TransportationViewModel(getEvents(), saveUserSettings());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetPromotions getPromotions() {
    return new GetPromotions(daltaFenApi(), valueSource());
  }

  private GetOffers getOffers() {
    return new GetOffers(daltaFenApi(), valueSource());
  }

  private ChaseInfoViewModel chaseInfoViewModel() {
    ChaseInfoViewModel instance = new ChaseInfoViewModel(getPromotions(), getOffers());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetScoreboard getScoreboard() {
    return new GetScoreboard(nbaDataApi(), valueSource());
  }

  private GetEventById getEventById() {
    return new GetEventById(daltaFenApi(), valueSource());
  }

  /**
   * AppConfigState reaches this model through
   * GameTrackerViewModelMembersInjector.injectDependency, not a direct field write.
   */
  private GameTrackerViewModel gameTrackerViewModel() {
    GameTrackerViewModel instance = new GameTrackerViewModel(getScoreboard(), getEventById(), appDataRepository());
    GameTrackerViewModelMembersInjector.injectDependency(instance, appConfigState());
    return instance;
  }

  /**
   * Each call creates a new Places client; the Places SDK expects Places.initialize to have run
   * before createClient is called.
   */
  private PoiRepository poiRepository() {
    return new QuadaRixPoiRepository(Places.createClient(context()));
  }

  /**
   * Unwraps the single LocationLiveData, whose PoiRepository was fixed at its first read.
   */
  private LocationLiveData locationLiveData() {
    return locationLiveDataProvider.get();
  }

  /**
   * The PoiRepository here is new, while the LocationLiveData is shared, so this model's Places
   * client differs from the one inside the location feed.
   */
  private ChaseMapViewModel chaseMapViewModel() {
    ChaseMapViewModel instance = new ChaseMapViewModel(poiRepository(), locationLiveData());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private UploadPicture uploadPicture() {
    return new UploadPicture(daltaFenApi(), valueSource());
  }

  /**
   * Built with only an upload use case; no AppConfigState is written into it.
   */
  private ProfilePictureViewModel profilePictureViewModel() {
    return new ProfilePictureViewModel(uploadPicture());
  }

  /**
   * Like ChaseMapViewModel, it gets a fresh PoiRepository and the shared LocationLiveData.
   */
  private ChaseGetHereViewModel chaseGetHereViewModel() {
    ChaseGetHereViewModel instance = new ChaseGetHereViewModel(getEvents(), poiRepository(), locationLiveData());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private DeleteEvent deleteEvent() {
    return new DeleteEvent(daltaFenApi(), valueSource());
  }

  private GetNearbyLocations getNearbyLocations() {
    return new GetNearbyLocations(daltaFenApi(), valueSource());
  }

  /**
   * Seven constructor arguments, including appDataRepository() directly, then the four standard
   * fields.
   */
  private UtilityTrayViewModel utilityTrayViewModel() {
    UtilityTrayViewModel instance = new UtilityTrayViewModel(setEventAttendance(), getEvents(), timeProvider(), getUser(), deleteEvent(), appDataRepository(), getNearbyLocations());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private FetchOnboardingStatus fetchOnboardingStatus() {
    return new FetchOnboardingStatus(daltaFenApi(), valueSource());
  }

  private FetchPlayers fetchPlayers() {
    return new FetchPlayers(daltaFenApi(), valueSource());
  }

  /**
   * Takes eight arguments, among them fetchTeamUseCase(), addPaymentCard() and
   * refreshWithCallbacks(), each a new use case over its own repository.
   */
  private CompleteSignUpViewModel completeSignUpViewModel() {
    CompleteSignUpViewModel instance = new CompleteSignUpViewModel(updateOnboardingStatus(), saveInterests(), fetchOnboardingStatus(), fetchPlayers(), fetchTeamUseCase(), addPaymentCard(), refreshWithCallbacks(), analytics());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private GetItemsByType getItemsByType() {
    return new GetItemsByType(daltaFenApi(), valueSource());
  }

  private DiscountsViewModel discountsViewModel() {
    DiscountsViewModel instance = new DiscountsViewModel(getItemsByType());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private GetRewards getRewards() {
    return new GetRewards(daltaFenApi(), valueSource());
  }

  private VisitorInfoViewModel visitorInfoViewModel() {
    VisitorInfoViewModel instance = new VisitorInfoViewModel(getRewards());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private SetEventReminder setEventReminder() {
    return new SetEventReminder(daltaFenApi(), valueSource());
  }

  private SaveEvent saveEvent() {
    return new SaveEvent(daltaFenApi(), valueSource());
  }

  /**
   * Built from the Application and four use cases with no field writes, so it holds no
   * AppConfigState.
   */
  private EventDetailsViewModel eventDetailsViewModel() {
    return new EventDetailsViewModel(application, getEventById(), setEventAttendance(), setEventReminder(), saveEvent());
  }

  private GetConfiguration getConfiguration() {
    return new GetConfiguration(daltaFenApi(), valueSource());
  }

  /**
   * Receives the shared AuthManager through its constructor instead of the authenticator field.
   */
  private WelcomeViewModel welcomeViewModel() {
    WelcomeViewModel instance = new WelcomeViewModel(authManager(), getConfiguration(), refreshWithCallbacks(), analytics());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private CalendarEventsViewModel calendarEventsViewModel() {
    CalendarEventsViewModel instance = new CalendarEventsViewModel(seasonsUseCase(), gamesFilterUseCase(), timeProvider());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * Five constructor arguments, among them two fetch use cases, then the four standard fields.
   */
  private HomeTrayViewModel homeTrayViewModel() {
    HomeTrayViewModel instance = new HomeTrayViewModel(getUser(), getEvents(), timeProvider(), fetchByType(), fetchByTypeAndId());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private FetchSeatOptions fetchSeatOptions() {
    return new FetchSeatOptions(daltaFenApi(), valueSource());
  }

  private RestaurantsViewModel restaurantsViewModel() {
    RestaurantsViewModel instance = new RestaurantsViewModel(fetchSeatOptions());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetEventSchedule getEventSchedule() {
    return new GetEventSchedule(daltaFenApi(), valueSource());
  }

  private EventCategoriesViewModel eventCategoriesViewModel() {
    EventCategoriesViewModel instance = new EventCategoriesViewModel(getEventSchedule(), timeProvider());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FetchAccounts fetchAccounts() {
    return new FetchAccounts(daltaFenApi(), valueSource());
  }

  private ExploreThriveCityViewModel exploreThriveCityViewModel() {
    ExploreThriveCityViewModel instance = new ExploreThriveCityViewModel(fetchAccounts());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private RestaurantFilterViewModel restaurantFilterViewModel() {
    RestaurantFilterViewModel instance = new RestaurantFilterViewModel();
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FetchItemList fetchItemList() {
    return new FetchItemList(daltaFenApi(), valueSource());
  }

  private FoodOrdersViewModel foodOrdersViewModel() {
    FoodOrdersViewModel instance = new FoodOrdersViewModel(getUser(), fetchItemList());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FetchSeatSection fetchSeatSection() {
    return new FetchSeatSection(daltaFenApi(), valueSource());
  }

  private GetSeatSections getSeatSections() {
    return new GetSeatSections(daltaFenApi(), valueSource());
  }

  private FoodBeverageViewModel foodBeverageViewModel() {
    FoodBeverageViewModel instance = new FoodBeverageViewModel(fetchSeatSection(), getSeatSections(), fetchByType(), fetchByTypeAndId());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  /**
   * The constructor gets the shared FirebaseRemoteConfig alongside two use cases.
   */
  private PaymentMethodsViewModel paymentMethodsViewModel() {
    PaymentMethodsViewModel instance = new PaymentMethodsViewModel(fetchByType(), firebaseRemoteConfig(), addPaymentCard());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  /**
   * The Connectable binding is a new ApplicationConnectivity; fragment injectors write it into
   * fields named sessionHelper, sessionStore, loginHelper, appSettings, internetChecker and
   * connectable.
   */
  private Connectable connectable() {
    return new ApplicationConnectivity(application);
  }

  /**
   * Built only from FirebaseAuth and a new Connectable, with no field writes.
   */
  private PasswordResetViewModel passwordResetViewModel() {
    return new PasswordResetViewModel(firebaseAuth(), connectable());
  }

  private GetProfileData getProfileData() {
    return new GetProfileData(daltaFenApi(), valueSource());
  }

  /**
   * Takes the Application as one constructor argument among three use cases.
   */
  private FeaturedEventsAndCategoriesViewModel featuredEventsAndCategoriesViewModel() {
    FeaturedEventsAndCategoriesViewModel instance = new FeaturedEventsAndCategoriesViewModel(getProfileData(), setEventAttendance(), application, setEventReminder());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private SubscribeBeacon subscribeBeacon() {
    return new SubscribeBeacon(daltaFenApi(), valueSource());
  }

  private UpdateSubscription updateSubscription() {
    return new UpdateSubscription(daltaFenApi(), valueSource());
  }

  private SubscriptionViewModel subscriptionViewModel() {
    SubscriptionViewModel instance = new SubscriptionViewModel(subscribeBeacon(), updateSubscription());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GetVenueInfo getVenueInfo() {
    return new GetVenueInfo(daltaFenApi(), valueSource());
  }

  private GetUserAccount getUserAccount() {
    return new GetUserAccount(daltaFenApi(), valueSource());
  }

  private GuestServicesViewModel guestServicesViewModel() {
    GuestServicesViewModel instance = new GuestServicesViewModel(getVenueInfo(), getUserAccount());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  private EventViewModel eventViewModel() {
    EventViewModel instance = new EventViewModel();
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private AssetUseCase assetUseCase() {
    return new AssetUseCase(nbaDataApi(), valueSource());
  }

  /**
   * An NBA-side asset use case plus the config-reading HomeModuleViewModelMapper.
   */
  private ImagePromotionViewModel imagePromotionViewModel() {
    ImagePromotionViewModel instance = new ImagePromotionViewModel(assetUseCase(), homeModuleViewModelMapper());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  /**
   * Built with nothing at all, unlike EmptyViewModel, which gets the four standard fields.
   */
  private EmptyViewModel2 emptyViewModel2() {
    return new EmptyViewModel2();
  }

  private FetchSettings fetchSettings() {
    return new FetchSettings(daltaFenApi(), valueSource());
  }

  private MediaMemberViewModel mediaMemberViewModel() {
    MediaMemberViewModel instance = new MediaMemberViewModel(fetchSettings(), homeModuleViewModelMapper());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private GamePacketUseCase gamePacketUseCase() {
    return new GamePacketUseCase(nbaDataApi(), valueSource());
  }

  private GameUseCase gameUseCase() {
    return new GameUseCase(nbaDataApi(), valueSource());
  }

  private GetPlayByPlay getPlayByPlay() {
    return new GetPlayByPlay(nbaDataApi(), valueSource());
  }

  /**
   * A new merger per call, so merging state is never shared between two game tracker models.
   */
  private GameDataMerger gameDataMerger() {
    return new GameDataMerger();
  }

  /**
   * Combines three NBA use cases with the merger and a repository taken directly.
   */
  private GameTrackerViewModel2 gameTrackerViewModel2() {
    GameTrackerViewModel2 instance = new GameTrackerViewModel2(gamePacketUseCase(), gameUseCase(), getPlayByPlay(), gameDataMerger(), appDataRepository());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private SubmitPayment submitPayment() {
    return new SubmitPayment(daltaFenApi(), valueSource());
  }

  private ParkingGarageViewModel parkingGarageViewModel() {
    ParkingGarageViewModel instance = new ParkingGarageViewModel(submitPayment());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private UserAreaUseCase userAreaUseCase() {
    return new UserAreaUseCase(daltaFenApi(), valueSource());
  }

  private GetGameEvents getGameEvents() {
    return new GetGameEvents(nbaDataApi(), valueSource());
  }

  private GetDeviceStatus getDeviceStatus() {
    return new GetDeviceStatus(daltaFenApi(), valueSource());
  }

  private SubmitDeviceInfo submitDeviceInfo() {
    return new SubmitDeviceInfo(daltaFenApi(), valueSource());
  }

  /**
   * Fourteen constructor arguments, then the four standard fields, then PrefsCache through
   * HomeModuleViewModelMembersInjector.injectService; the helper call runs last, after every field
   * write.
   */
  private HomeModuleViewModel homeModuleViewModel() {
    HomeModuleViewModel instance = new HomeModuleViewModel(userAreaUseCase(), saveEvent(), setEventAttendance(), setEventReminder(), getGameEvents(), gamePacketUseCase(), getEvents(), appDataRepository(), timeProvider(), getDeviceStatus(), submitDeviceInfo(), getPreferences(), fetchRewardList(), firebaseRemoteConfig());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    HomeModuleViewModelMembersInjector.injectService(instance, prefsCache());
    return instance;
  }

  private GetHistory getHistory() {
    return new GetHistory(daltaFenApi(), valueSource());
  }

  private ParkingMapViewModel parkingMapViewModel() {
    ParkingMapViewModel instance = new ParkingMapViewModel(getHistory());
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FetchNearbyLocations fetchNearbyLocations() {
    return new FetchNearbyLocations(daltaFenApi(), valueSource());
  }

  private FetchDeviceData fetchDeviceData() {
    return new FetchDeviceData(daltaFenApi(), valueSource());
  }

  private FetchItemList2 fetchItemList2() {
    return new FetchItemList2(daltaFenApi(), valueSource());
  }

  /**
   * Takes daltaFenApi() directly plus several use cases; after appConfigDataHolder, PrefsCache
   * goes in through HomeViewModelMembersInjector.injectService.
   */
  private HomeViewModel homeViewModel() {
    HomeViewModel instance = new HomeViewModel(fetchNearbyLocations(), daltaFenApi(), seasonsUseCase(), fetchDeviceData(), refreshWithCallbacks(), analytics(), fetchItemList2());
    instance.appConfigDataHolder = appConfigState();
    HomeViewModelMembersInjector.injectService(instance, prefsCache());
    return instance;
  }

  private SubmitCheckout submitCheckout() {
    return new SubmitCheckout(daltaFenApi(), valueSource());
  }

  private ProcessPayment processPayment() {
    return new ProcessPayment(daltaFenApi(), valueSource());
  }

  private SaveCardCode saveCardCode() {
    return new SaveCardCode(daltaFenApi(), valueSource());
  }

  private GetAllUsers getAllUsers() {
    return new GetAllUsers(daltaFenApi(), valueSource());
  }

  /**
   * Seven constructor arguments, three of them payment-related use cases, each over its own
   * repository graph.
   */
  private PaymentViewModel paymentViewModel() {
    PaymentViewModel instance = new PaymentViewModel(submitCheckout(), processPayment(), addPaymentCard(), refreshWithCallbacks(), analytics(), saveCardCode(), getAllUsers());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  /**
   * Built with no arguments and no field writes.
   */
  private ListSelectionViewModel listSelectionViewModel() {
    return new ListSelectionViewModel();
  }

  private GetCategories getCategories() {
    return new GetCategories(daltaFenApi(), valueSource());
  }

  private UpdateProfile updateProfile() {
    return new UpdateProfile(daltaFenApi(), valueSource());
  }

  private GetFavorites getFavorites() {
    return new GetFavorites(daltaFenApi(), valueSource());
  }

  /**
   * Ten constructor arguments mixing NBA and DaltaFenApi use cases with the repository itself,
   * then the four standard fields.
   */
  private GameModeViewModel gameModeViewModel() {
    GameModeViewModel instance = new GameModeViewModel(getCategories(), updateProfile(), gamePacketUseCase(), getGameEvents(), gameUseCase(), appDataRepository(), timeProvider(), addPaymentCard(), getFavorites(), fetchByType());
    instance.appConfigDataHolder = appConfigState();
    instance.authenticator = authManager();
    instance.user = getPlaces();
    instance.accountManager = getProfile();
    return instance;
  }

  /**
   * A new KeystoreCipher per call; each login and password fragment below receives its own
   * instance.
   */
  private KeystoreCipher keystoreCipher() {
    return new KeystoreCipher();
  }

  /**
   * A new ImpressionTracking per call, built over an analytics() result; each fragment that takes
   * one gets a separate object.
   */
  private ImpressionTracking impressionTracking() {
    return new ImpressionTracking(analytics());
  }

  /**
   * The raw casts are needed because a Provider<LoginViewModel> is not a Provider<ViewModel> in
   * Java generics; the inner cast types the lambda and the raw cast lets it enter the map, hence
   * the unchecked warnings being suppressed.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // A LinkedHashMap keeps entries in insertion order.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
    // Trace: a request for LoginViewModel.class finds this provider, whose get() calls
    // loginViewModel(); that builds the model from four constructor arguments and sets four
    // fields, so every get() returns a new model.
    map.put(LoginViewModel.class, (Provider) (Provider<LoginViewModel>) () -> loginViewModel());
    map.put(MarchByCityViewModel.class, (Provider) (Provider<MarchByCityViewModel>) () -> marchByCityViewModel());
    map.put(InterestsViewModel.class, (Provider) (Provider<InterestsViewModel>) () -> interestsViewModel());
    map.put(MyProfileViewModel.class, (Provider) (Provider<MyProfileViewModel>) () -> myProfileViewModel());
    map.put(FragmentNavigationViewModel.class, (Provider) (Provider<FragmentNavigationViewModel>) () -> fragmentNavigationViewModel());
    map.put(EmptyViewModel.class, (Provider) (Provider<EmptyViewModel>) () -> emptyViewModel());
    map.put(ParkingOrdersViewModel.class, (Provider) (Provider<ParkingOrdersViewModel>) () -> parkingOrdersViewModel());
    map.put(PlayByPlayListViewModel.class, (Provider) (Provider<PlayByPlayListViewModel>) () -> playByPlayListViewModel());
    map.put(PlayerBioViewModel.class, (Provider) (Provider<PlayerBioViewModel>) () -> playerBioViewModel());
    map.put(PlayerSocialViewModel.class, (Provider) (Provider<PlayerSocialViewModel>) () -> playerSocialViewModel());
    map.put(PlayerSpriteViewModel.class, (Provider) (Provider<PlayerSpriteViewModel>) () -> playerSpriteViewModel());
    map.put(RestaurantDetailsViewModel.class, (Provider) (Provider<RestaurantDetailsViewModel>) () -> restaurantDetailsViewModel());
    map.put(PlayerStatsViewModel.class, (Provider) (Provider<PlayerStatsViewModel>) () -> playerStatsViewModel());
    map.put(SeatSectionViewModel.class, (Provider) (Provider<SeatSectionViewModel>) () -> seatSectionViewModel());
    map.put(TeamStatisticsViewModel.class, (Provider) (Provider<TeamStatisticsViewModel>) () -> teamStatisticsViewModel());
    map.put(PrideStepsViewModel.class, (Provider) (Provider<PrideStepsViewModel>) () -> prideStepsViewModel());
    map.put(RetailStoreDetailsViewModel.class, (Provider) (Provider<RetailStoreDetailsViewModel>) () -> retailStoreDetailsViewModel());
    map.put(PrivacyPolicyViewModel.class, (Provider) (Provider<PrivacyPolicyViewModel>) () -> privacyPolicyViewModel());
    map.put(SearchViewModel.class, (Provider) (Provider<SearchViewModel>) () -> searchViewModel());
    map.put(ProfileViewModel.class, (Provider) (Provider<ProfileViewModel>) () -> profileViewModel());
    map.put(SupportFeedbackViewModel.class, (Provider) (Provider<SupportFeedbackViewModel>) () -> supportFeedbackViewModel());
    map.put(SettingsViewModel.class, (Provider) (Provider<SettingsViewModel>) () -> settingsViewModel());
    map.put(ShopListViewModel.class, (Provider) (Provider<ShopListViewModel>) () -> shopListViewModel());
    map.put(FormViewModel.class, (Provider) (Provider<FormViewModel>) () -> formViewModel());
    map.put(TicketHolderViewModel.class, (Provider) (Provider<TicketHolderViewModel>) () -> ticketHolderViewModel());
    map.put(CreateAccountViewModel.class, (Provider) (Provider<CreateAccountViewModel>) () -> createAccountViewModel());
    map.put(AttendingViewModel.class, (Provider) (Provider<AttendingViewModel>) () -> attendingViewModel());
    map.put(SplashScreenViewModel.class, (Provider) (Provider<SplashScreenViewModel>) () -> splashScreenViewModel());
    map.put(PaymentCardsViewModel.class, (Provider) (Provider<PaymentCardsViewModel>) () -> paymentCardsViewModel());
    map.put(VimeoVideoModuleViewModel.class, (Provider) (Provider<VimeoVideoModuleViewModel>) () -> vimeoVideoModuleViewModel());
    map.put(WatchAndListenViewModel.class, (Provider) (Provider<WatchAndListenViewModel>) () -> watchAndListenViewModel());
    map.put(TicketViewModel.class, (Provider) (Provider<TicketViewModel>) () -> ticketViewModel());
    map.put(TeamAboutViewModel.class, (Provider) (Provider<TeamAboutViewModel>) () -> teamAboutViewModel());
    map.put(PlayerDetailViewModel.class, (Provider) (Provider<PlayerDetailViewModel>) () -> playerDetailViewModel());
    map.put(CurrentEventsViewModel.class, (Provider) (Provider<CurrentEventsViewModel>) () -> currentEventsViewModel());
    map.put(StandingsViewModel.class, (Provider) (Provider<StandingsViewModel>) () -> standingsViewModel());
    map.put(CardFlipFragment.class, (Provider) (Provider<CardFlipFragment>) () -> cardFlipFragment());
    map.put(TeamStatisticsViewModel.class, (Provider) (Provider<TeamStatisticsViewModel>) () -> teamStatisticsViewModel());
    map.put(ArenaMenuViewModel.class, (Provider) (Provider<ArenaMenuViewModel>) () -> arenaMenuViewModel());
    map.put(TabSelectionViewModel.class, (Provider) (Provider<TabSelectionViewModel>) () -> tabSelectionViewModel());
    map.put(ArticleViewModel.class, (Provider) (Provider<ArticleViewModel>) () -> articleViewModel());
    map.put(TermsViewModel.class, (Provider) (Provider<TermsViewModel>) () -> termsViewModel());
    map.put(BoxScoreViewModel.class, (Provider) (Provider<BoxScoreViewModel>) () -> boxScoreViewModel());
    map.put(TicketMasterViewModel.class, (Provider) (Provider<TicketMasterViewModel>) () -> ticketMasterViewModel());
    map.put(ReauthViewModel.class, (Provider) (Provider<ReauthViewModel>) () -> reauthViewModel());
    map.put(TicketsViewModel.class, (Provider) (Provider<TicketsViewModel>) () -> ticketsViewModel());
    map.put(ChangePasswordViewModel.class, (Provider) (Provider<ChangePasswordViewModel>) () -> changePasswordViewModel());
    map.put(TransportationViewModel.class, (Provider) (Provider<TransportationViewModel>) () -> transportationViewModel());
    map.put(ChaseInfoViewModel.class, (Provider) (Provider<ChaseInfoViewModel>) () -> chaseInfoViewModel());
    map.put(GameTrackerViewModel.class, (Provider) (Provider<GameTrackerViewModel>) () -> gameTrackerViewModel());
    map.put(ChaseMapViewModel.class, (Provider) (Provider<ChaseMapViewModel>) () -> chaseMapViewModel());
    map.put(ProfilePictureViewModel.class, (Provider) (Provider<ProfilePictureViewModel>) () -> profilePictureViewModel());
    map.put(ChaseGetHereViewModel.class, (Provider) (Provider<ChaseGetHereViewModel>) () -> chaseGetHereViewModel());
    map.put(UtilityTrayViewModel.class, (Provider) (Provider<UtilityTrayViewModel>) () -> utilityTrayViewModel());
    map.put(CompleteSignUpViewModel.class, (Provider) (Provider<CompleteSignUpViewModel>) () -> completeSignUpViewModel());
    map.put(DiscountsViewModel.class, (Provider) (Provider<DiscountsViewModel>) () -> discountsViewModel());
    map.put(VisitorInfoViewModel.class, (Provider) (Provider<VisitorInfoViewModel>) () -> visitorInfoViewModel());
    map.put(EventDetailsViewModel.class, (Provider) (Provider<EventDetailsViewModel>) () -> eventDetailsViewModel());
    map.put(WelcomeViewModel.class, (Provider) (Provider<WelcomeViewModel>) () -> welcomeViewModel());
    map.put(CalendarEventsViewModel.class, (Provider) (Provider<CalendarEventsViewModel>) () -> calendarEventsViewModel());
    map.put(HomeTrayViewModel.class, (Provider) (Provider<HomeTrayViewModel>) () -> homeTrayViewModel());
    map.put(RestaurantsViewModel.class, (Provider) (Provider<RestaurantsViewModel>) () -> restaurantsViewModel());
    map.put(EventCategoriesViewModel.class, (Provider) (Provider<EventCategoriesViewModel>) () -> eventCategoriesViewModel());
    map.put(ExploreThriveCityViewModel.class, (Provider) (Provider<ExploreThriveCityViewModel>) () -> exploreThriveCityViewModel());
    map.put(RestaurantFilterViewModel.class, (Provider) (Provider<RestaurantFilterViewModel>) () -> restaurantFilterViewModel());
    map.put(FoodOrdersViewModel.class, (Provider) (Provider<FoodOrdersViewModel>) () -> foodOrdersViewModel());
    map.put(FoodBeverageViewModel.class, (Provider) (Provider<FoodBeverageViewModel>) () -> foodBeverageViewModel());
    map.put(PaymentMethodsViewModel.class, (Provider) (Provider<PaymentMethodsViewModel>) () -> paymentMethodsViewModel());
    map.put(PasswordResetViewModel.class, (Provider) (Provider<PasswordResetViewModel>) () -> passwordResetViewModel());
    map.put(FeaturedEventsAndCategoriesViewModel.class, (Provider) (Provider<FeaturedEventsAndCategoriesViewModel>) () -> featuredEventsAndCategoriesViewModel());
    map.put(SubscriptionViewModel.class, (Provider) (Provider<SubscriptionViewModel>) () -> subscriptionViewModel());
    map.put(GuestServicesViewModel.class, (Provider) (Provider<GuestServicesViewModel>) () -> guestServicesViewModel());
    map.put(EventViewModel.class, (Provider) (Provider<EventViewModel>) () -> eventViewModel());
    map.put(ImagePromotionViewModel.class, (Provider) (Provider<ImagePromotionViewModel>) () -> imagePromotionViewModel());
    map.put(EmptyViewModel2.class, (Provider) (Provider<EmptyViewModel2>) () -> emptyViewModel2());
    map.put(MediaMemberViewModel.class, (Provider) (Provider<MediaMemberViewModel>) () -> mediaMemberViewModel());
    map.put(GameTrackerViewModel2.class, (Provider) (Provider<GameTrackerViewModel2>) () -> gameTrackerViewModel2());
    map.put(ParkingGarageViewModel.class, (Provider) (Provider<ParkingGarageViewModel>) () -> parkingGarageViewModel());
    map.put(HomeModuleViewModel.class, (Provider) (Provider<HomeModuleViewModel>) () -> homeModuleViewModel());
    map.put(ParkingMapViewModel.class, (Provider) (Provider<ParkingMapViewModel>) () -> parkingMapViewModel());
    map.put(HomeViewModel.class, (Provider) (Provider<HomeViewModel>) () -> homeViewModel());
    map.put(PaymentViewModel.class, (Provider) (Provider<PaymentViewModel>) () -> paymentViewModel());
    map.put(ListSelectionViewModel.class, (Provider) (Provider<ListSelectionViewModel>) () -> listSelectionViewModel());
    map.put(GameModeViewModel.class, (Provider) (Provider<GameModeViewModel>) () -> gameModeViewModel());
    // Wrapped as unmodifiable, so code holding the map through ViewModelFactory cannot add or
    // replace entries.
    return Collections.unmodifiableMap(map);
  }

  /**
   * Unwraps the single ViewModelFactory; the first call anywhere builds the view-model map.
   */
  private ViewModelFactory viewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  /** The activities, services and receivers that AppModule and ServiceModule contribute. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The five application-level entries; each method reference creates a new subcomponent factory
    // on every get(), and the inner classes need this component's instance, which the references
    // capture.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // Trace: when GSWActivity is injected, this entry's factory creates a
    // GSWActivitySubcomponentImpl for that activity, whose inject then fills its fields.
    map.put(GSWActivity.class, (Provider) (Provider<AndroidInjector.Factory<?>>) GSWActivitySubcomponentFactory::new);
    map.put(PurchaseActivity.class, (Provider) (Provider<AndroidInjector.Factory<?>>) PurchaseActivitySubcomponentFactory::new);
    map.put(BeaconService.class, (Provider) (Provider<AndroidInjector.Factory<?>>) BeaconServiceSubcomponentFactory::new);
    map.put(GSWFirebaseMessagingService.class, (Provider) (Provider<AndroidInjector.Factory<?>>) GSWFirebaseMessagingServiceSubcomponentFactory::new);
    map.put(NotificationDismissReceiver.class, (Provider) (Provider<AndroidInjector.Factory<?>>) NotificationDismissReceiverSubcomponentFactory::new);
    // Returned mutable and built fresh on each call, so the activity subcomponents can copy it and
    // add fragment entries without touching the application's map.
    return map;
  }

  /**
   * The second map, for string-keyed factories, is empty; lookups use only the class-keyed map.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.unmodifiableMap(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()), Collections.emptyMap());
  }

  /**
   * Each call builds a new DispatchingAndroidInjector, so calling inject twice gives the
   * application two injectors over equal maps.
   */
  public void inject(GSWApplication instance) {
    // The application's injector covers only the five activity, service and receiver classes, not
    // the fragments.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfObject();
    instance.remoteConfig = firebaseRemoteConfig();
    // appDependency receives the shared PrefsCache.
    instance.appDependency = prefsCache();
  }

  /**
   * Collects the one required input, the Application, before the component exists.
   */
  public static final class Builder {
    /**
     * Stays null until application() is called; build() checks it.
     */
    private Application application;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /** The bound Application becomes injectable everywhere; build() fails unless it was given. */
    public Builder application(Application application) {
      // checkNotNull throws at once on null, so a null Application is rejected where it is passed
      // rather than later at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Builds a new component each call, with its own set of DoubleCheck singletons.
     */
    public DaggerAppComponent build() {
      // Throws IllegalStateException when application() was never called, so no component exists
      // without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * A non-static inner class, so the subcomponent it creates reaches this component's accessors
   * and shared providers.
   */
  private final class GSWActivitySubcomponentFactory implements GSWActivitySubcomponent.GSWActivitySubcomponentFactory {
    @Override
    public AndroidInjector<GSWActivity> create(Object instance) {
      // A null instance is rejected before the cast.
      Preconditions.checkNotNull(instance);
      // The map routes only GSWActivity.class to this factory, so the cast holds for dispatch
      // through that map.
      return new GSWActivitySubcomponentImpl((GSWActivity) instance);
    }
  }

  /** GSWActivity's subcomponent (GswActivityModule) and the injectors of the screens that it contributes. */
  private final class GSWActivitySubcomponentImpl implements GSWActivitySubcomponent {
    /**
     * The activity this subcomponent was made for; homeNavigator(), homeModuleCallBacker() and
     * paymentsClient() build their objects from it.
     */
    private final GSWActivity owner;

    private GSWActivitySubcomponentImpl(GSWActivity owner) {
      this.owner = owner;
    }

    /**
     * Built from the owner activity, the shared remote config and a new Connectable each time it
     * is called.
     */
    private HomeNavigator homeNavigator() {
      return ActivityConfigProvider.provideHomeNavigator(owner, firebaseRemoteConfig(), connectable());
    }

    /**
     * A new callbacker per call, tied to the owner activity, so each fragment that takes one gets
     * its own instance over the shared ViewModelFactory.
     */
    private HomeModuleCallBacker homeModuleCallBacker() {
      return new HomeModuleCallBacker(owner, analytics(), viewModelFactory());
    }

    /**
     * Built from the owner per call; PaymentFragment and PaymentSelectorFragment each get a
     * separate client.
     */
    private PaymentsClient paymentsClient() {
      return PaymentsClientProvider.providePaymentsClient(owner);
    }

    /**
     * Starts from a copy of the application's five entries and adds the fragment and dialog
     * entries, so this injector can serve both kinds.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Copying into a new LinkedHashMap keeps the application's own map untouched when entries
      // are added here.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map =
          new LinkedHashMap<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      // Each entry's Provider returns a factory lambda; DispatchingAndroidInjector calls
      // create(fragment) and then inject(fragment) on the result, so created and instance are the
      // same object. The cast to the fragment's own factory type gives instance its static type,
      // which lets its fields be written directly.
      map.put(SplashScreenFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SplashScreenFragment>) created -> instance -> {
            // The fragment receives FirebaseAuth twice, through injectFirebaseAuth and
            // injectFireBaseAuth, both with the shared object.
            SplashScreenFragmentInjector.injectFirebaseAuth(instance, firebaseAuth());
            SplashScreenFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            SplashScreenFragmentInjector.injectFireBaseAuth(instance, firebaseAuth());
            SplashScreenFragmentInjector.injectRemoteConfig(instance, firebaseRemoteConfig());
            SplashScreenFragmentInjector.injectUserRepository(instance, prefsCache());
            SplashScreenFragmentInjector.injectAnalytics(instance, analytics());
          });
      // Mixes a direct field write for firebaseAuth with static injector helpers for the other
      // members.
      map.put(MarchByCityFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<MarchByCityFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            MarchByCityFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            MarchByCityFragmentInjector.injectAnalytics(instance, analytics());
          });
      // HomeFragment gets no ViewModelFactory here, only auth, the shared location feed, remote
      // config and preferences.
      map.put(HomeFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<HomeFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.locationListener = locationLiveData();
            instance.remoteConfig = firebaseRemoteConfig();
            instance.sharedPreferences = prefsCache();
          });
      map.put(EmailSentFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<EmailSentFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            EmailSentFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            EmailSentFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(LoginTicketMasterQuestionnaireFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<LoginTicketMasterQuestionnaireFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(SignUpTicketMasterQuestionnaireFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SignUpTicketMasterQuestionnaireFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      // The field named storeUtils receives a new KeystoreCipher.
      map.put(LogInFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<LogInFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            LogInFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            instance.storeUtils = keystoreCipher();
            LogInFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(LogInPasswordFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<LogInPasswordFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.gswStoreUtils = keystoreCipher();
            instance.analytics = analytics();
          });
      // Gets both a Connectable and a KeystoreCipher, each new for this injection.
      map.put(WaitForPasswordlessEmailFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<WaitForPasswordlessEmailFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
            instance.connectable = connectable();
            instance.gswStoreUtils = keystoreCipher();
          });
      // sessionHelper receives a new Connectable; analytics and the factory go in through
      // SignUpFragmentMembersInjector.
      map.put(SignUpFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SignUpFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            SignUpFragmentMembersInjector.injectAnalytics(instance, analytics());
            SignUpFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            instance.sessionHelper = connectable();
            instance.gswStoreUtils = keystoreCipher();
          });
      // injectPreferences receives the shared ViewModelFactory here, as it does for several
      // fragments below.
      map.put(ForgotPasswordFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ForgotPasswordFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ForgotPasswordFragmentInjector.injectPreferences(instance, viewModelFactory());
            ForgotPasswordFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(PrivacyPolicyFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PrivacyPolicyFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            PrivacyPolicyFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            PrivacyPolicyFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(DesignatedDriverFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<DesignatedDriverFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(TermsOfServiceFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TermsOfServiceFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
          });
      // Gets its own HomeModuleCallBacker, tied to the owning GSWActivity.
      map.put(PlayerDetailOverviewFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PlayerDetailOverviewFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            PlayerDetailOverviewFragmentMembersInjector.injectHomeModuleCallBacker(instance, homeModuleCallBacker());
            PlayerDetailOverviewFragmentMembersInjector.injectAnalytics(instance, analytics());
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(HtmlContentFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<HtmlContentFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            HtmlContentFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            HtmlContentFragmentInjector.injectAnalytics(instance, analytics());
          });
      // Only auth and analytics are injected; this fragment receives no ViewModelFactory.
      map.put(WebViewFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<WebViewFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            WebViewFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(LeaderBoardFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<LeaderBoardFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(GalleryFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GalleryFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            GalleryFragmentMembersInjector.injectAnalytics(instance, analytics());
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(ImageFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ImageFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ImageFragmentMembersInjector.injectAnalytics(instance, analytics());
            instance.viewModelFactory = viewModelFactory();
          });
      // A homeModuleCallBacker field write and a factory passed through injectPreferences.
      map.put(GameOverviewFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GameOverviewFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.homeModuleCallBacker = homeModuleCallBacker();
            GameOverviewFragmentInjector.injectPreferences(instance, viewModelFactory());
            GameOverviewFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(VenueOverviewFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<VenueOverviewFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            VenueOverviewFragmentInjector.injectPreferences(instance, viewModelFactory());
          });
      map.put(ParkingHistoryFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ParkingHistoryFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ParkingHistoryFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(BookParkingFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<BookParkingFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            BookParkingFragmentInjector.injectAnalytics(instance, analytics());
            BookParkingFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(GameModeFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GameModeFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            GameModeFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            GameModeFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(SelectCountryRedesignFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SelectCountryRedesignFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            SelectCountryRedesignFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(GuestSignUpFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GuestSignUpFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            GuestSignUpFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(GuestServicesFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GuestServicesFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.homeModuleCallBacker = homeModuleCallBacker();
            instance.analytics = analytics();
          });
      map.put(VisitorInfoFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<VisitorInfoFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            VisitorInfoFragmentMembersInjector.injectAnalytics(instance, analytics());
            VisitorInfoFragmentMembersInjector.injectHomeModuleCallBacker(instance, homeModuleCallBacker());
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(TeamSpaceFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TeamSpaceFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            TeamSpaceFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(WatchFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<WatchFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            WatchFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            WatchFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(ListenFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ListenFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ListenFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            ListenFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(TimelineFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TimelineFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            TimelineFragmentInjector.injectAnalytics(instance, analytics());
            TimelineFragmentInjector.injectPreferences(instance, viewModelFactory());
          });
      map.put(ChaseEventSpaceFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChaseEventSpaceFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(ExploreThriveCityFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ExploreThriveCityFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ExploreThriveCityFragmentInjector.injectAnalytics(instance, analytics());
            ExploreThriveCityFragmentInjector.injectPreferences(instance, viewModelFactory());
          });
      map.put(ExploreThriveCityEventsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ExploreThriveCityEventsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(ExploreThriveCityRestaurantsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ExploreThriveCityRestaurantsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.remoteConfig = firebaseRemoteConfig();
            ExploreThriveCityRestaurantsFragmentInjector.injectAnalytics(instance, analytics());
            ExploreThriveCityRestaurantsFragmentInjector.injectPreferences(instance, viewModelFactory());
          });
      // Remote config goes in through BaseChaseMapFragmentMembersInjector, while the other members
      // are written directly.
      map.put(ChaseMapFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChaseMapFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
            BaseChaseMapFragmentMembersInjector.injectRemoteConfig(instance, firebaseRemoteConfig());
            instance.sharedPreferences = prefsCache();
          });
      // Gets a new ImpressionTracking and a new HomeModuleCallBacker on each injection.
      map.put(HomeModuleFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<HomeModuleFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
            HomeModuleFragmentInjector.injectImpressionTracking(instance, impressionTracking());
            HomeModuleFragmentInjector.injectHomeModuleCallBacker(instance, homeModuleCallBacker());
          });
      map.put(KillApplicationFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<KillApplicationFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            KillApplicationFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      // Besides auth, analytics and the factory, FoodFragment receives the shared PrefsCache
      // through injectSharedPreferences.
      map.put(FoodFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<FoodFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            FoodFragmentInjector.injectAnalytics(instance, analytics());
            FoodFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            FoodFragmentInjector.injectSharedPreferences(instance, prefsCache());
          });
      map.put(FoodMobileOrderingFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<FoodMobileOrderingFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            FoodMobileOrderingFragmentInjector.injectAnalytics(instance, analytics());
            FoodMobileOrderingFragmentInjector.injectRemoteConfig(instance, firebaseRemoteConfig());
            FoodMobileOrderingFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(FoodInPersonOrderingFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<FoodInPersonOrderingFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            FoodInPersonOrderingFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            FoodInPersonOrderingFragmentInjector.injectAnalytics(instance, analytics());
            FoodInPersonOrderingFragmentInjector.injectRemoteConfig(instance, firebaseRemoteConfig());
          });
      map.put(FoodOrderHistoryFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<FoodOrderHistoryFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            FoodOrderHistoryFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(ArenaFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ArenaFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            ArenaFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(RestaurantDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<RestaurantDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            RestaurantDetailsFragmentInjector.injectAnalytics(instance, analytics());
            RestaurantDetailsFragmentInjector.injectPreferences(instance, viewModelFactory());
          });
      map.put(ShopDistrictFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ShopDistrictFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ShopDistrictFragmentMembersInjector.injectAnalytics(instance, analytics());
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(RetailStoreDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<RetailStoreDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(SearchResultsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SearchResultsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            SearchResultsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            SearchResultsFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(SendFeedbackFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SendFeedbackFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            SendFeedbackFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      // No FirebaseAuth here; only analytics is injected.
      map.put(SendFeedbackAccessFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SendFeedbackAccessFragment>) created -> instance -> {
            SendFeedbackAccessFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(TeamFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TeamFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            TeamFragmentInjector.injectPreferences(instance, viewModelFactory());
          });
      map.put(ShareContentFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ShareContentFragment>) created -> instance -> {
            ShareContentFragmentMembersInjector.injectAnalytics(instance, analytics());
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(BoxScoreFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<BoxScoreFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            BoxScoreFragmentInjector.injectAnalytics(instance, analytics());
            BoxScoreFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(ArticleFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ArticleFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ArticleFragmentInjector.injectPreferences(instance, viewModelFactory());
            ArticleFragmentInjector.injectAnalytics(instance, analytics());
            instance.homeModuleCallBacker = homeModuleCallBacker();
          });
      map.put(ChaseInfoFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChaseInfoFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ChaseInfoFragmentInjector.injectPreferences(instance, viewModelFactory());
            ChaseInfoFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(SetInterestsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SetInterestsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      // Receives two NBA use cases directly, into fields named rosterService and rosterRepository,
      // alongside the factory and a new ImpressionTracking.
      map.put(TeamRosterFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TeamRosterFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.rosterService = getPlayerTotals();
            instance.rosterRepository = seasonsUseCase();
            TeamRosterFragmentInjector.injectAnalytics(instance, analytics());
            TeamRosterFragmentInjector.injectImpressionTracking(instance, impressionTracking());
            TeamRosterFragmentInjector.injectPreferences(instance, viewModelFactory());
          });
      map.put(SettingsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SettingsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            SettingsFragmentInjector.injectPreferences(instance, viewModelFactory());
            SettingsFragmentInjector.injectAnalytics(instance, analytics());
            instance.sharedPreferences = prefsCache();
          });
      map.put(TeamAboutFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TeamAboutFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            TeamAboutFragmentInjector.injectAnalytics(instance, analytics());
            TeamAboutFragmentInjector.injectPreferences(instance, viewModelFactory());
            instance.homeModuleCallBacker = homeModuleCallBacker();
          });
      map.put(TeamStandingsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TeamStandingsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
            instance.impressionTracking = impressionTracking();
          });
      map.put(TicketsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TicketsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(TeamShopFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TeamShopFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            TeamShopFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(OnlineShoppingFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<OnlineShoppingFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            OnlineShoppingFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(FoodBeverageSummaryFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<FoodBeverageSummaryFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            FoodBeverageSummaryFragmentMembersInjector.injectAnalytics(instance, analytics());
            instance.viewModelFactory = viewModelFactory();
          });
      // Dialog entries such as this one receive no FirebaseAuth; the factory goes in through
      // injectSettings.
      map.put(DiningArenaDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<DiningArenaDialogFragment>) created -> instance -> {
            DiningArenaDialogInjector.injectAnalytics(instance, analytics());
            DiningArenaDialogInjector.injectSettings(instance, viewModelFactory());
          });
      map.put(CalendarScheduleFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<CalendarScheduleFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
            CalendarScheduleFragmentMembersInjector.injectImpressionTracking(instance, impressionTracking());
          });
      map.put(ArenaFeedbackFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ArenaFeedbackFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            ArenaFeedbackFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(ArenaRestaurantDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ArenaRestaurantDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ArenaRestaurantDetailsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            ArenaRestaurantDetailsFragmentInjector.injectAnalytics(instance, analytics());
          });
      // Injected without FirebaseAuth, with only the factory and analytics.
      map.put(UpdateProfilePictureFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<UpdateProfilePictureFragment>) created -> instance -> {
            UpdateProfilePictureFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            UpdateProfilePictureFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(CreatePasswordFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<CreatePasswordFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
            instance.sessionStore = connectable();
            instance.gswStoreUtils = keystoreCipher();
          });
      map.put(ChangePasswordConfirmFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChangePasswordConfirmFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(ChangePasswordFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChangePasswordFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
            instance.gswStoreUtils = keystoreCipher();
          });
      map.put(MediaMemberContentFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<MediaMemberContentFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            MediaMemberContentFragmentInjector.injectPreferences(instance, viewModelFactory());
            instance.homeModuleCallBacker = homeModuleCallBacker();
            MediaMemberContentFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(TicketHolderContentFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TicketHolderContentFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.homeModuleCallBacker = homeModuleCallBacker();
            instance.analytics = analytics();
          });
      map.put(DiscountHistoryFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<DiscountHistoryFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            DiscountHistoryFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(MyProfileFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<MyProfileFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(MyProfileInterestsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<MyProfileInterestsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            MyProfileInterestsFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      // The payment fragment's injector uses set* helpers, and its PaymentsClient is built from
      // the owning activity.
      map.put(PaymentFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PaymentFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            PaymentFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            PaymentFragmentInjector.setPaymentsClient(instance, paymentsClient());
            PaymentFragmentInjector.setAnalytics(instance, analytics());
          });
      map.put(PurchaseConfirmationFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PurchaseConfirmationFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            PurchaseConfirmationFragmentInjector.injectAnalytics(instance, analytics());
            PurchaseConfirmationFragmentInjector.injectPreferences(instance, viewModelFactory());
            PurchaseConfirmationFragmentInjector.injectSessionManager(instance, prefsCache());
          });
      // Auth, analytics and the factory, the last two through MelmeTixChatFragmentInjector.
      map.put(MelmeTixChatFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<MelmeTixChatFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            MelmeTixChatFragmentInjector.injectAnalytics(instance, analytics());
            MelmeTixChatFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(ManageMyTicketsDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ManageMyTicketsDialogFragment>) created -> instance -> {
            ManageMyTicketsDialogInjector.injectSettings(instance, viewModelFactory());
            ManageMyTicketsDialogInjector.injectAnalytics(instance, analytics());
          });
      map.put(GetHereDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GetHereDialogFragment>) created -> instance -> {
            GetHereDialogInjector.injectSettings(instance, viewModelFactory());
            GetHereDialogInjector.injectAnalytics(instance, analytics());
          });
      // Gets remote config and preferences as well as the usual three members, all written
      // directly.
      map.put(GameTrackerFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GameTrackerFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
            instance.remoteConfig = firebaseRemoteConfig();
            instance.sharedPreferences = prefsCache();
          });
      map.put(PromotionImageFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PromotionImageFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            PromotionImageFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            PromotionImageFragmentInjector.injectAnalytics(instance, analytics());
            PromotionImageFragmentInjector.injectHomeModuleCallBacker(instance, homeModuleCallBacker());
          });
      map.put(GameModeBoxScoreMainFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GameModeBoxScoreMainFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            GameModeBoxScoreMainFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      map.put(GameModeBoxScoreSecondFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GameModeBoxScoreSecondFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(TeamStatisticsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TeamStatisticsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
            instance.impressionTracking = impressionTracking();
          });
      // Receives the same shared LocationLiveData as HomeFragment, through injectLocationListener.
      map.put(StepCounterFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<StepCounterFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            StepCounterFragmentInjector.injectAnalytics(instance, analytics());
            StepCounterFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            StepCounterFragmentInjector.injectSharedPreferences(instance, prefsCache());
            StepCounterFragmentInjector.injectLocationListener(instance, locationLiveData());
          });
      // The only member injected is the shared PrefsCache, through injectSession.
      map.put(GameModeLoginDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GameModeLoginDialogFragment>) created -> instance -> {
            GameModeLoginDialogInjector.injectSession(instance, prefsCache());
          });
      map.put(UpcomingGameDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<UpcomingGameDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
            UpcomingGameDetailsFragmentInjector.injectCallBacker(instance, homeModuleCallBacker());
            UpcomingGameDetailsFragmentInjector.injectUserRepository(instance, prefsCache());
          });
      // Like the login dialog, this one receives only PrefsCache.
      map.put(GameModeInfoDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GameModeInfoDialogFragment>) created -> instance -> {
            GameModeInfoDialogInjector.injectSession(instance, prefsCache());
          });
      map.put(DonateDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<DonateDialogFragment>) created -> instance -> {
            DonateDialogInjector.injectSettings(instance, viewModelFactory());
          });
      map.put(DonateSuccessDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<DonateSuccessDialogFragment>) created -> instance -> {
            DonateSuccessDialogInjector.injectSettings(instance, viewModelFactory());
          });
      map.put(VideoDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<VideoDialogFragment>) created -> instance -> {
            VideoDialogInjector.injectAnalytics(instance, analytics());
          });
      map.put(TransportationSettingsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TransportationSettingsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            TransportationSettingsFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(TransitDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TransitDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            TransitDetailsFragmentInjector.injectAnalytics(instance, analytics());
            TransitDetailsFragmentInjector.injectPreferences(instance, viewModelFactory());
          });
      map.put(ParkingMapFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ParkingMapFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ParkingMapFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            ParkingMapFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(SelectCountryFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SelectCountryFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            SelectCountryFragmentInjector.injectPreferences(instance, viewModelFactory());
            SelectCountryFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(GameModeNotificationDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<GameModeNotificationDialogFragment>) created -> instance -> {
            GameModeNotificationDialogInjector.injectSession(instance, prefsCache());
            GameModeNotificationDialogInjector.injectSettings(instance, viewModelFactory());
          });
      map.put(SignUpDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SignUpDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
            instance.gswStoreUtils = keystoreCipher();
          });
      map.put(ParkingGarageDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ParkingGarageDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(PlayByPlayFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PlayByPlayFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            PlayByPlayFragmentMembersInjector.injectAnalytics(instance, analytics());
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(PlayerDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PlayerDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      // loginHelper receives a new Connectable and formHelper a new KeystoreCipher, names used as
      // they stand.
      map.put(SeamlessLoginFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SeamlessLoginFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.loginHelper = connectable();
            instance.formHelper = keystoreCipher();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(PlayerDetailsNewsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PlayerDetailsNewsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.homeModuleCallBacker = homeModuleCallBacker();
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(PlayerStatsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PlayerStatsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            PlayerStatsFragmentInjector.injectAnalytics(instance, analytics());
            PlayerStatsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
          });
      // appSettings gets a Connectable and networkMonitor a KeystoreCipher.
      map.put(SignUpPasswordlessFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SignUpPasswordlessFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
            instance.appSettings = connectable();
            instance.networkMonitor = keystoreCipher();
          });
      map.put(EventDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<EventDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(ChaseSavedEvents.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChaseSavedEvents>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.analytics = analytics();
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(ChaseMyEventsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChaseMyEventsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      map.put(TicketSupportFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<TicketSupportFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            TicketSupportFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            TicketSupportFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(CategoryDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<CategoryDetailsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            CategoryDetailsFragmentMembersInjector.injectAnalytics(instance, analytics());
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(ChaseFeaturedEventsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChaseFeaturedEventsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
            ChaseFeaturedEventsFragmentInjector.injectImpressionTracking(instance, impressionTracking());
          });
      map.put(PrivacyTOSFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PrivacyTOSFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
          });
      // The entry injects nothing, but its presence lets dispatch for this dialog find a factory.
      map.put(PrideAboutDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PrideAboutDialogFragment>) created -> instance -> {
          });
      map.put(PrideShareFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PrideShareFragment>) created -> instance -> {
            instance.viewModelFactory = viewModelFactory();
          });
      map.put(WelcomeFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<WelcomeFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            WelcomeFragmentInjector.injectPreferences(instance, viewModelFactory());
            WelcomeFragmentInjector.injectAnalytics(instance, analytics());
            WelcomeFragmentInjector.injectNavigator(instance, connectable());
          });
      map.put(FavoritePlayerFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<FavoritePlayerFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            FavoritePlayerFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      map.put(RestaurantInputSeatSectionFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<RestaurantInputSeatSectionFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            RestaurantInputSeatSectionFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      // Like PaymentFragment, it gets its own PaymentsClient from the owning activity.
      map.put(PaymentSelectorFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PaymentSelectorFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            PaymentSelectorFragmentInjector.injectPreferences(instance, viewModelFactory());
            PaymentSelectorFragmentInjector.injectPaymentsClient(instance, paymentsClient());
            PaymentSelectorFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(WalletFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<WalletFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      // internetChecker receives a new Connectable.
      map.put(PrideMainFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PrideMainFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.internetChecker = connectable();
          });
      map.put(ChaseCardholderBenefitsFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<ChaseCardholderBenefitsFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            ChaseCardholderBenefitsFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            ChaseCardholderBenefitsFragmentInjector.injectAnalytics(instance, analytics());
          });
      map.put(PreferencesGuestFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<PreferencesGuestFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            instance.viewModelFactory = viewModelFactory();
            instance.analytics = analytics();
          });
      // Made unmodifiable; a class not listed in this map or the copied application map has no
      // factory here, so injecting it through this injector fails.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.emptyMap());
    }

    /**
     * Builds a new injector for each activity instance, so its fragment entries use this
     * subcomponent's owner for callbackers and payment clients.
     */
    @Override
    public void inject(GSWActivity instance) {
      // Fragments hosted by this activity are served through this injector, since their entries
      // exist only in its map.
      instance.androidInjector = dispatchingAndroidInjectorOfObject();
      // The navigator is built from this activity through ActivityConfigProvider.
      instance.gswNavigator = homeNavigator();
      instance.sharedPreferences = prefsCache();
      instance.analytics = analytics();
      instance.viewModelFactory = viewModelFactory();
    }
  }

  /**
   * Same pattern as the GSWActivity factory: a null check, then a cast that holds because the map
   * routes only PurchaseActivity here.
   */
  private final class PurchaseActivitySubcomponentFactory implements PurchaseActivitySubcomponent.PurchaseActivitySubcomponentFactory {
    @Override
    public AndroidInjector<PurchaseActivity> create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new PurchaseActivitySubcomponentImpl((PurchaseActivity) instance);
    }
  }

  /** PurchaseActivity's subcomponent and the injectors of the screens that it contributes. */
  private final class PurchaseActivitySubcomponentImpl implements PurchaseActivitySubcomponent {
    private final PurchaseActivity owner;

    private PurchaseActivitySubcomponentImpl(PurchaseActivity owner) {
      this.owner = owner;
    }

    /**
     * Holds only a copy of the application's five entries, with no fragment entries added.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map =
          new LinkedHashMap<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.emptyMap());
    }

    /**
     * Gets the shared ViewModelFactory and an injector limited to the application-level classes.
     */
    @Override
    public void inject(PurchaseActivity instance) {
      instance.viewModelFactory = viewModelFactory();
      instance.fragmentInjector = dispatchingAndroidInjectorOfObject();
    }
  }

  /**
   * Creates the BeaconService subcomponent; the cast holds for dispatch through the application
   * map.
   */
  private final class BeaconServiceSubcomponentFactory implements BeaconServiceSubcomponent.BeaconServiceSubcomponentFactory {
    @Override
    public AndroidInjector<BeaconService> create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new BeaconServiceSubcomponentImpl((BeaconService) instance);
    }
  }

  /** BeaconService's subcomponent and the injectors of the screens that it contributes. */
  private final class BeaconServiceSubcomponentImpl implements BeaconServiceSubcomponent {
    private final BeaconService owner;

    private BeaconServiceSubcomponentImpl(BeaconService owner) {
      this.owner = owner;
    }

    /**
     * As for PurchaseActivity, the map is only the copied application-level entries.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map =
          new LinkedHashMap<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.emptyMap());
    }

    /**
     * setSubscription receives an UpdateSubscription use case, which builds its own
     * AppDataRepository graph.
     */
    @Override
    public void inject(BeaconService instance) {
      instance.setSubscription = updateSubscription();
      instance.sharedPreferences = prefsCache();
    }
  }

  /**
   * Creates the messaging service's subcomponent after a null check.
   */
  private final class GSWFirebaseMessagingServiceSubcomponentFactory implements GSWFirebaseMessagingServiceSubcomponent.GSWFirebaseMessagingServiceSubcomponentFactory {
    @Override
    public AndroidInjector<GSWFirebaseMessagingService> create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new GSWFirebaseMessagingServiceSubcomponentImpl((GSWFirebaseMessagingService) instance);
    }
  }

  /** GSWFirebaseMessagingService's subcomponent and the injectors of the screens that it contributes. */
  private final class GSWFirebaseMessagingServiceSubcomponentImpl implements GSWFirebaseMessagingServiceSubcomponent {
    private final GSWFirebaseMessagingService owner;

    private GSWFirebaseMessagingServiceSubcomponentImpl(GSWFirebaseMessagingService owner) {
      this.owner = owner;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map =
          new LinkedHashMap<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.emptyMap());
    }

    /**
     * The messaging service gets the shared PrefsCache and an analytics object.
     */
    @Override
    public void inject(GSWFirebaseMessagingService instance) {
      instance.sharedPreferences = prefsCache();
      instance.analytics = analytics();
    }
  }

  /**
   * Creates the receiver's subcomponent after a null check.
   */
  private final class NotificationDismissReceiverSubcomponentFactory implements NotificationDismissReceiverSubcomponent.NotificationDismissReceiverSubcomponentFactory {
    @Override
    public AndroidInjector<NotificationDismissReceiver> create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationDismissReceiverSubcomponentImpl((NotificationDismissReceiver) instance);
    }
  }

  /** NotificationDismissReceiver's subcomponent and the injectors of the screens that it contributes. */
  private final class NotificationDismissReceiverSubcomponentImpl implements NotificationDismissReceiverSubcomponent {
    private final NotificationDismissReceiver owner;

    private NotificationDismissReceiverSubcomponentImpl(NotificationDismissReceiver owner) {
      this.owner = owner;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map =
          new LinkedHashMap<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.emptyMap());
    }

    /**
     * The receiver receives only an analytics object.
     */
    @Override
    public void inject(NotificationDismissReceiver instance) {
      instance.analytics = analytics();
    }
  }
}
