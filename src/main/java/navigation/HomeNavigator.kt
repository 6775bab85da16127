/*
 * Drives screen changes for the activity's home_nav_host container and records each request in the
 * activity's action trail. Every public method appends an "nv:" tag first, then packs its inputs
 * into a Bundle or a generated directions object and hands them to the container's NavController.
 * Most routes go through navigateIfPresent and do nothing when the current screen can't reach
 * them. Routes built from directions objects, and a few raw ids, call navigate directly and throw
 * instead. Some routes first read a remote-config flag and fall back to showGenericDialogue when
 * it is off. The class keeps no state of its own, so each call depends only on where the user is
 * right now.
 */
package navigation

import android.os.Bundle
import android.webkit.URLUtil
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.daltafen.ui.utils.launchApp
import com.daltafen.ui.view.GSWActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belravel.nba.warriors.R
import net.ixrino.Connectable
import app.ui.inject.ChaseMapDirections
import app.ui.inject.FavoritePlayerFragmentDirections
import app.ui.inject.FoodNavDirections
import app.ui.inject.GameModeFragmentToLoginDirections
import app.ui.inject.GameTrackerToGameModeDirections
import app.ui.inject.LogInFragmentDirections
import directions.SeatFoodNavDirections
import app.ui.inject.SetInterestsToFavoritePlayerDirections
import app.ui.inject.SignUpDetailsToInterestsDirections
import app.ui.inject.SignUpFragmentDirections
import app.ui.inject.SignUpToLogInDirections
import app.ui.inject.SignupTicketMasterQuestionaireDirections
import app.ui.inject.UpcomingGameDetailsFragmentDirections
import navgraph.AdTracker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance comes from the injection graph and keeps no navigation state of its own.
 * Every method looks the controller up again from the injected activity, so the activity must
 * already hold the home_nav_host container whenever any method runs.
 */
@Singleton
class HomeNavigator @Inject constructor(
    private val activity: GSWActivity,
    private val remoteConfig: FirebaseRemoteConfig,
    private var internetChecker: Connectable
) {

    /**
     * Guards every action-id route in this class. NavController.navigate throws
     * IllegalArgumentException when an action can't be reached from the current screen, so this
     * checks first. NavDestination.getAction looks at the current destination and then its
     * enclosing graphs, so graph-level actions also pass. When the check fails, or nothing is
     * current yet, the call returns with no effect and no signal. For example, a second tap that
     * arrives after the first tap has already left the source screen is simply dropped.
     */
    private fun NavController.navigateIfPresent(
        @IdRes resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navExtras: Navigator.Extras? = null
    ) {
        // Only navigate if a transition action is defined from the current destination for this id.
        if (currentDestination?.getAction(resId) != null) {
            // Args, options and extras are passed through unchanged. A null args Bundle gives the
            // destination only its declared defaults.
            navigate(resId, args, navOptions, navExtras)
        }
    }

    fun openWelcomeFragment() {
        // The trail tag is appended before any lookup or check, so it is recorded even when the
        // navigation that follows is skipped or throws.
        activity.appendActionTrail("nv:gswActivity")

        // Activity.findNavController finds the controller through the view with this id. It throws
        // IllegalStateException if no controller is attached, so calls must come after the layout
        // holding the container has been set.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_homeFragment_to_welcomeFragment
            )
    }

    // region Home List
    fun openImageGallery() {
        activity.appendActionTrail("nv:imageGallery")

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_galleryFragment
            )
    }

    fun openImageFullscreen() {
        activity.appendActionTrail("nv:imageFullscreen")

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_galleryFragment
            )
    }

    fun openTeamStats() {
        activity.appendActionTrail("nv:teamStats")

        // Uses the same action as openTeamSpace and openTeamStandings; only the bundle differs.
        // Here landingPage is 1 and secondPage is 1, standings sends landingPage 2 with no
        // secondPage, and openTeamSpace sends no bundle. Unlike openTeamSpace, this route does not
        // check the NBA remote flag.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_teamSpaceFragment,
                bundleOf(
                    PARAM_LANDING_PAGE to 1,
                    PARAM_SECOND_PAGE to 1
                )
            )
    }

    /**
     * from defaults to 7 and goes into AdTracker.chaseMap. The result is passed to plain navigate,
     * so this throws, rather than being skipped, when the current screen can't reach it.
     */
    fun openChaseMapFragment(from: Int = 7) {
        activity.appendActionTrail("nv:chaseMapFragment")

        activity.findNavController(R.id.home_nav_host)
            .navigate(
                AdTracker.chaseMap(from)
            )
    }

    /**
     * from defaults to 6 here, against 7 for the chase-map and game-mode routes.
     */
    fun openFoodFragment(from: Int = 6) {
        activity.appendActionTrail("nv:foodFragment")

        // The safe cast with "?: return" means that a missing container, or one that isn't a
        // NavHostFragment, ends the call quietly after the trail entry.
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as? NavHostFragment
                ?: return
        navHostFragment.navController
            .navigate(AdTracker.foodFragment(from))
    }

    fun openGameModeFragment(from: Int = 7) {
        activity.appendActionTrail("nv:gameModeFragment")

        // Hard cast: if the fragment is missing (null) or of another type, this line throws,
        // unlike openFoodFragment above.
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        navHostFragment.navController
            .navigate(AdTracker.gameMode(from))
    }

    fun openFoodFromArena() {
        activity.appendActionTrail("nv:arenaToFood")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaFragment_to_foodFragment
            )
    }

    fun openInterests() {
        activity.appendActionTrail("nv:interests")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_signUpDetailsFragment_to_setInterestsFragment
            )
    }

    fun cancelParkingFlow() {
        activity.appendActionTrail("nv:cancelParkingFlow")
        // First step of two: the cancel action runs only if the current screen can reach it.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_cancel_parking
            )
        // The pop runs whether or not the cancel action was found. After the action it removes the
        // top entry of the new stack; from a screen without action_cancel_parking it simply goes
        // back one screen.
        activity.findNavController(R.id.home_nav_host).popBackStack()
    }

    fun openGameTracker(gameID: String, isLive: Boolean) {
        activity.appendActionTrail("nv:gameTracker")
        // The flag is read fresh on each call, so a newly activated config value takes effect on
        // the next tap. Firebase Remote Config returns false for a key with no value, which leads
        // to the disabled dialogue.
        if (remoteConfig.getBoolean(NBA_SECTION_ENABLED)) {
            // ARG_GAME_ID and ARG_GAME_STATE are literal keys that the receiving screen must read
            // back exactly. isLive travels under ARG_GAME_STATE.
            val arguments = Bundle().apply {
                putString("ARG_GAME_ID", gameID)
                putBoolean("ARG_GAME_STATE", isLive)
            }
            val navHostFragment =
                activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment

            navHostFragment.navController
                .navigateIfPresent(
                    R.id.action_gameTrackerFragment,
                    arguments
                )
        } else {
            // The disabled branch reaches the dialogue through plain navigate, so a missing route
            // here throws, unlike the guarded branch above.
            showGenericDialogue(R.string.message_nba_disabled)
        }
    }

    fun openPromotionImage(contentId: String, businessId: List<String>) {
        activity.appendActionTrail("nv:promotionImage")
        // The list is copied into a String array under "tags". An empty list gives an empty array,
        // not a missing key.
        val bundle = Bundle().apply {
            putString("id", contentId)
            putStringArray("tags", businessId.toTypedArray())
        }
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_promotionImageFragment,
                bundle
            )
    }

    fun openArticleDetails(articleId: String, isPostGame: Boolean = false) {
        activity.appendActionTrail("nv:articleDetails")

        // isPostGame defaults to false, so callers that leave it out still send the key, set to
        // false.
        val bundle = bundleOf(
            "articleId" to articleId,
            "isPostGame" to isPostGame
        )

        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        navHostFragment.navController
            .navigateIfPresent(
                R.id.action_articleDetailsFragment,
                bundle
            )
    }

    fun openMarchMainFragment() {
        activity.appendActionTrail("nv:marchMainFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_homeFragment_to_prideMainFragment
            )
    }

    // endregion

    // region Map list
    fun openMapImage() {
        activity.appendActionTrail("nv:mapImage")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_mapImageFragment
            )
    }

    fun openChaseMap() {
        activity.appendActionTrail("nv:homeFragmentToChaseMap")
        // Plain navigate with a raw action id: from a screen without this action it throws
        // IllegalArgumentException instead of being skipped.
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                R.id.action_homeFragment_to_chaseMapFragment
            )
    }

    fun openChaseTransitOptions() {
        activity.appendActionTrail("nv:chaseTransitOptions")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_chaseInfoFragment
            )
    }

    fun openChaseTravel() {
        activity.appendActionTrail("nv:chaseTravel")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_utilityTrayFragment_to_chaseTravel
            )
    }

    fun openChaseTravelFromArena() {
        activity.appendActionTrail("nv:arenaToMap")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaFragment_to_chaseTravel
            )
    }

    fun openParkingHistory() {
        activity.appendActionTrail("nv:myProfileToParkingHistory")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_myProfileFragment_to_parkingHistoryFragment
            )
    }

    fun openParkingHistoryFromGuestProfile() {
        activity.appendActionTrail("nv:myProfileGuestToParkingHistory")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_preferencesGuestFragment_to_parkingHistoryFragment
            )
    }

    fun openOrderHistoryFromGuest() {
        activity.appendActionTrail("nv:preferencesGuestToOrderHistory")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_preferencesGuestFragment_to_orderHistoryFragment
            )
    }

    fun showFoodPreorderDisabled() {
        activity.appendActionTrail("nv:foodKillSwitch")
        showGenericDialogue(
            displayString = R.string.food_preorder_disabled
        )
    }

    fun openParkingPayment() {
        activity.appendActionTrail("nv:parkingPayment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_parkingPaymentSelectorFragment_to_parkingPaymentFragment
            )
    }

    fun openParkingPaymentSelectorFromBooking() {
        activity.appendActionTrail("nv:bookParkingToPayment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_parkingGarageDetailsFragment_to_parkingPaymentSelectorFragment
            )
    }

    fun openBookParkingFromTransitDetails() {
        activity.appendActionTrail("nv:bookParkingFromTransitDetails")
        // Same per-call remote-config check as openGameTracker, but keyed on parking. When the
        // flag is off, the transit-details screen gets the parking-disabled dialogue.
        if (remoteConfig.getBoolean(PARKING_ENABLED)) {
            activity.findNavController(R.id.home_nav_host)
                .navigateIfPresent(
                    R.id.action_transitDetails_to_bookParking
                )
        } else {
            showGenericDialogue(R.string.parkling_disabled)
        }
    }

    fun openDesignatedDriver() {
        activity.appendActionTrail("nv:designatedDriver")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_guest_service_to_designated_driver
            )
    }

    fun openVisitorGuide() {
        activity.appendActionTrail("nv:visitorGuide")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_guest_service_to_visitor_guide
            )
    }

    fun openOrderHistory() {
        activity.appendActionTrail("nv:myProfileToOrderHistory")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_myProfileFragment_to_orderHistoryFragment
            )
    }

    fun openDiscountHistory() {
        activity.appendActionTrail("nv:myProfileToDiscountHistory")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_myProfileFragment_to_discountHistoryFragment
            )
    }

    fun openPresenceSdk(): Boolean {
        activity.appendActionTrail("nv:openPresenceSDK")
        // Returns true only after ensureTicketsLogin has been called with the ticket flag on.
        // False means the disabled dialogue was shown instead, which lets the caller tell the two
        // outcomes apart.
        return if (remoteConfig.getBoolean(TICKET_MASTER_ENABLED)) {
            activity.ensureTicketsLogin()
            true
        } else {
            showGenericDialogue(R.string.message_ticket_master_disabled)
            false
        }
    }

    fun openSeatMap(isWarriors: Boolean) {
        activity.appendActionTrail("nv:openSeatMapWebView")
        // isWarriors picks the format. True opens the seat-map page directly in the web view.
        // False sends the seating-chart PDF through openWebViewPdf, which prefixes the URL. Both
        // pass an empty tag and the same URL as site and url, and the web-view helpers add one or
        // two trail entries of their own after this one.
        if (isWarriors) {
            openWebView(
                "",
                Pair(SEAT_MAP_URL, SEAT_MAP_URL)
            )
        } else {
            openWebViewPdf(
                "",
                Pair(SEATING_CHART_PDF_URL, SEATING_CHART_PDF_URL)
            )
        }
    }

    fun openChaseInfoFromArena() {
        activity.appendActionTrail("nv:arenaToChaseInfo")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaFragment_to_chaseInfo
            )
    }

    fun openTransitDetailsFromInfo() {
        activity.appendActionTrail("nv:transitDetailsFromInfo")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_chaseInfoFragment_to_transitDetails
            )
    }

    fun openExploreThriveCityFromArena() {
        activity.appendActionTrail("nv:arenaToExploreThriveCity")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaFragment_to_exploreThriveCityFragment
            )
    }

    fun openMyProfileFromArena(isGuest: Boolean) {
        activity.appendActionTrail("nv:arenaToMyProfile")
        // isGuest alone picks the route: the guest-preferences action when true, the full profile
        // action when false. Each branch is guarded separately.
        if (isGuest) {
            activity.findNavController(R.id.home_nav_host)
                .navigateIfPresent(
                    R.id.action_arenaFragment_to_preferencesGuestFragment
                )
        } else {
            activity.findNavController(R.id.home_nav_host)
                .navigateIfPresent(
                    R.id.action_arenaFragment_to_myProfileFragment
                )
        }
    }

    fun openRestaurantInfo(businessId: String) {
        activity.appendActionTrail("nv:restaurantDetails")
        // The single key "businessId" carries the id. openRetailStoreDetails below sends the same
        // key to a different action.
        val bundle = bundleOf("businessId" to businessId)
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_restaurantDetailsFragment,
                bundle
            )
    }

    fun openRetailStoreDetails(businessId: String) {
        activity.appendActionTrail("nv:retailStoreDetailsFragment")
        val bundle = bundleOf("businessId" to businessId)
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_retailStoreDetailsFragment,
                bundle
            )
    }

    fun openArenaRestaurantDetails(businessId: String, section: Int, mobileEnabled: Boolean) {
        activity.appendActionTrail("nv:openArenaRestaurantDetails")
        // Takes its arguments from the generated FoodNavDirections factory and calls plain
        // navigate. It therefore throws when the food route is not reachable from the current
        // screen.
        val action = FoodNavDirections.actionFoodNav(businessId, section, mobileEnabled)
        activity.findNavController(R.id.home_nav_host).navigate(action)
    }

    fun openArenaRestaurantDetailsWithSeat(businessId: String, section: Int, mobileEnabled: Boolean) {
        activity.appendActionTrail("nv:openArenaRestaurantDetailsWithSeat")
        // Same three arguments as openArenaRestaurantDetails, but built with
        // SeatFoodNavDirections; only the directions class differs.
        val action = SeatFoodNavDirections.actionFoodNav(businessId, section, mobileEnabled)
        activity.findNavController(R.id.home_nav_host).navigate(action)
    }

    fun openFoodPaymentSelector() {
        activity.appendActionTrail("nv:fromFoodDetailsToPaymentSelector")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaRestaurantDetailsFragment_to_foodPaymentSelectorFragment
            )
    }

    fun openFoodPaymentFromDetails() {
        activity.appendActionTrail("nv:foodPaymentFromDetails")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaRestaurantDetailsFragment_to_foodPaymentFragment
            )
    }

    fun openExploreThriveCity() {
        activity.appendActionTrail("nv:exploreThriveCity")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_utilityTrayFragment_to_exploreThriveCityFragment
            )
    }

    fun openParkingMap() {
        activity.appendActionTrail("nv:parkingMap")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_bookParkingFragment_to_parkingMapFragment
            )
    }

    fun openParkingGarageDetails() {
        activity.appendActionTrail("nv:parkingGarageDetails")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_parkingMapFragment_to_parkingGarageDetailsFragment
            )
    }

    fun openExploreThriveCityRestaurants() {
        activity.appendActionTrail("nv:exploreThriveCityToRestaurants")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_exploreThriveCityFragment_to_exploreThriveCityRestaurantsFragment
            )
    }

    fun openExploreThriveCityShop() {
        activity.appendActionTrail("nv:exploreThriveCityToShop")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_exploreThriveCityFragment_to_retailSpaceFragment
            )
    }

    fun openParkingGaragePurchaseConfirmation() {
        activity.appendActionTrail("nv:parkingGaragePurchaseConfirmation")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_parkingPaymentFragment_to_parkingGaragePurchaseConfirmationFragment
            )
    }

    fun openFlyUnited() {
        activity.appendActionTrail("nv:flyUnited")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_flyUnitedFragment
            )
    }

    fun openFood() {
        activity.appendActionTrail("nv:food")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_utilityTrayFragment_to_foodFragment
            )
    }

    fun openDeepLink(url: String) {
        activity.appendActionTrail("nv:openDeepLink")
        if (URLUtil.isNetworkUrl(url)) {
            openWebView(
                "",
                Pair(url, url)
            )
        } else {
            activity.applicationContext.launchApp(url)
        }
    }

    fun openEventsSpace(tabId: Int) {
        activity.appendActionTrail("nv:eventsSpaceFromHome")
        // tabId is sent unchanged as landingPage. openDaltaFenEvents sends a fixed 1 through a
        // different action.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_home_to_eventSpaceFragment,
                bundleOf(
                    PARAM_LANDING_PAGE to tabId
                )
            )
    }
    // endregion

    //region Ticketing

    fun openEventDetails(id: String) {
        activity.appendActionTrail("nv:eventDetails")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_eventDetailsFragment,
                bundleOf(
                    "eventID" to id
                )
            )
    }

    fun openTicketMasterEvent(ticketProviderEventId: String) {
        activity.appendActionTrail("nv:openTMEventView")
        // Shares TICKET_MASTER_ENABLED with openPresenceSdk and openTicketMasterEventTickets. When
        // it is off, all three show the same disabled message.
        if (remoteConfig.getBoolean(TICKET_MASTER_ENABLED)) {
            activity.openPurchase(ticketProviderEventId)
        } else {
            showGenericDialogue(R.string.message_ticket_master_disabled)
        }
    }

    fun openTicketMasterEventTickets(ticketProviderEventId: String) {
        activity.appendActionTrail("nv:openTMEventTicketsView")
        if (remoteConfig.getBoolean(TICKET_MASTER_ENABLED)) {
            // Same gate as openTicketMasterEvent; the only difference is that this calls
            // jumpToEvent instead of openPurchase.
            activity.jumpToEvent(ticketProviderEventId)
        } else {
            showGenericDialogue(R.string.message_ticket_master_disabled)
        }
    }

    fun openWaitForLink(data: Bundle) {
        activity.appendActionTrail("nv:actionWaitForLink")
        // Writes tmEmailLinked=false into the caller's own Bundle before navigating. The caller's
        // object is therefore changed, and any earlier value under that key is replaced. The three
        // openTicketMaster routes below build a fresh bundle from their Boolean instead.
        data.putBoolean(ARG_TM_EMAIL_LINKED, false)
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_wait_for_passwordless_link,
                data
            )
    }

    fun openLoginToTicketMaster(tmEmailLinked: Boolean) {
        activity.appendActionTrail("nv:loginToTicketMaster")
        // The Boolean goes into a fresh bundle under ARG_TM_EMAIL_LINKED, the key the wait route
        // forces to false.
        val bundle = bundleOf(ARG_TM_EMAIL_LINKED to tmEmailLinked)
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_logInFragment_to_loginTicketMasterQuestionnaireFragment,
                bundle
            )
    }

    fun openLoginTicketMasterToHome() {
        activity.appendActionTrail("nv:loginTicketMasterQuestionnaireToHomeFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_loginTicketMasterQuestionnaireFragment_to_homeFragment
            )
    }

    fun openSignupTicketMasterToChaseBenefits(from: Int) {
        activity.appendActionTrail("nv:signupTicketMasterQuestionnaireToChaseCardholderBenefits")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                SignupTicketMasterQuestionaireDirections.create(from)
            )
    }

    fun openTicketMasterFromFavoritePlayers(from: Int) {
        activity.appendActionTrail("nv:favoritePlayersToTicketMasterScreen")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                FavoritePlayerFragmentDirections.actionFavoritePlayerFragmentToSignupTicketmasterQuestionnaireFragment(from)
            )
    }

    fun openTicketMasterFromLoginPassword(tmEmailLinked: Boolean) {
        activity.appendActionTrail("nv:loginPasswordToTicketMaster")
        val bundle = bundleOf(ARG_TM_EMAIL_LINKED to tmEmailLinked)
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_logInPassword_to_loginTicketMasterQuestionnaireFragment,
                bundle
            )
    }

    fun openTicketMasterFromWait(tmEmailLinked: Boolean) {
        activity.appendActionTrail("nv:waitToTicketMaster")
        val bundle = bundleOf(ARG_TM_EMAIL_LINKED to tmEmailLinked)
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_waitFragment_to_loginTicketMasterQuestionnaireFragment,
                bundle
            )
    }

    fun openUpcomingGameDetails(gameID: String, eventId: String) {
        activity.appendActionTrail("nv:upcomingGameDetails")
        // Both ids travel as strings. ARG_GAME_ID is the same literal key that openGameTracker
        // uses.
        val arguments = Bundle().apply {
            putString("ARG_GAME_ID", gameID)
            putString("ARG_EVENT_ID", eventId)
        }

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_upcomingGameDetailsFragment,
                arguments
            )
    }

    fun openGameModeFromUpcomingGameDetails(from: Int) {
        activity.appendActionTrail("nv:upcomingGameDetailsToGameMode")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                UpcomingGameDetailsFragmentDirections.actionToGameMode(from)
            )
    }
    //endregion

    //region TryFreePasswordless
    fun openLoginToWaitForEmail(data: Bundle) {
        activity.appendActionTrail("nv:loginToWaitForEmail")
        // The caller's Bundle is passed through as-is, with no keys added.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.login_to_wait,
                data
            )
    }

    fun openPasswordChangeFromExistingUser() {
        activity.appendActionTrail("nv:changePasswordStepOne")
        // The only place ARG_EXISTING_USER is set, and it is always true. The create-password
        // screen reached from other routes gets no such key.
        val arguments = bundleOf(ARG_EXISTING_USER to true)

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_myProfileFragment_to_createPasswordFragment,
                arguments
            )
    }

    fun openSeamlessLoginFromCreatePassword() {
        activity.appendActionTrail("nv:createPasswordToSeamlessLogin")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.create_password_to_seamless_login
            )
    }

    fun openSignUpFromCreatePassword(data: Bundle) {
        activity.appendActionTrail("nv:createPasswordToSignUp")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.create_password_to_sign_up,
                data
            )
    }

    fun openWebView(tag: String, data: Pair<String, String>) {
        activity.appendActionTrail("nv:webView")
        // data.first becomes "site" and data.second becomes "url"; the tag goes under "tag". Every
        // caller in this class passes an empty tag.
        val bundle = bundleOf(
            "tag" to tag,
            "site" to data.first,
            "url" to data.second
        )

        // Hard cast, as in openGameModeFragment: a missing or mismatched container throws before
        // the guarded navigate.
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        navHostFragment.navController
            .navigateIfPresent(
                R.id.action_webViewFragment,
                bundle
            )
    }

    fun openWebViewPdf(tag: String, data: Pair<String, String>) {
        activity.appendActionTrail("nv:webViewPDF")
        // Only the second half changes. With data = (s, u), the web view gets site s and url
        // PDF_URL_PREFIX + u, with u appended verbatim. The call adds a second trail entry,
        // nv:webView.
        openWebView(
            tag = tag,
            data = Pair(
                first = data.first,
                second = PDF_URL_PREFIX + data.second
            )
        )
    }

    fun openVisitorInfoFromArena() {
        activity.appendActionTrail("nv:arenaToVisitorInfo")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaFragment_to_visitorInformationFragment
            )
    }

    fun openHtmlContent(content: String, title: String) {
        activity.appendActionTrail("nv:exploreVisitorInfoToHTMLContent")
        // Content and title go under the literal keys KEY_CONTENT and KEY_TITLE, which the
        // receiving screen must read back.
        val bundle = bundleOf(
            "KEY_CONTENT" to content,
            "KEY_TITLE" to title
        )

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_visitor_info_to_html_content,
                bundle
            )
    }

    fun openTeamSpace() {
        activity.appendActionTrail("nv:teamSpace")
        // Same NBA flag as openGameTracker. Team space from the nav bar (openTeamSpaceFromNavBar)
        // does not check it.
        if (remoteConfig.getBoolean(NBA_SECTION_ENABLED)) {
            activity.findNavController(R.id.home_nav_host)
                .navigateIfPresent(R.id.action_teamSpaceFragment)
        } else {
            showGenericDialogue(R.string.message_nba_disabled)
        }
    }

    /**
     * The nav-bar routes each use their own action id. A tap works from any screen that, directly
     * or through its graph, carries that action; anywhere else it does nothing.
     */
    fun openTeamSpaceFromNavBar() {
        activity.appendActionTrail("nv:navBarToTeamSpace")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_teamSpace_navBar
            )
    }

    fun openHomeFromNavBar() {
        activity.appendActionTrail("nv:navBarToHome")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_home_navBar
            )
    }

    fun openArenaFromNavBar() {
        activity.appendActionTrail("nv:navBarToArena")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arena_navBar
            )
    }

    fun openEventsFromNavBar() {
        activity.appendActionTrail("nv:navBarToEvents")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_events_navBar
            )
    }

    fun openMyTicketsFromNavBar() {
        activity.appendActionTrail("nv:navBarToMyTickets")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_my_tickets_navBar
            )
    }
    //endregion

    //region Utility Tray
    fun openHomeFeedFromSelectCountry() {
        activity.appendActionTrail("nv:selectCountryRedesignToHomeFeed")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_selectCountryRedesignFragment_to_homeFragment
            )
    }

    fun openSelectCountryFromWelcome() {
        activity.appendActionTrail("nv:welcomeFragmentToSelectCountryRedesign")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_welcomeFragment_to_selectCountryRedesignFragment
            )
    }

    fun openArenaRestaurantDetailsFromChaseMap(businessId: String, mobileEnabled: Boolean) {
        activity.appendActionTrail("nv:chaseMapToArenaRestaurantDetails")
        // The section argument is fixed at 0 here, while the other restaurant routes take it from
        // the caller.
        val action =
            ChaseMapDirections.toFoodNav(businessId, 0, mobileEnabled)
        activity.findNavController(R.id.home_nav_host).navigate(action)
    }

    fun openLoginFromSignUp(from: Int) {
        activity.appendActionTrail("nv:signUpLogin")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                SignUpToLogInDirections.create(from)
            )
    }

    fun openSignUpFromLogin(from: Int) {
        activity.appendActionTrail("nv:loginToSignUp")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                LogInFragmentDirections.actionLogInFragmentToLogInPassword(from)
            )
    }

    fun openLoginFromSignUpDetails() {
        activity.appendActionTrail("nv:signUpDetailsLogin")
        val navController = activity.findNavController(R.id.home_nav_host)
        navController.navigateIfPresent(
            R.id.action_signUpDetailsFragment_to_logInFragment
        )
    }

    fun openTosFromSignUp() {
        activity.appendActionTrail("nv:signupTOSFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_signUpFragment_to_TOSFragment
            )
    }

    fun openPrivacyTos() {
        activity.appendActionTrail("nv:goToPrivacyTOSFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(R.id.action_open_privacyTOSFragment)
    }

    fun openPrivacyTosFromSignUpDetails() {
        activity.appendActionTrail("nv:signupDetailsTOSFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_signUpDetailsFragment_to_privacyTOSFragment
            )
    }

    fun openPrivacyFromSignUp() {
        activity.appendActionTrail("nv:signupTOSFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_signUpFragment_to_privacyFragment
            )
    }

    /**
     * The three player routes send the same six keys. These keys are case-sensitive literals
     * shared with the receiving screen, so renaming one here needs the same change there. This
     * route sends no landingPage; Overview and Stats add 0 and 1 respectively and use
     * action_playerDetailsFragment.
     */
    fun openPlayerDetails(
        playerID: Int,
        playerNumber: String,
        playerFirstName: String,
        playerLastName: String,
        playerPosition: String,
        playerStaticImage: String
    ) {
        activity.appendActionTrail("nv:playerDetails")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_teamSpaceFragment_to_playerDetailsFragment,
                bundleOf(
                    "playerID" to playerID,
                    "PlayerNumber" to playerNumber,
                    "PlayerFirstName" to playerFirstName,
                    "PlayerLastName" to playerLastName,
                    "PlayerPosition" to playerPosition,
                    "PlayerStaticImage" to playerStaticImage
                )
            )
    }

    fun openPlayerDetailsOverview(
        playerID: Int,
        playerNumber: String,
        playerFirstName: String,
        playerLastName: String,
        playerPosition: String,
        playerStaticImage: String
    ) {
        activity.appendActionTrail("nv:playerDetailsOverview")
        // Differs from openPlayerDetailsStats only in landingPage 0 against 1.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_playerDetailsFragment,
                bundleOf(
                    PARAM_LANDING_PAGE to 0,
                    "playerID" to playerID,
                    "PlayerNumber" to playerNumber,
                    "PlayerFirstName" to playerFirstName,
                    "PlayerLastName" to playerLastName,
                    "PlayerPosition" to playerPosition,
                    "PlayerStaticImage" to playerStaticImage
                )
            )
    }

    fun openPlayerDetailsStats(
        playerID: Int,
        playerNumber: String,
        playerFirstName: String,
        playerLastName: String,
        playerPosition: String,
        playerStaticImage: String
    ) {
        activity.appendActionTrail("nv:playerDetailsStats")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_playerDetailsFragment,
                bundleOf(
                    PARAM_LANDING_PAGE to 1,
                    "playerID" to playerID,
                    "PlayerNumber" to playerNumber,
                    "PlayerFirstName" to playerFirstName,
                    "PlayerLastName" to playerLastName,
                    "PlayerPosition" to playerPosition,
                    "PlayerStaticImage" to playerStaticImage
                )
            )
    }

    fun openSelectCountryFromSignUp() {
        activity.appendActionTrail("nv:signupFragmentToSelectCountryRedesign")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_signUpFragment_to_selectCountryRedesignFragment
            )
    }

    fun openInterestsFromSignUp() {
        activity.appendActionTrail("nv:signupInterest")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_signUpFragment_to_setInterestsFragment
            )
    }

    fun openInterestsFromOtherFlows(from: Int) {
        activity.appendActionTrail("nv:otherFlowsToInterestsRedesign")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                SignUpFragmentDirections.actionSignUpFragmentToInterestsFragment(
                    from
                )
            )
    }

    fun openInterestsFromSignUpDetails(from: Int) {
        activity.appendActionTrail("nv:otherFlowsTointerests")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                SignUpDetailsToInterestsDirections.create(from)
            )
    }

    fun openFavoritePlayersFromInterests(from: Int) {
        activity.appendActionTrail("nv:interestScreenToFavoritePlayers")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                SetInterestsToFavoritePlayerDirections.create(from)
            )
    }

    fun openHomeFromAnonymousLogin() {
        activity.appendActionTrail("nv:anonymousLoginSelectCountryToHome")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_anonymous_login_to_homeFragment
            )
    }

    fun openHomeFromGuestSignUp() {
        activity.appendActionTrail("nv:guestSignUpToHome")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_guestSignup_to_homeFragment
            )
    }

    fun openArenaFromFood() {
        activity.appendActionTrail("nv:foodFragmentToArenaFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_foodFragment_to_arenaFragment
            )
    }

    fun openSignUpPasswordlessFromWelcome() {
        activity.appendActionTrail("nv:goToSignUpPasswordless")

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_welcome_to_sign_up_passwordless
            )
    }

    fun openSignUpPasswordlessFromWait() {
        activity.appendActionTrail("nv:waitForEmailToSignUpPasswordless")

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.wait_to_sign_up_passwordless
            )
    }

    fun openSeamlessCreatePassword() {
        activity.appendActionTrail("nv:seamlessToCreatePassword")

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.seamless_to_create_password
            )
    }

    fun cancelFoodFlow() {
        activity.appendActionTrail("nv:cancelFoodFlow")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_cancel_food
            )
        activity.findNavController(R.id.home_nav_host).popBackStack()
    }

    fun openWelcomeFromFood() {
        activity.appendActionTrail("nv:foodFragmentToWelcomeFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_foodFragment_to_welcomefragment
            )
    }

    fun openSeamlessLoginFromPasswordless() {
        activity.appendActionTrail("nv:passwordlessToSeamlessLogin")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_sign_up_to_seamless
            )
    }

    fun openTeamStandings() {
        activity.appendActionTrail("nv:teamStandings")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_teamSpaceFragment, bundleOf(PARAM_LANDING_PAGE to 2)
            )
    }

    fun openSignUpFromFood() {
        activity.appendActionTrail("nv:foodToSignUp")
        // FOOD_FLOW tags this sign-up as entered from food. navigateBack later checks the same
        // value and pops instead of moving on.
        val action = AdTracker.foodToSignUp(FOOD_FLOW)
        activity.findNavController(R.id.home_nav_host)
            .navigate(action)
    }

    fun openSeamlessLoginFromWait() {
        activity.appendActionTrail("nv:waitForEmailToSeamlessLogin")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.wait_to_seamless_login
            )
    }

    fun openSeamlessWait() {
        activity.appendActionTrail("nv:seamlessLoginToWaitForEmail")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.seamless_to_wait
            )
    }

    fun openGameModeFromTracker(from: Int) {
        activity.appendActionTrail("nv:gameDetailsToGameMode")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                GameTrackerToGameModeDirections.create(from)
            )
    }

    fun openHomeFromGameMode() {
        activity.appendActionTrail("nv:gameModeToHomeFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_game_mode_to_home_fragment
            )
    }

    fun openWelcomeFromWaitPasswordless(data: Bundle?) {
        activity.appendActionTrail("nv:waitToPasswordlessToWelcome")
        // data may be null, which leaves the welcome screen with only its default arguments.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.wait_to_welcome,
                data
            )
    }

    fun openWelcomeFromPasswordless(data: Bundle?) {
        activity.appendActionTrail("nv:waitToPasswordlessToWelcome")

        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.details_to_welcome,
                data
            )
    }

    fun openWelcomeFromEmailSent() {
        activity.appendActionTrail("nv:emailSentToWelcome")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_emailSentFragment_to_welcome
            )
    }

    fun openSignUpFromGuestProfile() {
        activity.appendActionTrail("nv:fromPreferencesGuestToSignUp")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_preferencesGuestFragment_to_Signup
            )
    }

    fun openGuestSignUpFromParkingSelector(from: Int) {
        activity.appendActionTrail("nv:parkingPaymentSelectorToGuestSignUp")
        // Here from travels in a plain bundle under ARG_FROM, not in generated directions, so the
        // receiver must read the "from" key itself.
        val bundle = bundleOf(ARG_FROM to from)
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_parkingPaymentSelectorFragment_to_guestSignupFragment,
                bundle
            )
    }

    fun openSignupFromParkingSelector(from: Int) {
        activity.appendActionTrail("nv:parkingPaymentSelectorGuestSignUpToSignUp")
        val bundle = bundleOf(ARG_FROM to from)
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_parkingPaymentSelector_guestSignup_to_signupFragment,
                bundle
            )
    }

    fun openLoginFromGuestProfile() {
        activity.appendActionTrail("nv:fromPreferencesGuestToLogin")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_preferencesGuestFragment_to_Login
            )
    }

    fun openSignUp(data: Bundle) {
        activity.appendActionTrail("nv:actionGoToSignUp")

        // Hard cast on the container, then a guarded navigate with the caller's Bundle passed
        // through unchanged.
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        navHostFragment.navController
            .navigateIfPresent(
                R.id.action_sign_up,
                data
            )
    }
    //endregion

    //region HomeAmenities

    fun openHomeFromChaseBenefits() {
        activity.appendActionTrail("nv:chaseCardholderBenefitsToOHome")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_chaseCardholderBenefitsFragment_to_homeFragment
            )
    }
    //endregion

    // region Generic Log In
    fun openWelcomeFromLogOut() {
        activity.appendActionTrail("nv:logOutWelcomeFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_welcomeFragment
            )
    }

    fun openLoginFromGameMode() {
        activity.appendActionTrail("nv:gameModeToLogin")
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                GameModeFragmentToLoginDirections.actionToLogin(
                    GAME_MODE_FLOW
                )
            )
    }

    fun openDaltaFenEvents() {
        activity.appendActionTrail("nv:daltaFenEvents")
        // landingPage is fixed at 1 on action_eventSpaceFragment. openEventsSpace uses a different
        // action with a tab chosen by the caller.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_eventSpaceFragment,
                bundleOf(
                    PARAM_LANDING_PAGE to 1
                )
            )
    }

    //endregion End generic log in

    //region Navigation helper

    /**
     * Shows the generic dialogue.
     */
    fun showGenericDialogue(
        displayString: Int,
        displaySubHeader: Int = R.string.default_message_generic_display
    ) {
        activity.appendActionTrail("nv:genericDialogue")
        // Both resource ids go to AdTracker.genericDialogue. Callers in this class pass only the
        // header, so the sub-header falls back to default_message_generic_display. Plain navigate
        // throws if the dialogue can't be reached, and every disabled-feature branch in this class
        // ends here.
        val action = AdTracker.genericDialogue(displayString, displaySubHeader)
        activity.findNavController(R.id.home_nav_host).navigate(action)
    }

    fun openSendFeedbackDialogue() {
        activity.appendActionTrail("nv:sendFeedbackDialogue")

        // Guarded, so unlike showGenericDialogue this does nothing when the feedback dialogue
        // action is unreachable.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_sendFeedbackAccessFragment
            )
    }

    /**
     * Pops the current destination off the back stack.
     */
    fun stepBack() {
        activity.appendActionTrail("nv:stepBack")
        // popBackStack returns false when nothing could be popped. That result is dropped here, so
        // a call on the last entry gives no signal.
        activity.findNavController(R.id.home_nav_host).popBackStack()
    }

    /**
     * Leaves favourite players, the sign-up's last own step: the food flow's sign-up goes back to
     * the screen below, any other goes on to the ticket-account question, which carries from on.
     */
    fun navigateBack(from: Int) {
        activity.appendActionTrail("nv:navigateBack:$from")
        // Only FOOD_FLOW (5) pops. For example, GAME_MODE_FLOW (4) goes to
        // openTicketMasterFromFavoritePlayers, which calls plain navigate and adds its own trail
        // entry after this one.
        if (from == FOOD_FLOW) activity.findNavController(R.id.home_nav_host).popBackStack()
        else openTicketMasterFromFavoritePlayers(from)
    }

    /**
     * Clears the back stack.
     */
    fun clearStack() {
        activity.appendActionTrail("nv:clearStack")
        // Works only through action_clear_stack, so the stack changes as that action's graph entry
        // defines. When the current screen can't reach the action, nothing is cleared.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_clear_stack
            )
    }

    fun openMyProfileInterests(userInterests: List<String>) {
        activity.appendActionTrail("nv:goToMyProfileInterests")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_myProfileInterestsFragment,
                Bundle().apply {
                    // The list is copied to an array under "interests". An empty list sends an
                    // empty array.
                    putStringArray("interests", userInterests.toTypedArray())
                }
            )
    }
    //endregion

    //region Generic Log In
    fun openChangePasswordFromProfile() {
        activity.appendActionTrail("nv:changePasswordStepOne")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_myProfileFragment_to_changePasswordFragment
            )
    }

    fun openForgotPassword() {
        activity.appendActionTrail("nv:forgotPassword")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_logInPasswordFragment_to_forgotPasswordFragment
            )
    }

    fun openForgotPasswordEmailSent(email: String?) {
        activity.appendActionTrail("nv:forgotPasswordToEmailSent")

        // A null email still creates the EMAIL key: bundleOf stores null through putString, so the
        // receiver sees the key with a null value.
        val bundle = bundleOf(
            "EMAIL" to email
        )
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_forgotPasswordFragment_to_emailSentFragment,
                bundle
            )
    }

    fun openChangePasswordFromConfirm() {
        activity.appendActionTrail("nv:changePasswordStepTwo")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_passwordConfirmFragment_to_changePasswordFragment
            )
    }

    fun openExploreThriveCityEvents() {
        activity.appendActionTrail("nv:exploreThriveCityToEvents")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_exploreThriveCityFragment_to_exploreThriveCityEventsFragment
            )
    }
    //endregion

    fun openKillApplication() {
        activity.appendActionTrail("nv:appKillFragment")

        // This and the next two splash routes each need the splash screen to be current. Called
        // from any later screen, they do nothing.
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_splashScreenFragment_to_killApplicationFragment
            )
    }

    fun openSplashToHome() {
        activity.appendActionTrail("nv:splashToHome")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_splashScreenFragment_to_homeFragment
            )
    }

    fun openInitialWelcome() {
        activity.appendActionTrail("nv:initialWelcomeFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_splashScreenFragment_to_welcomeFragment
            )
    }

    fun openWelcomeFromChaseMap() {
        activity.appendActionTrail("nv:chaseMapFragmentToWelcomeFragment")
        // Plain navigate with a raw id, like openChaseMap, so this throws if the chase-map screen
        // isn't current.
        activity.findNavController(R.id.home_nav_host)
            .navigate(
                R.id.action_chaseMapFragment_to_welcomeFragment
            )
    }

    fun openSettingsFromArena() {
        activity.appendActionTrail("nv:arenaToSettings")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaFragment_to_settingsFragment
            )
    }

    fun openSendFeedback(selectedTab: Int) {
        activity.appendActionTrail("nv:sendFeedback")
        // selectedTab is sent as landingPage unchanged. The arena variant below does the same
        // through its own action.
        val arguments = bundleOf(
            PARAM_LANDING_PAGE to selectedTab
        )
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_sendFeedbackFragment,
                arguments
            )
    }

    fun openSendFeedbackFromArena(selectedTab: Int) {
        activity.appendActionTrail("nv:arenaToSendFeedback")
        val arguments = bundleOf(
            PARAM_LANDING_PAGE to selectedTab
        )
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_arenaFragment_to_sendFeedbackFragment,
                arguments
            )
    }

    fun openWelcomeFromSettings() {
        activity.appendActionTrail("nv:deleteWelcomeFragment")
        activity.findNavController(R.id.home_nav_host)
            .navigateIfPresent(
                R.id.action_settingsFragment_to_welcomeFragment
            )
    }

    companion object {
        /**
         * Remote-config keys, read through getBoolean on every gated call rather than cached.
         */
        private const val NBA_SECTION_ENABLED = "nba_section_enabled"

        private const val TICKET_MASTER_ENABLED = "ticket_master_enabled"

        private const val PARKING_ENABLED = "parking_enabled"

        /**
         * Shared by openWaitForLink, which forces false, and the three TicketMaster-questionnaire
         * routes, which pass the caller's Boolean.
         */
        private const val ARG_TM_EMAIL_LINKED = "tmEmailLinked"

        private const val ARG_EXISTING_USER = "EXISTING_USER"

        /**
         * Used only by the two parking-selector sign-up routes, which pass from in a plain bundle.
         */
        private const val ARG_FROM = "from"

        /**
         * Shared landing-page key for team space, player details, event space and send-feedback
         * bundles. Each receiving screen reads its own value range.
         */
        private const val PARAM_LANDING_PAGE = "landingPage"

        /**
         * Set only by openTeamStats, alongside a landingPage of 1.
         */
        private const val PARAM_SECOND_PAGE = "secondPage"

        // Origin codes passed to the generated navigation directions.
        private const val GAME_MODE_FLOW = 4

        /**
         * Written by openSignUpFromFood and tested by navigateBack, so these two must keep the
         * same value.
         */
        private const val FOOD_FLOW = 5

        // PDFs are shown through the Google Docs viewer.
        private const val PDF_URL_PREFIX = "http://docs.google.com/gview?embedded=true&url="

        /**
         * Opened directly in the web view by the isWarriors branch of openSeatMap.
         */
        private const val SEAT_MAP_URL = "https://seatmap.example/mobile/index.html"

        /**
         * Opened by the other branch of openSeatMap, after openWebViewPdf prefixes it with
         * PDF_URL_PREFIX.
         */
        private const val SEATING_CHART_PDF_URL = "https://static.example/pdf/seating_chart.pdf"
    }
}
