/*
 * Assembles the app-wide part of the Dagger graph. Each view model class is contributed to a
 * multibound map keyed by its class, and the factory bound at ViewModelProvider.Factory works from
 * that map. ValueSource and ViewModelProvider.Factory are bound to concrete classes, and
 * dagger.android injectors are registered for two activities. Static provider methods in the
 * companion supply SDK and app objects. Providers marked @Singleton run once per component and are
 * then shared, while unscoped ones run again on every injection. Several providers feed each
 * other: FirebaseAuth, Analytics and PrefsCache go into AuthManager, and PoiRepository and
 * FirebaseRemoteConfig go into LocationLiveData.
 */
package app.di6

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di5.ViewModelFactory
import app.location.AuthManager
import app.location.LocationLiveData
import app.map.poi.PoiRepository
import app.map.poi.QuadaRixPoiRepository
import com.daltafen.ui.state.ResourceState
import session.SessionHelper
import app.ticketing.TicketViewModel
import app.viewmodel.ArenaMenuViewModel
import app.viewmodel.ArticleViewModel
import app.viewmodel.AttendingViewModel
import app.viewmodel.BoxScoreViewModel
import app.viewmodel.CalendarEventsViewModel
import app.viewmodel.CardFlipFragment
import app.viewmodel.ChangePasswordViewModel
import app.viewmodel.CreateAccountViewModel
import app.viewmodel.CurrentEventsViewModel
import app.viewmodel.DiscountsViewModel
import app.viewmodel.EmptyViewModel
import app.viewmodel.EmptyViewModel2
import app.viewmodel.EventCategoriesViewModel
import app.viewmodel.EventDetailsViewModel
import app.viewmodel.EventViewModel
import app.viewmodel.FoodBeverageViewModel
import app.viewmodel.FormViewModel
import app.viewmodel.FragmentNavigationViewModel
import app.viewmodel.GameTrackerViewModel
import app.viewmodel.GameTrackerViewModel2
import app.viewmodel.GuestServicesViewModel
import app.viewmodel.VimeoVideoModuleViewModel
import app.viewmodel.HomeTrayViewModel
import app.viewmodel.ImagePromotionViewModel
import app.viewmodel.InterestsViewModel
import app.viewmodel.ListSelectionViewModel
import app.viewmodel.LoginViewModel
import app.viewmodel.MarchByCityViewModel
import app.viewmodel.MediaMemberViewModel
import app.viewmodel.ParkingGarageViewModel
import app.viewmodel.ParkingMapViewModel
import app.viewmodel.ParkingOrdersViewModel
import app.viewmodel.PasswordResetViewModel
import app.viewmodel.PaymentCardsViewModel
import app.viewmodel.PaymentMethodsViewModel
import app.viewmodel.PlayByPlayListViewModel
import app.viewmodel.PlayerBioViewModel
import app.viewmodel.PlayerDetailViewModel
import app.viewmodel.PlayerSocialViewModel
import app.viewmodel.PlayerSpriteViewModel
import app.viewmodel.PlayerStatsViewModel
import app.viewmodel.PrideStepsViewModel
import app.viewmodel.PrivacyPolicyViewModel
import app.viewmodel.ProfilePictureViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReauthViewModel
import app.viewmodel.RestaurantFilterViewModel
import app.viewmodel.RestaurantsViewModel
import app.viewmodel.RetailStoreDetailsViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.SeatSectionViewModel
import app.viewmodel.SettingsViewModel
import app.viewmodel.ShopListViewModel
import app.viewmodel.StandingsViewModel
import app.viewmodel.SubscriptionViewModel
import app.viewmodel.SupportFeedbackViewModel
import app.viewmodel.TabSelectionViewModel
import app.viewmodel.TeamAboutViewModel
import app.viewmodel.TeamStatisticsViewModel
import app.viewmodel.TermsViewModel
import app.viewmodel.TicketHolderViewModel
import app.viewmodel.TicketMasterViewModel
import app.viewmodel.TransportationViewModel
import app.viewmodel.VisitorInfoViewModel
import app.viewmodel.ExploreThriveCityViewModel as ExploreCityViewModelAlias
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.analytics.ImpressionTracking
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.PurchaseActivity
import com.daltafen.ui.viewmodel.ChaseGetHereViewModel
import com.daltafen.ui.viewmodel.ChaseInfoViewModel
import com.daltafen.ui.viewmodel.ChaseMapViewModel
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel
import com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel
import com.daltafen.ui.viewmodel.FoodOrdersViewModel
import com.daltafen.ui.viewmodel.GameModeViewModel
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.daltafen.ui.viewmodel.HomeViewModel
import com.daltafen.ui.viewmodel.MyProfileViewModel
import com.daltafen.ui.viewmodel.PaymentViewModel
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel
import com.daltafen.ui.viewmodel.SplashScreenViewModel
import com.daltafen.ui.viewmodel.TicketsViewModel
import com.daltafen.ui.viewmodel.UtilityTrayViewModel
import com.daltafen.ui.viewmodel.WatchAndListenViewModel
import com.daltafen.ui.viewmodel.WelcomeViewModel
import com.google.android.libraries.places.api.Places
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import datasource.ValueSource
import javax.inject.Singleton
import connectivity.ApplicationConnectivity
import net.ixrino.Connectable
import connectivity.ConnectivityProvider
import connectivity.ContextConnectivity
import org.threeten.bp.Clock
import prefs.PrefsCache
import executor.UiThread

@Module
abstract class AppModule {

    /**
     * Each view model binding puts one concrete class into ViewModelFactory's map, keyed by that
     * class. Dagger reads only the keys and types; the method names play no part in the graph.
     */
    @Binds @IntoMap @ViewModelKey(LoginViewModel::class)
    internal abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(MarchByCityViewModel::class)
    internal abstract fun bindMarchByCityViewModel(viewModel: MarchByCityViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(InterestsViewModel::class)
    internal abstract fun bindInterestsViewModel(viewModel: InterestsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(MyProfileViewModel::class)
    internal abstract fun bindMyProfileViewModel(viewModel: MyProfileViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FragmentNavigationViewModel::class)
    internal abstract fun bindFragmentNavigationViewModel(viewModel: FragmentNavigationViewModel): ViewModel
    /**
     * EmptyViewModel and EmptyViewModel2 (bound further down) are distinct classes, so each gets
     * its own map entry and its own instances.
     */
    @Binds @IntoMap @ViewModelKey(EmptyViewModel::class)
    internal abstract fun bindEmptyViewModel(viewModel: EmptyViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ParkingOrdersViewModel::class)
    internal abstract fun bindParkingOrdersViewModel(viewModel: ParkingOrdersViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PlayByPlayListViewModel::class)
    internal abstract fun bindPlayByPlayListViewModel(viewModel: PlayByPlayListViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PlayerBioViewModel::class)
    internal abstract fun bindPlayerBioViewModel(viewModel: PlayerBioViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PlayerSocialViewModel::class)
    internal abstract fun bindPlayerSocialViewModel(viewModel: PlayerSocialViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PlayerSpriteViewModel::class)
    internal abstract fun bindPlayerSpriteViewModel(viewModel: PlayerSpriteViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(RestaurantDetailsViewModel::class)
    internal abstract fun bindRestaurantDetailsViewModel(viewModel: RestaurantDetailsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PlayerStatsViewModel::class)
    internal abstract fun bindPlayerStatsViewModel(viewModel: PlayerStatsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(SeatSectionViewModel::class)
    internal abstract fun bindGameSettingsViewModel(viewModel: SeatSectionViewModel): ViewModel
    @Binds
    internal abstract fun bindUiThread(uiThread: UiThread): ValueSource
    @Binds @IntoMap @ViewModelKey(TeamStatisticsViewModel::class)
    internal abstract fun bindTeamStatisticsViewModel2(viewModel: TeamStatisticsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PrideStepsViewModel::class)
    internal abstract fun bindPrideStepsViewModel(viewModel: PrideStepsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(RetailStoreDetailsViewModel::class)
    internal abstract fun bindRetailStoreDetailsViewModel(viewModel: RetailStoreDetailsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PrivacyPolicyViewModel::class)
    internal abstract fun bindPrivacyPolicyViewModel(viewModel: PrivacyPolicyViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(SearchViewModel::class)
    internal abstract fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ProfileViewModel::class)
    internal abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(SupportFeedbackViewModel::class)
    internal abstract fun bindSupportFeedbackViewModel(viewModel: SupportFeedbackViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(SettingsViewModel::class)
    internal abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ShopListViewModel::class)
    internal abstract fun bindShopListViewModel(viewModel: ShopListViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FormViewModel::class)
    internal abstract fun bindFormViewModel(viewModel: FormViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TicketHolderViewModel::class)
    internal abstract fun bindTicketHolderViewModel(viewModel: TicketHolderViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CreateAccountViewModel::class)
    internal abstract fun bindCreateAccountViewModel(viewModel: CreateAccountViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(AttendingViewModel::class)
    internal abstract fun bindAttendingViewModel(viewModel: AttendingViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(SplashScreenViewModel::class)
    internal abstract fun bindSplashScreenViewModel(viewModel: SplashScreenViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PaymentCardsViewModel::class)
    internal abstract fun bindPaymentCardsViewModel(viewModel: PaymentCardsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(VimeoVideoModuleViewModel::class)
    internal abstract fun bindVimeoVideoModuleViewModel(viewModel: VimeoVideoModuleViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(WatchAndListenViewModel::class)
    internal abstract fun bindWatchAndListenViewModel(viewModel: WatchAndListenViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TicketViewModel::class)
    internal abstract fun bindTicketViewModel(viewModel: TicketViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TeamAboutViewModel::class)
    internal abstract fun bindTeamAboutViewModel(viewModel: TeamAboutViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PlayerDetailViewModel::class)
    internal abstract fun bindPlayerDetailViewModel(viewModel: PlayerDetailViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CurrentEventsViewModel::class)
    internal abstract fun bindCurrentEventsViewModel(viewModel: CurrentEventsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(StandingsViewModel::class)
    internal abstract fun bindStandingsViewModel(viewModel: StandingsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CardFlipFragment::class)
    internal abstract fun bindCardFlipViewModel(viewModel: CardFlipFragment): ViewModel
    @Binds @IntoMap @ViewModelKey(TeamStatisticsViewModel::class)
    internal abstract fun bindTeamStatisticsViewModel(viewModel: TeamStatisticsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ArenaMenuViewModel::class)
    internal abstract fun bindArenaMenuViewModel(viewModel: ArenaMenuViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TabSelectionViewModel::class)
    internal abstract fun bindTabSelectionViewModel(viewModel: TabSelectionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ArticleViewModel::class)
    internal abstract fun bindArticleViewModel(viewModel: ArticleViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TermsViewModel::class)
    internal abstract fun bindTermsViewModel(viewModel: TermsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(BoxScoreViewModel::class)
    internal abstract fun bindBoxScoreViewModel(viewModel: BoxScoreViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TicketMasterViewModel::class)
    internal abstract fun bindTicketMasterViewModel(viewModel: TicketMasterViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ReauthViewModel::class)
    internal abstract fun bindReauthViewModel(viewModel: ReauthViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TicketsViewModel::class)
    internal abstract fun bindTicketsViewModel(viewModel: TicketsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ChangePasswordViewModel::class)
    internal abstract fun bindChangePasswordViewModel(viewModel: ChangePasswordViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TransportationViewModel::class)
    internal abstract fun bindTransportationViewModel(viewModel: TransportationViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ChaseInfoViewModel::class)
    internal abstract fun bindChaseInfoViewModel(viewModel: ChaseInfoViewModel): ViewModel
    /**
     * GameTrackerViewModel2, near the end of the list, is a separate key, so the two classes get
     * independent entries and independent instances.
     */
    @Binds @IntoMap @ViewModelKey(GameTrackerViewModel::class)
    internal abstract fun bindGameTrackerViewModel(viewModel: GameTrackerViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ChaseMapViewModel::class)
    internal abstract fun bindChaseMapViewModel(viewModel: ChaseMapViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ProfilePictureViewModel::class)
    internal abstract fun bindProfilePictureViewModel(viewModel: ProfilePictureViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ChaseGetHereViewModel::class)
    internal abstract fun bindChaseGetHereViewModel(viewModel: ChaseGetHereViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(UtilityTrayViewModel::class)
    internal abstract fun bindUtilityTrayViewModel(viewModel: UtilityTrayViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CompleteSignUpViewModel::class)
    internal abstract fun bindCompleteSignUpViewModel(viewModel: CompleteSignUpViewModel): ViewModel
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds @IntoMap @ViewModelKey(DiscountsViewModel::class)
    internal abstract fun bindDiscountsViewModel(viewModel: DiscountsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(VisitorInfoViewModel::class)
    internal abstract fun bindVisitorInfoViewModel(viewModel: VisitorInfoViewModel): ViewModel
    /**
     * The bound class is EventDetailsViewModel.
     */
    @Binds @IntoMap @ViewModelKey(EventDetailsViewModel::class)
    internal abstract fun bindEventDetailsViewModel(viewModel: EventDetailsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(WelcomeViewModel::class)
    internal abstract fun bindWelcomeViewModel(viewModel: WelcomeViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CalendarEventsViewModel::class)
    internal abstract fun bindCalendarEventsViewModel(viewModel: CalendarEventsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(HomeTrayViewModel::class)
    internal abstract fun bindHomeTrayViewModel(viewModel: HomeTrayViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(RestaurantsViewModel::class)
    internal abstract fun bindRestaurantsViewModel(viewModel: RestaurantsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(EventCategoriesViewModel::class)
    internal abstract fun bindEventCategoriesViewModel(viewModel: EventCategoriesViewModel): ViewModel
    /**
     * ExploreCityViewModelAlias is only an import alias for ExploreThriveCityViewModel. The map
     * key is therefore the real class, and a lookup with ExploreThriveCityViewModel::class finds
     * this entry.
     */
    @Binds @IntoMap @ViewModelKey(ExploreCityViewModelAlias::class)
    internal abstract fun bindExploreThriveCityViewModel(viewModel: ExploreCityViewModelAlias): ViewModel
    @Binds @IntoMap @ViewModelKey(RestaurantFilterViewModel::class)
    internal abstract fun bindRestaurantFilterViewModel(viewModel: RestaurantFilterViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FoodOrdersViewModel::class)
    internal abstract fun bindFoodOrdersViewModel(viewModel: FoodOrdersViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FoodBeverageViewModel::class)
    internal abstract fun bindFoodBeverageViewModel(viewModel: FoodBeverageViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PaymentMethodsViewModel::class)
    internal abstract fun bindPaymentMethodsViewModel(viewModel: PaymentMethodsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PasswordResetViewModel::class)
    internal abstract fun bindPasswordResetViewModel(viewModel: PasswordResetViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FeaturedEventsAndCategoriesViewModel::class)
    internal abstract fun bindFeaturedEventsViewModel(viewModel: FeaturedEventsAndCategoriesViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(SubscriptionViewModel::class)
    internal abstract fun bindSubscriptionViewModel(viewModel: SubscriptionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(GuestServicesViewModel::class)
    internal abstract fun bindGuestServicesViewModel(viewModel: GuestServicesViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(EventViewModel::class)
    internal abstract fun bindEventViewModel(viewModel: EventViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ImagePromotionViewModel::class)
    internal abstract fun bindImagePromotionViewModel(viewModel: ImagePromotionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(EmptyViewModel2::class)
    internal abstract fun bindEmptyViewModel2(viewModel: EmptyViewModel2): ViewModel
    @Binds @IntoMap @ViewModelKey(MediaMemberViewModel::class)
    internal abstract fun bindMediaMemberViewModel(viewModel: MediaMemberViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(GameTrackerViewModel2::class)
    internal abstract fun bindGameTrackerViewModel2(viewModel: GameTrackerViewModel2): ViewModel
    @Binds @IntoMap @ViewModelKey(ParkingGarageViewModel::class)
    internal abstract fun bindParkingGarageViewModel(viewModel: ParkingGarageViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(HomeModuleViewModel::class)
    internal abstract fun bindHomeModuleViewModel(viewModel: HomeModuleViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ParkingMapViewModel::class)
    internal abstract fun bindParkingMapViewModel(viewModel: ParkingMapViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(HomeViewModel::class)
    internal abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PaymentViewModel::class)
    internal abstract fun bindPaymentViewModel(viewModel: PaymentViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ListSelectionViewModel::class)
    internal abstract fun bindListSelectionViewModel(viewModel: ListSelectionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(GameModeViewModel::class)
    internal abstract fun bindGameModeViewModel(viewModel: GameModeViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun getGswActivity(): GSWActivity

    /**
     * Same mechanism for PurchaseActivity. Each activity type gets its own generated subcomponent,
     * independent of the one for GSWActivity.
     */
    @ContributesAndroidInjector
    abstract fun getPurchaseActivity(): PurchaseActivity

    @Module
    companion object {

        @JvmStatic
        @Singleton
        @Provides
        fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

        @JvmStatic
        @Singleton
        @Provides
        fun provideAuthRepository(
            firebaseAuth: FirebaseAuth,
            analytics: Analytics,
            sharedPreferences: PrefsCache
        ): AuthManager {
            // Built once per component. The Analytics it receives comes from the unscoped
            // provideAnalytics at that moment, and later Analytics requests run Analytics.create
            // again rather than reuse this one. The PrefsCache is the singleton from
            // DatabaseModule.
            return AuthManager(
                firebaseAuth,
                analytics,
                sharedPreferences
            )
        }

        @JvmStatic
        @Singleton
        @Provides
        fun provideClock(): Clock {
            // systemDefaultZone reads the device time zone once, when the clock is created.
            // Because this Clock is a singleton, it keeps that zone for the component's lifetime
            // even if the device zone later changes, while the instant it reports stays current.
            return Clock.systemDefaultZone()
        }

        /**
         * Despite the name, this provides LocationLiveData. It passes the application context, so
         * the source holds no Activity.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun provideConfigRepository(placesRepository: PoiRepository,
                                    application: Application,
                                    firebaseRemoteConfig: FirebaseRemoteConfig
        ): LocationLiveData {
            // PoiRepository is unscoped, so this call gets its own QuadaRixPoiRepository with a
            // fresh Places client. FirebaseRemoteConfig is the shared singleton provided just
            // below. Because of @Singleton, getInstance is reached once per component from here.
            return LocationLiveData.getInstance(
                placesRepository,
                application.applicationContext,
                firebaseRemoteConfig
            )
        }
        /**
         * Remote Config instance for the default FirebaseApp. As a singleton, it is the same
         * object that LocationLiveData receives above.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        @JvmStatic
        @Singleton
        @Provides
        fun provideSessionHelper(): SessionHelper {
            // Because of @Singleton, newInstance is called once per component, so every consumer
            // of SessionHelper shares that one object.
            return SessionHelper.newInstance()
        }

        @JvmStatic
        @Provides
        fun providePlacesRepository(context: Context): PoiRepository {
          // Unscoped: every injection creates a new Places client and a new repository around it.
          // The Context comes from ContextModule, so it is the Application. Places.createClient
          // fails unless Places has been initialized beforehand.
          return QuadaRixPoiRepository(Places.createClient(context))
        }

        /**
         * Unscoped, and Analytics is unscoped too. Each injection therefore gets a new
         * ImpressionTracking wrapping the result of a fresh Analytics.create call.
         */
        @JvmStatic
        @Provides
        fun provideImpressionTracking(analytics: Analytics): ImpressionTracking = ImpressionTracking(analytics)

        /**
         * Unscoped, so each injection of Connectable builds its own ApplicationConnectivity from
         * the Application.
         */
        @JvmStatic
        @Provides
        fun provideAppTracker(application: Application): Connectable = ApplicationConnectivity(application)

        /**
         * Despite the name, this binds ConnectivityProvider to a ContextConnectivity over the
         * injected Context, which is the Application. A new one is made for each injection.
         */
        @JvmStatic
        @Provides
        fun provideLocalStorage(context: Context): ConnectivityProvider = ContextConnectivity(context)

        /**
         * Runs Analytics.create on every request. In this module that means one call when
         * AuthManager is first built, plus one for each ImpressionTracking.
         */
        @JvmStatic
        @Provides
        fun provideAnalytics(application: Application): Analytics = Analytics.create(application)

        @JvmStatic
        @Singleton
        @Provides
        fun provideCache(): ResourceState = ResourceState.IDLE

    }

}
