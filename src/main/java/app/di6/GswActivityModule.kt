/*
 * Wires GSWActivity's dependency graph with Dagger. Three static provider methods build a
 * HomeNavigator, a HomeEventListener and a Google Pay PaymentsClient from the activity and from
 * bindings supplied elsewhere. Each abstract @ContributesAndroidInjector method makes Dagger
 * generate a subcomponent that can inject one fragment or dialog class. Those subcomponents are
 * children of whatever component installs this module, so any injected fragment can receive the
 * three provided objects and the GSWActivity instance, which the graph must supply. None of the
 * bindings carries a scope, so Dagger builds a fresh object at every injection point rather than
 * sharing one per activity.
 */
package app.di6

import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.dialog.DiningArenaDialogFragment
import com.daltafen.ui.view.dialog.DonateDialogFragment
import com.daltafen.ui.view.dialog.DonateSuccessDialogFragment
import com.daltafen.ui.view.dialog.GameModeInfoDialogFragment
import com.daltafen.ui.view.dialog.GameModeLoginDialogFragment
import com.daltafen.ui.view.dialog.GameModeNotificationDialogFragment
import com.daltafen.ui.view.dialog.GetHereDialogFragment
import com.daltafen.ui.view.dialog.ManageMyTicketsDialogFragment
import com.daltafen.ui.view.dialog.PrideAboutDialogFragment
import com.daltafen.ui.view.dialog.VideoDialogFragment
import com.daltafen.ui.view.fragment.ArenaFeedbackFragment
import com.daltafen.ui.view.fragment.ArenaFragment
import com.daltafen.ui.view.fragment.ArenaRestaurantDetailsFragment
import com.daltafen.ui.view.fragment.ArticleFragment
import com.daltafen.ui.view.fragment.BookParkingFragment
import com.daltafen.ui.view.fragment.BoxScoreFragment
import com.daltafen.ui.view.fragment.CalendarScheduleFragment
import com.daltafen.ui.view.fragment.CategoryDetailsFragment
import com.daltafen.ui.view.fragment.ChangePasswordConfirmFragment
import com.daltafen.ui.view.fragment.ChangePasswordFragment
import com.daltafen.ui.view.fragment.ChaseCardholderBenefitsFragment
import com.daltafen.ui.view.fragment.ChaseEventSpaceFragment
import com.daltafen.ui.view.fragment.ChaseFeaturedEventsFragment
import com.daltafen.ui.view.fragment.ChaseInfoFragment
import com.daltafen.ui.view.fragment.ChaseMapFragment
import com.daltafen.ui.view.fragment.ChaseMyEventsFragment
import com.daltafen.ui.view.fragment.ChaseSavedEvents
import com.daltafen.ui.view.fragment.CreatePasswordFragment
import com.daltafen.ui.view.fragment.DesignatedDriverFragment
import com.daltafen.ui.view.fragment.DiscountHistoryFragment
import com.daltafen.ui.view.fragment.EmailSentFragment
import com.daltafen.ui.view.fragment.EventDetailsFragment
import com.daltafen.ui.view.fragment.ExploreThriveCityEventsFragment
import com.daltafen.ui.view.fragment.ExploreThriveCityFragment
import com.daltafen.ui.view.fragment.ExploreThriveCityRestaurantsFragment
import com.daltafen.ui.view.fragment.FavoritePlayerFragment
import com.daltafen.ui.view.fragment.FoodBeverageSummaryFragment
import com.daltafen.ui.view.fragment.FoodFragment
import com.daltafen.ui.view.fragment.FoodInPersonOrderingFragment
import com.daltafen.ui.view.fragment.FoodMobileOrderingFragment
import com.daltafen.ui.view.fragment.FoodOrderHistoryFragment
import com.daltafen.ui.view.fragment.ForgotPasswordFragment
import com.daltafen.ui.view.fragment.GalleryFragment
import com.daltafen.ui.view.fragment.GameModeBoxScoreMainFragment
import com.daltafen.ui.view.fragment.GameModeBoxScoreSecondFragment
import com.daltafen.ui.view.fragment.GameModeFragment
import com.daltafen.ui.view.fragment.GameOverviewFragment
import com.daltafen.ui.view.fragment.GameTrackerFragment
import com.daltafen.ui.view.fragment.GuestServicesFragment
import com.daltafen.ui.view.fragment.GuestSignUpFragment
import com.daltafen.ui.view.fragment.HomeFragment
import com.daltafen.ui.view.fragment.HomeModuleFragment
import com.daltafen.ui.view.fragment.HtmlContentFragment
import com.daltafen.ui.view.fragment.ImageFragment
import com.daltafen.ui.view.fragment.KillApplicationFragment
import com.daltafen.ui.view.fragment.LeaderBoardFragment
import com.daltafen.ui.view.fragment.ListenFragment
import com.daltafen.ui.view.fragment.MelmeTixChatFragment
import com.daltafen.ui.view.fragment.LogInFragment
import com.daltafen.ui.view.fragment.LogInPasswordFragment
import com.daltafen.ui.view.fragment.LoginTicketMasterQuestionnaireFragment
import com.daltafen.ui.view.fragment.MarchByCityFragment
import com.daltafen.ui.view.fragment.MediaMemberContentFragment
import com.daltafen.ui.view.fragment.MyProfileFragment
import com.daltafen.ui.view.fragment.MyProfileInterestsFragment
import com.daltafen.ui.view.fragment.OnlineShoppingFragment
import com.daltafen.ui.view.fragment.ParkingGarageDetailsFragment
import com.daltafen.ui.view.fragment.ParkingHistoryFragment
import com.daltafen.ui.view.fragment.ParkingMapFragment
import com.daltafen.ui.view.fragment.PaymentFragment
import com.daltafen.ui.view.fragment.PaymentSelectorFragment
import com.daltafen.ui.view.fragment.PlayByPlayFragment
import com.daltafen.ui.view.fragment.PlayerDetailOverviewFragment
import com.daltafen.ui.view.fragment.PlayerDetailsFragment
import com.daltafen.ui.view.fragment.PlayerDetailsNewsFragment
import com.daltafen.ui.view.fragment.PlayerStatsFragment
import com.daltafen.ui.view.fragment.PreferencesGuestFragment
import com.daltafen.ui.view.fragment.PrideMainFragment
import com.daltafen.ui.view.fragment.PrideShareFragment
import com.daltafen.ui.view.fragment.PrivacyPolicyFragment
import com.daltafen.ui.view.fragment.PrivacyTOSFragment
import com.daltafen.ui.view.fragment.PromotionImageFragment
import com.daltafen.ui.view.fragment.PurchaseConfirmationFragment
import com.daltafen.ui.view.fragment.RestaurantDetailsFragment
import com.daltafen.ui.view.fragment.RestaurantInputSeatSectionFragment
import com.daltafen.ui.view.fragment.RetailStoreDetailsFragment
import com.daltafen.ui.view.fragment.SeamlessLoginFragment
import com.daltafen.ui.view.fragment.SearchResultsFragment
import com.daltafen.ui.view.fragment.SelectCountryFragment
import com.daltafen.ui.view.fragment.SelectCountryRedesignFragment
import com.daltafen.ui.view.fragment.SendFeedbackAccessFragment
import com.daltafen.ui.view.fragment.SendFeedbackFragment
import com.daltafen.ui.view.fragment.SetInterestsFragment
import com.daltafen.ui.view.fragment.SettingsFragment
import com.daltafen.ui.view.fragment.ShareContentFragment
import com.daltafen.ui.view.fragment.ShopDistrictFragment
import com.daltafen.ui.view.fragment.SignUpDetailsFragment
import com.daltafen.ui.view.fragment.SignUpFragment
import com.daltafen.ui.view.fragment.SignUpPasswordlessFragment
import com.daltafen.ui.view.fragment.SignUpTicketMasterQuestionnaireFragment
import com.daltafen.ui.view.fragment.SplashScreenFragment
import com.daltafen.ui.view.fragment.StepCounterFragment
import com.daltafen.ui.view.fragment.TeamAboutFragment
import com.daltafen.ui.view.fragment.TeamFragment
import com.daltafen.ui.view.fragment.TeamRosterFragment
import com.daltafen.ui.view.fragment.TeamShopFragment
import com.daltafen.ui.view.fragment.TeamSpaceFragment
import com.daltafen.ui.view.fragment.TeamStandingsFragment
import com.daltafen.ui.view.fragment.TeamStatisticsFragment
import com.daltafen.ui.view.fragment.TermsOfServiceFragment
import com.daltafen.ui.view.fragment.TicketHolderContentFragment
import com.daltafen.ui.view.fragment.TicketSupportFragment
import com.daltafen.ui.view.fragment.TicketsFragment
import com.daltafen.ui.view.fragment.TimelineFragment
import com.daltafen.ui.view.fragment.TransitDetailsFragment
import com.daltafen.ui.view.fragment.TransportationSettingsFragment
import com.daltafen.ui.view.fragment.UpcomingGameDetailsFragment
import com.daltafen.ui.view.fragment.UpdateProfilePictureFragment
import com.daltafen.ui.view.fragment.VenueOverviewFragment
import com.daltafen.ui.view.fragment.VisitorInfoFragment
import com.daltafen.ui.view.fragment.WaitForPasswordlessEmailFragment
import com.daltafen.ui.view.fragment.WalletFragment
import com.daltafen.ui.view.fragment.WatchFragment
import com.daltafen.ui.view.fragment.WebViewFragment
import com.daltafen.ui.view.fragment.WelcomeFragment
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.ixrino.Connectable
import navigation.HomeNavigator
import app.callback.HomeEventListener
import app.di5.ViewModelFactory
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

/**
 * Dagger module for [GSWActivity]: provides activity-level dependencies
 * and contributes injectors for the activity's fragments and dialogs.
 */
@Module
abstract class
/**
 * The class is abstract and has no state, so Dagger never creates an instance of it. Its abstract
 * methods only declare bindings for the annotation processor, and application code never calls
 * them.
 */
GswActivityModule {

    // Dagger calls provider methods in an abstract module as static methods. Marking the companion
    // as a @Module and each provider as @JvmStatic makes them real static methods on
    // GswActivityModule, so no module instance is needed. Removing @JvmStatic from a provider
    // would break that static call path.
    @Module
    companion object {
        /**
         * Dagger keys this binding by its return type, HomeNavigator, so consumers request
         * HomeNavigator and the method name plays no part in lookup. FirebaseRemoteConfig and
         * Connectable must be bound somewhere in the parent graph, or the build fails when Dagger
         * validates the component. With no scope, every class that injects HomeNavigator gets its
         * own instance built around the same activity.
         */
        @Provides
        @JvmStatic
        fun provideRemoteConfigManager(
            activity: GSWActivity,
            firebaseRemoteConfig: FirebaseRemoteConfig,
            internetChecker: Connectable
        ): HomeNavigator =
            HomeNavigator(activity, firebaseRemoteConfig, internetChecker)

        /**
         * Binds the HomeEventListener type to a concrete HomeModuleCallBacker, so code that asks
         * for the listener never names the implementation. Analytics and ViewModelFactory must
         * already be resolvable in the parent graph for this provider to compile.
         */
        @Provides
        @JvmStatic
        fun provideHomeModuleCallback(
            gswActivity: GSWActivity, analytics: Analytics,
            viewModelFactory: ViewModelFactory
        ): HomeEventListener {
            // A new callback object is created per injection, each holding the current
            // GSWActivity. Two fragments that both inject HomeEventListener therefore hold
            // separate callbacks, not one shared instance.
            return HomeModuleCallBacker(gswActivity, analytics, viewModelFactory)
        }

        /**
         * The client is tied to the Activity passed to the Wallet API rather than to an
         * application context. It therefore belongs to this GSWActivity instance and is rebuilt
         * whenever Dagger injects a new consumer.
         */
        @Provides
        @JvmStatic
        fun providePaymentsClient(activity: GSWActivity): PaymentsClient {
            // WalletOptions selects ENVIRONMENT_PRODUCTION, so every PaymentsClient from this
            // graph talks to the live Google Pay environment and not the test one. The options
            // object is rebuilt on each call, since the provider is unscoped and runs once per
            // injection.
            return Wallet.getPaymentsClient(
                activity,
                Wallet.WalletOptions.Builder()
                    .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                    .build()
            )
        }
    }

    // Nothing ever calls these methods. Dagger's processor reads each return type and generates a
    // subcomponent plus a factory entry keyed by that class. When SplashScreenFragment asks
    // dagger-android to inject itself, that factory builds the subcomponent and fills the
    // fragment's @Inject members. A class with no entry in the graph fails at runtime because no
    // injector factory is bound for it.
    @ContributesAndroidInjector
    abstract fun getSplashScreenFragment(): SplashScreenFragment

    // The method name only shapes the name of the generated subcomponent class; lookup goes by the
    // return type. Renaming a method is therefore harmless, but declaring the same class twice
    // produces a duplicate map key error at compile time.
    @ContributesAndroidInjector
    abstract fun getMarchByCityFragment(): MarchByCityFragment

    @ContributesAndroidInjector
    abstract fun getHomeFragment(): HomeFragment

    // None of these annotations sets a modules attribute. Each fragment subcomponent therefore
    // adds no bindings of its own and resolves every dependency through this module and its parent
    // component.
    @ContributesAndroidInjector
    abstract fun getEmailSentFragment(): EmailSentFragment

    // The login and sign-up questionnaire screens are distinct classes, so each needs its own
    // entry. dagger-android looks up the factory by the exact runtime class, so a subclass is not
    // covered by its parent's entry.
    @ContributesAndroidInjector
    abstract fun getLoginTicketMasterQuestionnaireFragment(): LoginTicketMasterQuestionnaireFragment

    @ContributesAndroidInjector
    abstract fun getSignUpTicketMasterQuestionnaireFragment(): SignUpTicketMasterQuestionnaireFragment

    @ContributesAndroidInjector
    abstract fun getLogInFragment(): LogInFragment

    @ContributesAndroidInjector
    abstract fun getLogInPasswordFragment(): LogInPasswordFragment

    @ContributesAndroidInjector
    abstract fun getWaitForPasswordlessEmailFragment(): WaitForPasswordlessEmailFragment

    @ContributesAndroidInjector
    abstract fun getSignUpFragment(): SignUpFragment

    @ContributesAndroidInjector
    abstract fun getForgotPasswordFragment(): ForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun getPrivacyPolicyFragment(): PrivacyPolicyFragment

    @ContributesAndroidInjector
    abstract fun getDesignatedDriverFragment(): DesignatedDriverFragment

    @ContributesAndroidInjector
    abstract fun getTermsOfServiceFragment(): TermsOfServiceFragment

    @ContributesAndroidInjector
    abstract fun getPlayerDetailOverviewFragment(): PlayerDetailOverviewFragment

    @ContributesAndroidInjector
    abstract fun getHtmlContentFragment(): HtmlContentFragment

    @ContributesAndroidInjector
    abstract fun getWebViewFragment(): WebViewFragment

    @ContributesAndroidInjector
    abstract fun getLeaderBoardFragment(): LeaderBoardFragment

    @ContributesAndroidInjector
    abstract fun getGalleryFragment(): GalleryFragment

    @ContributesAndroidInjector
    abstract fun getImageFragment(): ImageFragment

    @ContributesAndroidInjector
    abstract fun getGameOverviewFragment(): GameOverviewFragment

    @ContributesAndroidInjector
    abstract fun getVenueOverviewFragment(): VenueOverviewFragment

    @ContributesAndroidInjector
    abstract fun getParkingHistoryFragment(): ParkingHistoryFragment

    @ContributesAndroidInjector
    abstract fun getBookParkingFragment(): BookParkingFragment

    @ContributesAndroidInjector
    abstract fun getGameModeFragment(): GameModeFragment

    // SelectCountryRedesignFragment and SelectCountryFragment are separate classes with separate
    // entries. Removing one entry breaks injection only for that class and leaves the other
    // unaffected.
    @ContributesAndroidInjector
    abstract fun getSelectCountryRedesignFragment(): SelectCountryRedesignFragment

    @ContributesAndroidInjector
    abstract fun getGuestSignUpFragment(): GuestSignUpFragment

    @ContributesAndroidInjector
    abstract fun getGuestServicesFragment(): GuestServicesFragment

    @ContributesAndroidInjector
    abstract fun getVisitorInfoFragment(): VisitorInfoFragment

    @ContributesAndroidInjector
    abstract fun getTeamSpaceFragment(): TeamSpaceFragment

    @ContributesAndroidInjector
    abstract fun getWatchFragment(): WatchFragment

    @ContributesAndroidInjector
    abstract fun getListenFragment(): ListenFragment

    @ContributesAndroidInjector
    abstract fun getTimelineFragment(): TimelineFragment

    @ContributesAndroidInjector
    abstract fun getChaseEventSpaceFragment(): ChaseEventSpaceFragment

    @ContributesAndroidInjector
    abstract fun getExploreThriveCityFragment(): ExploreThriveCityFragment

    @ContributesAndroidInjector
    abstract fun getExploreThriveCityEventsFragment(): ExploreThriveCityEventsFragment

    @ContributesAndroidInjector
    abstract fun getExploreThriveCityRestaurantsFragment(): ExploreThriveCityRestaurantsFragment

    @ContributesAndroidInjector
    abstract fun getChaseMapFragment(): ChaseMapFragment

    // Like every subcomponent here, HomeModuleFragment's can request HomeEventListener, which
    // resolves to a new HomeModuleCallBacker built around the same GSWActivity.
    @ContributesAndroidInjector
    abstract fun getHomeModuleFragment(): HomeModuleFragment

    @ContributesAndroidInjector
    abstract fun getKillApplicationFragment(): KillApplicationFragment

    // The food screens are listed one per class. Any additional food screen that injects itself
    // needs its own matching line, or it fails at runtime when injection runs.
    @ContributesAndroidInjector
    abstract fun getFoodFragment(): FoodFragment

    @ContributesAndroidInjector
    abstract fun getFoodMobileOrderingFragment(): FoodMobileOrderingFragment

    @ContributesAndroidInjector
    abstract fun getFoodInPersonOrderingFragment(): FoodInPersonOrderingFragment

    @ContributesAndroidInjector
    abstract fun getFoodOrderHistoryFragment(): FoodOrderHistoryFragment

    @ContributesAndroidInjector
    abstract fun getArenaFragment(): ArenaFragment

    @ContributesAndroidInjector
    abstract fun getRestaurantDetailsFragment(): RestaurantDetailsFragment

    @ContributesAndroidInjector
    abstract fun getShopDistrictFragment(): ShopDistrictFragment

    @ContributesAndroidInjector
    abstract fun getRetailStoreDetailsFragment(): RetailStoreDetailsFragment

    @ContributesAndroidInjector
    abstract fun getSearchResultsFragment(): SearchResultsFragment

    @ContributesAndroidInjector
    abstract fun getSendFeedbackFragment(): SendFeedbackFragment

    @ContributesAndroidInjector
    abstract fun getSendFeedbackAccessFragment(): SendFeedbackAccessFragment

    @ContributesAndroidInjector
    abstract fun getTeamFragment(): TeamFragment

    @ContributesAndroidInjector
    abstract fun getShareContentFragment(): ShareContentFragment

    @ContributesAndroidInjector
    abstract fun getBoxScoreFragment(): BoxScoreFragment

    @ContributesAndroidInjector
    abstract fun getArticleFragment(): ArticleFragment

    @ContributesAndroidInjector
    abstract fun getChaseInfoFragment(): ChaseInfoFragment

    @ContributesAndroidInjector
    abstract fun getSetInterestsFragment(): SetInterestsFragment

    @ContributesAndroidInjector
    abstract fun getTeamRosterFragment(): TeamRosterFragment

    @ContributesAndroidInjector
    abstract fun getSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun getTeamAboutFragment(): TeamAboutFragment

    @ContributesAndroidInjector
    abstract fun getTeamStandingsFragment(): TeamStandingsFragment

    @ContributesAndroidInjector
    abstract fun getTicketsFragment(): TicketsFragment

    @ContributesAndroidInjector
    abstract fun getTeamShopFragment(): TeamShopFragment

    @ContributesAndroidInjector
    abstract fun getOnlineShoppingFragment(): OnlineShoppingFragment

    @ContributesAndroidInjector
    abstract fun getFoodBeverageSummaryFragment(): FoodBeverageSummaryFragment

    // Dialog fragments are bound exactly like ordinary fragments and keyed by their concrete
    // class. DiningArenaDialogFragment therefore needs this entry even though it sits among
    // regular fragments.
    @ContributesAndroidInjector
    abstract fun getDiningArenaDialogFragment(): DiningArenaDialogFragment

    @ContributesAndroidInjector
    abstract fun getCalendarScheduleFragment(): CalendarScheduleFragment

    @ContributesAndroidInjector
    abstract fun getArenaFeedbackFragment(): ArenaFeedbackFragment

    @ContributesAndroidInjector
    abstract fun getArenaRestaurantDetailsFragment(): ArenaRestaurantDetailsFragment

    @ContributesAndroidInjector
    abstract fun getUpdateProfilePictureFragment(): UpdateProfilePictureFragment

    @ContributesAndroidInjector
    abstract fun getCreatePasswordFragment(): CreatePasswordFragment

    @ContributesAndroidInjector
    abstract fun getChangePasswordConfirmFragment(): ChangePasswordConfirmFragment

    @ContributesAndroidInjector
    abstract fun getChangePasswordFragment(): ChangePasswordFragment

    @ContributesAndroidInjector
    abstract fun getMediaMemberContentFragment(): MediaMemberContentFragment

    @ContributesAndroidInjector
    abstract fun getTicketHolderContentFragment(): TicketHolderContentFragment

    @ContributesAndroidInjector
    abstract fun getDiscountHistoryFragment(): DiscountHistoryFragment

    @ContributesAndroidInjector
    abstract fun getMyProfileFragment(): MyProfileFragment

    @ContributesAndroidInjector
    abstract fun getMyProfileInterestsFragment(): MyProfileInterestsFragment

    // PaymentFragment's subcomponent can obtain PaymentsClient from the companion provider. Each
    // such injection builds a new production-environment client bound to GSWActivity.
    @ContributesAndroidInjector
    abstract fun getPaymentFragment(): PaymentFragment

    @ContributesAndroidInjector
    abstract fun getPurchaseConfirmationFragment(): PurchaseConfirmationFragment

    @ContributesAndroidInjector
    abstract fun getMelmeTixChatFragment(): MelmeTixChatFragment

    @ContributesAndroidInjector
    abstract fun getManageMyTicketsDialogFragment(): ManageMyTicketsDialogFragment

    @ContributesAndroidInjector
    abstract fun getGetHereDialogFragment(): GetHereDialogFragment

    @ContributesAndroidInjector
    abstract fun getGameTrackerFragment(): GameTrackerFragment

    @ContributesAndroidInjector
    abstract fun getPromotionImageFragment(): PromotionImageFragment

    // The main and second box-score screens are separate classes, so each has its own factory
    // entry. Injecting one does not create or prepare the other.
    @ContributesAndroidInjector
    abstract fun getGameModeBoxScoreMainFragment(): GameModeBoxScoreMainFragment

    @ContributesAndroidInjector
    abstract fun getGameModeBoxScoreSecondFragment(): GameModeBoxScoreSecondFragment

    @ContributesAndroidInjector
    abstract fun getTeamStatisticsFragment(): TeamStatisticsFragment

    @ContributesAndroidInjector
    abstract fun getStepCounterFragment(): StepCounterFragment

    @ContributesAndroidInjector
    abstract fun getGameModeLoginDialogFragment(): GameModeLoginDialogFragment

    @ContributesAndroidInjector
    abstract fun getUpcomingGameDetailsFragment(): UpcomingGameDetailsFragment

    @ContributesAndroidInjector
    abstract fun getGameModeInfoDialogFragment(): GameModeInfoDialogFragment

    @ContributesAndroidInjector
    abstract fun getDonateDialogFragment(): DonateDialogFragment

    @ContributesAndroidInjector
    abstract fun getDonateSuccessDialogFragment(): DonateSuccessDialogFragment

    @ContributesAndroidInjector
    abstract fun getVideoDialogFragment(): VideoDialogFragment

    @ContributesAndroidInjector
    abstract fun getTransportationSettingsFragment(): TransportationSettingsFragment

    @ContributesAndroidInjector
    abstract fun getTransitDetailsFragment(): TransitDetailsFragment

    @ContributesAndroidInjector
    abstract fun getParkingMapFragment(): ParkingMapFragment

    @ContributesAndroidInjector
    abstract fun getSelectCountryFragment(): SelectCountryFragment

    // GameModeNotificationDialogFragment follows the same rule as the other game-mode dialogs
    // above. Each dialog class is resolved by its own entry, so dialogs sharing a feature area do
    // not share an injector.
    @ContributesAndroidInjector
    abstract fun getGameModeNotificationDialogFragment(): GameModeNotificationDialogFragment

    @ContributesAndroidInjector
    abstract fun getSignUpDetailsFragment(): SignUpDetailsFragment

    @ContributesAndroidInjector
    abstract fun getParkingGarageDetailsFragment(): ParkingGarageDetailsFragment

    @ContributesAndroidInjector
    abstract fun getPlayByPlayFragment(): PlayByPlayFragment

    @ContributesAndroidInjector
    abstract fun getPlayerDetailsFragment(): PlayerDetailsFragment

    @ContributesAndroidInjector
    abstract fun getSeamlessLoginFragment(): SeamlessLoginFragment

    @ContributesAndroidInjector
    abstract fun getPlayerDetailsNewsFragment(): PlayerDetailsNewsFragment

    @ContributesAndroidInjector
    abstract fun getPlayerStatsFragment(): PlayerStatsFragment

    @ContributesAndroidInjector
    abstract fun getSignUpPasswordlessFragment(): SignUpPasswordlessFragment

    @ContributesAndroidInjector
    abstract fun getEventDetailsFragment(): EventDetailsFragment

    // ChaseSavedEvents is registered under its own class like every other entry. Lacking the
    // Fragment suffix has no effect on how its injector is found.
    @ContributesAndroidInjector
    abstract fun getChaseSavedEvents(): ChaseSavedEvents

    @ContributesAndroidInjector
    abstract fun getChaseMyEventsFragment(): ChaseMyEventsFragment

    @ContributesAndroidInjector
    abstract fun getTicketSupportFragment(): TicketSupportFragment

    @ContributesAndroidInjector
    abstract fun getCategoryDetailsFragment(): CategoryDetailsFragment

    @ContributesAndroidInjector
    abstract fun getChaseFeaturedEventsFragment(): ChaseFeaturedEventsFragment

    @ContributesAndroidInjector
    abstract fun getPrivacyTOSFragment(): PrivacyTOSFragment

    @ContributesAndroidInjector
    abstract fun getPrideAboutDialogFragment(): PrideAboutDialogFragment

    @ContributesAndroidInjector
    abstract fun getPrideShareFragment(): PrideShareFragment

    @ContributesAndroidInjector
    abstract fun getWelcomeFragment(): WelcomeFragment

    @ContributesAndroidInjector
    abstract fun getFavoritePlayerFragment(): FavoritePlayerFragment

    @ContributesAndroidInjector
    abstract fun getRestaurantInputSeatSectionFragment(): RestaurantInputSeatSectionFragment

    // PaymentSelectorFragment and WalletFragment share the same parent graph as PaymentFragment.
    // Any of them that injects PaymentsClient receives a separate instance rather than a shared
    // one.
    @ContributesAndroidInjector
    abstract fun getPaymentSelectorFragment(): PaymentSelectorFragment

    @ContributesAndroidInjector
    abstract fun getWalletFragment(): WalletFragment

    @ContributesAndroidInjector
    abstract fun getPrideMainFragment(): PrideMainFragment

    @ContributesAndroidInjector
    abstract fun getChaseCardholderBenefitsFragment(): ChaseCardholderBenefitsFragment

    // Declaration order has no effect on the generated graph, so a new screen can be appended
    // anywhere. Dagger rejects the build if the new class's @Inject members need a binding that no
    // module in its graph supplies.
    @ContributesAndroidInjector
    abstract fun getPreferencesGuestFragment(): PreferencesGuestFragment
}
