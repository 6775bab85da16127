/*
 * Sends app analytics to two backends: Firebase Analytics events built as Bundles, and Adobe
 * MobileCore actions or states built as string maps, and it also starts and stops three
 * performance traces. The companion object builds Adobe page names that slug free text, and it
 * caches one lazily created instance. Callers set userId, which the Adobe page-view, web-view and
 * Ticketmaster maps read. lastPageName holds the last page sent so trackPageView can drop a page
 * it just sent. Every Adobe map carries c.appSiteName "mobile app", and each trace must be started
 * before it is stopped.
 */
package com.daltafen.ui.analytics

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.TMPurchaseOrder
import app.tracking2.fetchAppConfigTrace
import app.tracking2.fetchRemoteConfigTrace
import app.tracking2.loadAnimationTrace
import app.util.booleanOrFalse
import app.util.doubleOrZero
import app.data3.intOrZero
import app.data3.stringOrEmpty
import com.adobe.marketing.mobile.MobileCore
import com.daltafen.ui.utils.toSnakeCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import logging.Logger2
import java.util.Locale
import javax.inject.Inject

/**
 * Firebase events go through the injected FirebaseAnalytics handle, while Adobe calls go through
 * the static MobileCore API. An instance built by injection is separate from the one cached by
 * create, so userId and lastPageName set on one are not seen by the other.
 */
class Analytics @Inject constructor(val firebaseAnalytics: FirebaseAnalytics) {
    /**
     * Read at call time. trackPageView and trackWebView send "Unregistered User" when it is null
     * or blank, while the Ticketmaster methods pass it through stringOrEmpty instead.
     */
    var userId: String? = null
    /**
     * Only trackPageView writes this, and it compares against it to skip a page name sent twice in
     * a row. It starts empty, so a first call with an empty page name is skipped as well.
     */
    var lastPageName: String = ""
        private set

    companion object {
        /**
         * Stays null until create is first called, and is then reused by every later create call.
         */
        private var instance: Analytics? = null
        /**
         * These build Adobe page names. Titles, restaurant names and player names go through
         * toSlug, while game IDs and dates are inserted unchanged. For example,
         * ADOBE_PAGE_ARTICLE("Game Day Recap") gives "article:game-day-recap", and
         * ADOBE_PAGE_HOME_WATCH("123") gives "home:123-watch". trackPageView uses the text before
         * the first ':' as the section, so each prefix here becomes the section when none is
         * passed.
         */
        val ADOBE_PAGE_EVENTS_CATEGORIES = { category: String -> "events:categories:${toSlug(category)}" }
        val ADOBE_PAGE_HOME_WATCH = { gameID: String -> "home:${gameID}-watch" }
        val ADOBE_PAGE_HOME_LISTEN = { gameID: String -> "home:${gameID}-listen" }
        val ADOBE_PAGE_RESTAURANT_MOBILE = { restaurant: String -> "restaurant-details:${toSlug(restaurant)}" }
        val ADOBE_PAGE_RESTAURANT_PERSON = { restaurant: String -> "restaurant-details:${toSlug(restaurant)}" }
        val ADOBE_PAGE_WARRIORS_SCHEDULE_WATCH = { gameID: String -> "club:schedule:${gameID}-watch" }
        val ADOBE_PAGE_WARRIORS_SCHEDULE_LISTEN = { gameID: String -> "club:schedule:${gameID}-listen" }
        val ADOBE_PAGE_WARRIORS_PLAYER_DETAILS_STATS = { playerName: String -> "player-details:${toSlug(playerName)}:stats" }
        val ADOBE_PAGE_WARRIORS_PLAYER_DETAILS_OVERVIEW = { playerName: String -> "player-details:${toSlug(playerName)}:overview" }
        val ADOBE_PAGE_WARRIORS_PLAYER_DETAILS_NEWS = { playerName: String -> "player-details:${toSlug(playerName)}:news" }
        /**
         * The title is slugged and the date is appended after a hyphen as given, and the tab
         * variants add a suffix after another ':'. For example, title "Warriors vs Lakers" with
         * date d gives "game-details:warriors-vs-lakers-d:overview".
         */
        val ADOBE_PAGE_WARRIORS_GAME = { title: String, date: String -> "game-details:${toSlug(title)}-$date" }
        val ADOBE_PAGE_WARRIORS_GAME_OVERVIEW = { title: String, date: String -> "game-details:${toSlug(title)}-$date:overview" }
        val ADOBE_PAGE_WARRIORS_GAME_PLAY_BY_PLAY = { title: String, date: String -> "game-details:${toSlug(title)}-$date:play-by-play" }
        val ADOBE_PAGE_WARRIORS_GAME_BOX_SCORE = { title: String, date: String -> "game-details:${toSlug(title)}-$date:box-score" }
        val ADOBE_PAGE_WARRIORS_GAME_DETAILS_WATCH = { gameID: String -> "game-details:${gameID}-watch" }
        val ADOBE_PAGE_WARRIORS_GAME_DETAILS_LISTEN = { gameID: String -> "game-details:${gameID}-listen" }

        /**
         * These have the same shape as the game-details builders but use the "game-recap" prefix,
         * so the derived section is "game-recap".
         */
        val ADOBE_PAGE_WARRIORS_RECAP_OVERVIEW = { title: String, date: String -> "game-recap:${toSlug(title)}-$date:overview" }
        val ADOBE_PAGE_WARRIORS_RECAP_PLAY_BY_PLAY = { title: String, date: String -> "game-recap:${toSlug(title)}-$date:play-by-play" }
        val ADOBE_PAGE_WARRIORS_RECAP_BOX_SCORE = { title: String, date: String -> "game-recap:${toSlug(title)}-$date:box-score" }
        val ADOBE_PAGE_ARTICLE = { title: String -> "article:${toSlug(title)}" }
        val ADOBE_PAGE_VIDEO = { title: String -> "video:${toSlug(title)}" }
        val ADOBE_PAGE_EVENT = { title: String, date: String -> "event-details:${toSlug(title)}-$date" }
        val ADOBE_PAGE_PROMOTION_GENERIC = { title: String -> "promotion-image:${toSlug(title)}" }
        val ADOBE_PAGE_TRANSIT_DETAILS = { title: String -> "transit-options:${toSlug(title)}" }
        val ADOBE_PAGE_SHOP_DETAILS = { title: String -> "shop:${toSlug(title)}" }

        /**
         * When an instance is already cached it is returned without locking. Otherwise the method
         * locks on the companion and checks again, so concurrent first callers share one object.
         * Only the first call's context is used, and later calls ignore theirs.
         */
        fun create(context: Context): Analytics {
            return instance ?: synchronized(this) {
                instance ?: Analytics(FirebaseAnalytics.getInstance(context)).also { instance = it }
            }
        }

        /**
         * Trims the string, turns each run of whitespace into one hyphen, then lowercases it
         * without locale rules. For example, "  Golden State  Warriors " gives
         * "golden-state-warriors".
         */
        private fun toSlug(string: String): String {
            return string.trim().replace(Regex("\\s+"), "-").lowercase(Locale.ROOT)
        }
    }

    /**
     * Sends Firebase SELECT_CONTENT with the title, the derived group and the full id. The event
     * goes out only when the group is non-empty.
     */
    fun trackSelectContent(eventTitle: String, eventId: String) {
        val bundle = Bundle()
        // The event group is the id without its first three characters
        val group = if (eventId.length >= 3) eventId.substring(3) else ""
        bundle.putString("CONTENT_TITLE", eventTitle)
        bundle.putString("EVENT_GROUP", group)
        bundle.putString("EVENT_ID", eventId)
        // An id of three characters or fewer gives an empty group, and then only a failure line is
        // logged. For example, "ABC1234" gives group "1234" and is sent, while "ABC" gives "" and
        // nothing reaches Firebase.
        if (group.isNotEmpty()) {
            Logger2.tag("3/Analytics bundle").log(bundle.toString())
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        } else {
            Logger2.tag("Analytics").log("Failure in id $eventId")
        }
    }

    /**
     * This is the Firebase counterpart of trackWidgetClick and takes the same arguments. The event
     * name is actionName after toSnakeCase, so each action becomes its own Firebase event name
     * rather than a parameter.
     */
    fun trackWidgetEvent(actionName: String, widgetId: String, widgetType: String, programId: String) {
        val bundle = Bundle()
        bundle.putString("WIDGET_ID", widgetId)
        bundle.putString("WIDGET_TYPE", widgetType)
        bundle.putString("PROGRAM_ID", programId)
        val eventName = actionName.toSnakeCase()
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * METHOD is always the fixed value "signup", and the method takes no caller input.
     */
    fun trackSignUp() {
        val method = "signup"
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        Logger2.tag("3/Analytics bundle").log(bundle.toString())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
    }

    /**
     * The term is reported as SEARCH_TERM on the VIEW_SEARCH_RESULTS event, not on a search event.
     */
    fun trackSearch(searchTerm: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        Logger2.tag("3/Analytics bundle").log(bundle.toString())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)
    }

    /**
     * Logs SCREEN_VIEW by hand. SCREEN_CLASS is the simple name of the fragment's runtime class,
     * so a subclass reports its own name.
     */
    fun trackScreenView(fragment: Fragment, screenName: String) {
        Logger2.tag("3/Analytics bundle").log("fragment:  $fragment screen name:  $screenName")
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment::class.java.simpleName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Unlike trackSelectContent, the caller supplies the group and nothing checks it, so the SHARE
     * event is sent on every call.
     */
    fun trackShare(title: String, eventGroup: String, eventId: String) {
        val bundle = Bundle()
        bundle.putString("CONTENT_TITLE", title)
        bundle.putString("EVENT_GROUP", eventGroup)
        bundle.putString("EVENT_ID", eventId)
        Logger2.tag("3/Analytics bundle").log(bundle.toString())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    /**
     * Sends the Adobe action "linkClick" with the path segment as the link name. c.appLinkClick is
     * "1" on every call.
     */
    fun trackLinkClick(lastPathSegment: String) {
        val linkedHashMap = linkedMapOf<String, String>()
        linkedHashMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appLinkName", lastPathSegment),
                Pair("c.appLinkClick", "1")
        ))
        MobileCore.trackAction("linkClick", linkedHashMap)
    }

    /**
     * The caller's map is copied with toMutableMap, so the map passed in is left unchanged. The
     * two fixed keys are added after the copy, so they replace any caller values under the same
     * keys.
     */
    fun trackAdImpression(variables: Map<String, String>) {
        val allVariables = variables.toMutableMap()
        allVariables.putAll(mapOf(
            Pair("c.appSiteName", "mobile app"),
            Pair("c.appAdImpression", "1")
        ))
        MobileCore.trackAction("adImpression", allVariables)
    }

    fun trackButtonClick(value: String) {
        val bundle = Bundle()
        bundle.putString("BUTTON_NAME", value)
        Logger2.tag("3/Analytics bundle").log(bundle.toString())
        firebaseAnalytics.logEvent("button_click", bundle)
    }
    /**
     * Sends an Adobe state rather than an action. For example, appSection "Chase Center" becomes
     * "chase-center", which gives the state "Club Android App|EN|chase-center" and the page
     * "web-view:chase-center". c.appSection is always "web-view". Each single space is replaced on
     * its own, so two spaces give "--".
     */
    fun trackWebView(appPageName: String, appSection: String, url: String) {
        val adobeLinkWebView = appSection.lowercase(Locale.US).replace(" ", "-")
        val adobeUserId: String = if (userId.isNullOrBlank()) "Unregistered User" else userId!!
        val webViewUrl = mapOf(
                Pair("c.appSection", "web-view"),
                Pair("c.appWebViewURL", url),
                Pair("c.appPageName", "web-view:$adobeLinkWebView"),
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appUserId", adobeUserId)
        )
        MobileCore.trackState("Club Android App|EN|$adobeLinkWebView", webViewUrl)
    }

    /* Track the playback state of a video */
    fun trackVideoPlayback(videoName: String, playbackTime: String) {
        // The section is the text before the first ':', so "video:highlights" gives "video". A
        // name without ':' is used whole. The state name is videoName itself, without the "Club
        // Android App|EN|" prefix that trackPageView adds.
        val section = videoName.substringBefore(':')
        MobileCore.trackState(videoName, mapOf(
                Pair("c.appPageName", videoName),
                Pair("c.appSection", section),
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appVideoPlaybackTime", playbackTime)))
    }

    /**
     * Merges the fixed keys the same way as trackAdImpression, so they override any caller values.
     * The final map is logged under ADOBE_TEST after it is sent.
     */
    fun trackLiveVideoImpression(variables: Map<String, String>) {
        val allVariables = variables.toMutableMap().apply {
            putAll(mapOf(
                    Pair("c.appSiteName", "mobile app"),
                    Pair("c.appLiveVideoImpression", "1")
            ))
        }
        MobileCore.trackAction("liveVideoImpression", allVariables)
        Logger2.tag("ADOBE_TEST").log(allVariables.toString())
    }

    /**
     * Follows the same pattern as trackLiveVideoImpression, but sets c.appLiveVideoClick and uses
     * the action "liveVideoClick".
     */
    fun trackLiveVideoClick(variables: Map<String, String>) {
        val allVariables = variables.toMutableMap().apply {
            putAll(mapOf(
                    Pair("c.appSiteName", "mobile app"),
                    Pair("c.appLiveVideoClick", "1")
            ))
        }
        MobileCore.trackAction("liveVideoClick", allVariables)
        Logger2.tag("ADOBE_TEST").log(allVariables.toString())
    }

    /**
     * Sends an Adobe state named "Club Android App|EN|" plus the page name, with the user id or
     * "Unregistered User".
     */
    fun trackPageView(pageName: String, appSection: String = "") {
        // Skips a repeat in a row only. Calling with "home" twice sends one state, while "home",
        // "events", "home" sends three.
        if (lastPageName == pageName) return
        lastPageName = pageName
        // An empty appSection falls back to the page-name prefix. For example,
        // "events:categories:concerts" gives "events", and a page name without ':' is used whole.
        val c_appSection = appSection.ifEmpty { pageName.substringBefore(':') }
        val adobeUserId: String = if (userId.isNullOrBlank()) "Unregistered User" else userId!!
        val pageNameUrl = mapOf(
                Pair("c.appPageName", pageName),
                Pair("c.appSection", c_appSection),
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appUserId", adobeUserId)
        )
        MobileCore.trackState("Club Android App|EN|$pageName", pageNameUrl)
    }

    /**
     * The three Square methods all use the action "Square". They differ in which flag key is set
     * to "1", and the complete call adds the payment method and purchase id. products is passed
     * unchanged under "&&products".
     */
    fun trackSquareStart(restaurantName: String, products: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
            Pair("c.appSiteName", "mobile app"),
            Pair("c.appSquareStart", "1"),
            Pair("c.appSquareVendor", restaurantName),
            Pair("&&products", products)
        ))
        MobileCore.trackAction("Square", varMap)
    }

    fun trackSquareCancel(restaurantName: String, products: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
            Pair("c.appSiteName", "mobile app"),
            Pair("c.appSquareCancel", "1"),
            Pair("c.appSquareVendor", restaurantName),
            Pair("&&products", products)
        ))
        MobileCore.trackAction("Square", varMap)
    }

    fun trackSquareComplete(restaurantName: String, products: String, paymentMethod: String, purchaseId: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
            Pair("c.appSiteName", "mobile app"),
            Pair("c.appSquareComplete", "1"),
            Pair("c.appSquareVendor", restaurantName),
            Pair("&&products", products),
            Pair("c.appSquarePaymentMethod", paymentMethod),
            Pair("c.appSquarePurchaseId", purchaseId)
        ))
        MobileCore.trackAction("Square", varMap)
    }

    /**
     * The three Parkwhiz methods share the action "Parkwhiz" and the same six trip fields. They
     * are told apart by which flag key is set to "1", and the complete call adds the payment
     * method.
     */
    fun trackParkwhizStart(
            arrivalDate: String,
            spotName: String,
            spotPrice: String,
            duration: String,
            vendor: String,
            arrivalTime: String
    ) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appSquareStart", "1"),
                Pair("c.appParkwhizArrivalDate", arrivalDate),
                Pair("c.appParkwhizSpotName", spotName),
                Pair("c.appParkwhizSpotPrice", spotPrice),
                Pair("c.appParkwhizDuration", duration),
                Pair("c.appParkwhizVendor", vendor),
                Pair("c.appParkwhizArrivalTime", arrivalTime)
        ))
        MobileCore.trackAction("Parkwhiz", varMap)
    }

    fun trackParkwhizCancel(
            arrivalDate: String,
            spotName: String,
            spotPrice: String,
            duration: String,
            vendor: String,
            arrivalTime: String
    ) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appSquareCancel", "1"),
                Pair("c.appParkwhizArrivalDate", arrivalDate),
                Pair("c.appParkwhizSpotName", spotName),
                Pair("c.appParkwhizSpotPrice", spotPrice),
                Pair("c.appParkwhizDuration", duration),
                Pair("c.appParkwhizVendor", vendor),
                Pair("c.appParkwhizArrivalTime", arrivalTime)
        ))
        MobileCore.trackAction("Parkwhiz", varMap)
    }

    fun trackParkwhizComplete(
            arrivalDate: String,
            spotName: String,
            spotPrice: String,
            duration: String,
            vendor: String,
            arrivalTime: String,
            paymentMethod: String
    ) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appSquareComplete", "1"),
                Pair("c.appParkwhizArrivalDate", arrivalDate),
                Pair("c.appParkwhizSpotName", spotName),
                Pair("c.appParkwhizSpotPrice", spotPrice),
                Pair("c.appParkwhizDuration", duration),
                Pair("c.appParkwhizVendor", vendor),
                Pair("c.appParkwhizArrivalTime", arrivalTime),
                Pair("c.appParkwhizPaymentMethod", paymentMethod)
        ))
        MobileCore.trackAction("Parkwhiz", varMap)
    }

    /**
     * The Firebase event name is "button_click", which trackButtonClick and trackRestaurantOrder
     * also use, so these events differ only in their parameters.
     */
    fun trackParkingPurchase(
        total: String,
        garageName: String,
        eventDate: String,
        startTime: String,
        purchaseTime: String
    ) {
        val bundle = Bundle()
        bundle.putString("parking_spot_price", total)
        bundle.putString("parking_spot_name", garageName)
        bundle.putString("arrival_date", eventDate)
        bundle.putString("arrival_time", startTime)
        bundle.putString("parking_duration", purchaseTime)
        firebaseAnalytics.logEvent("button_click", bundle)
    }

    /**
     * The list is stored through Kotlin's List.toString. For example, listOf("Burger", "Fries")
     * gives "[Burger, Fries]", and an empty list gives "[]".
     */
    fun trackRestaurantOrder(restaurantName: String, foodItems: List<String>, amount: String) {
        val bundle = Bundle()
        bundle.putString("restaurant_name", restaurantName)
        bundle.putString("food_item", foodItems.toString())
        bundle.putString("total_price_food", amount)
        Logger2.tag("3/Analytics bundle").log(bundle.toString())
        firebaseAnalytics.logEvent("button_click", bundle)
    }

    /**
     * The received and open methods send the same four parameters and differ only in the Firebase
     * event name.
     */
    fun trackBeaconReceived(beaconId: String, subscriptionName: String, url: String, key: String) {
        val bundle = Bundle()
        bundle.putString("beacon_meridian_id", beaconId)
        bundle.putString("subscription_name", subscriptionName)
        bundle.putString("url", url)
        bundle.putString("key", key)
        Logger2.tag("3/Analytics bundle").log(bundle.toString())
        firebaseAnalytics.logEvent("beacon_notification_received", bundle)
    }

    fun trackBeaconOpen(beaconId: String, subscriptionName: String, url: String, key: String) {
        val bundle = Bundle()
        bundle.putString("beacon_meridian_id", beaconId)
        bundle.putString("subscription_name", subscriptionName)
        bundle.putString("url", url)
        bundle.putString("key", key)
        Logger2.tag("3/Analytics bundle").log(bundle.toString())
        firebaseAnalytics.logEvent("beacon_notification_open", bundle)
    }

    /**
     * eventId may be null, and it is stored as given under TM_EVENT_ID.
     */
    fun trackTmSelectEvent(eventId: String?) {
        val bundle = Bundle()
        bundle.putString("TM_EVENT_ID", eventId)
        firebaseAnalytics.logEvent("tm_select_event", bundle)
    }

    /**
     * Logs the event with a null bundle, so it carries no parameters.
     */
    fun trackViewMobileShopping() {
        firebaseAnalytics.logEvent("view_mobile_shopping", null)
    }

    /**
     * fetchRemoteConfigTrace is an imported top-level value shared by every Analytics instance.
     * Each start must therefore be followed by its stop, with start called first.
     */
    fun startFetchRemoteConfigTrace() {
        Logger2.info("Start: FetchRemoteConfig")
        fetchRemoteConfigTrace.start()
    }

    /**
     * The result is set as the "Result" attribute before stop is called.
     */
    fun stopFetchRemoteConfigTrace(result: String) {
        Logger2.info("Stop: FetchRemoteConfig ($result)")
        fetchRemoteConfigTrace.putAttribute("Result", result)
        fetchRemoteConfigTrace.stop()
    }

    /**
     * Follows the same start and stop pairing as the remote config trace, on the shared
     * fetchAppConfigTrace.
     */
    fun startFetchAppConfigTrace() {
        Logger2.info("Start: FetchAppConfig")
        fetchAppConfigTrace.start()
    }

    fun stopFetchAppConfigTrace(result: String) {
        Logger2.info("Stop: FetchAppConfig ($result)")
        fetchAppConfigTrace.putAttribute("Result", result)
        fetchAppConfigTrace.stop()
    }

    fun startLoadAnimationTrace() {
        Logger2.info("Start: LoadAnimationView")
        loadAnimationTrace.start()
    }

    /**
     * Unlike the two fetch traces, this stop attaches no result attribute.
     */
    fun stopLoadAnimationTrace() {
        Logger2.info("Stop: LoadAnimationView")
        loadAnimationTrace.stop()
    }

    // region Ticketmaster Tracking
    fun trackTicketmasterAction(action: String, eventId: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", action),
                Pair("c.appEventId", eventId)
        ))
        MobileCore.trackAction("ticketmaster", varMap)
    }

    /**
     * Sends the fixed action TMX_MYTICKETSCREENSHOWED together with the current userId.
     */
    fun trackMyTicketsScreen() {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TMX_MYTICKETSCREENSHOWED"),
                Pair("c.appUserId", userId.stringOrEmpty())
        ))
        MobileCore.trackAction("ticketmaster", varMap)
    }

    /**
     * Sends TMX_MANAGETICKETSCREENSHOWED, with all five event fields passed as given.
     */
    fun trackManageTicketScreen(eventId: String, eventImageUrl: String, eventOrderId: String, eventDate: String, eventName: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TMX_MANAGETICKETSCREENSHOWED"),
                Pair("c.appEventId", eventId),
                Pair("c.appEventImageUrl", eventImageUrl),
                Pair("c.appOrderIdentifier", eventOrderId),
                Pair("c.appEventDate", eventDate),
                Pair("c.appEventName", eventName)
        ))
        MobileCore.trackAction("ticketmaster", varMap)
    }

    fun trackTicketDetailsScreen(eventId: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TMX_TICKETDETAILSSCREENSHOWED"),
                Pair("c.appEventId", eventId)
        ))
        MobileCore.trackAction("ticketmaster", varMap)
    }

    fun trackBarcodeScreen(eventId: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TMX_MYTICKETBARCODESCREENSHOWED"),
                Pair("c.appEventId", eventId)
        ))
        MobileCore.trackAction("ticketmaster", varMap)
    }

    /**
     * The only fixed-action Ticketmaster call that sends no event or user fields.
     */
    fun trackPaymentInfoScreen() {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TMX_ADDPAYMENTINFOSCREENSHOWED")
        ))
        MobileCore.trackAction("ticketmaster", varMap)
    }

    /**
     * Reports one order to both Adobe and Firebase. quantity and grandTotal are parsed once for
     * the Firebase item, while the Adobe map parses the order fields again inline. isResale
     * becomes "1" or "0".
     */
    fun trackPurchase(order: TMPurchaseOrder, event: DiscoveryEvent) {
        val quantity = order.ticketQuantity.intOrZero()
        val grandTotal = order.grandTotal.doubleOrZero()
        val adobeTrackState = linkedMapOf<String, String>()
        adobeTrackState.putAll(mapOf (
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appOrderGrandTotal", "${order.grandTotal.doubleOrZero()}"),
                Pair("c.appTicketmasterAction", "TM_TICKET_CHECKOUT_COMPLETE"),
                Pair("c.appOrderIsResale", if (order.isResale.booleanOrFalse()) "1" else "0"),
                Pair("c.appOrderTicketQuantity", "${order.ticketQuantity.intOrZero()}"),
                Pair("c.appEventName", event.name.stringOrEmpty()),
                Pair("c.appOrderBasePriceTotal", "${order.basePriceTotal.doubleOrZero()}"),
                Pair("c.appOrderCurrencyCode", order.currencyCode.stringOrEmpty()),
                Pair("c.appHostID", event.hostId.stringOrEmpty()),
                Pair("c.appOrderIdentifier", "${order.identifier.stringOrEmpty()}"),
                Pair("c.appDiscoveryID", event.discoveryId.stringOrEmpty()),
                Pair("c.appUserId", userId.stringOrEmpty())
        ))
        MobileCore.trackAction("ticketmaster", adobeTrackState)

        // Firebase purchase event
        val ecommRevenueItem = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, event.name.stringOrEmpty())
            putDouble(FirebaseAnalytics.Param.PRICE, grandTotal / quantity)
            putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        }
        // TRANSACTION_ID and CURRENCY take order.identifier and order.currencyCode directly, not
        // through stringOrEmpty as in the Adobe map.
        val ecommRevenueParams = Bundle().apply {
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, arrayListOf(ecommRevenueItem))
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, order.identifier)
            putDouble(FirebaseAnalytics.Param.VALUE, grandTotal)
            putString(FirebaseAnalytics.Param.CURRENCY, order.currencyCode)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, ecommRevenueParams)
    }

    /**
     * Sends TM_TICKET_START_CHECKOUT with the event's name, host id and discovery id.
     * trackCheckout sends the Firebase counterpart.
     */
    fun trackCheckoutStart(event: DiscoveryEvent) {
        val adobeTrackState = linkedMapOf<String, String>()
        adobeTrackState.putAll(mapOf(
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TM_TICKET_START_CHECKOUT"),
                Pair("c.appEventName", event.name.stringOrEmpty()),
                Pair("c.appHostID", event.hostId.stringOrEmpty()),
                Pair("c.appDiscoveryID", event.discoveryId.stringOrEmpty()),
                Pair("c.appUserId", userId.stringOrEmpty())
        ))
        MobileCore.trackAction("ticketmaster", adobeTrackState)
    }

    fun trackCheckout() {
        firebaseAnalytics.logEvent("tm_checkout", null)
    }

    /**
     * The cancel reason is sent as the enum constant's name.
     */
    fun trackCheckoutCancel(event: DiscoveryEvent, reason: TMCheckoutEndReason) {
        val adobeTrackState = linkedMapOf<String, String>()
        adobeTrackState.putAll(mapOf
            (
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TM_TICKET_CHECKOUT_CANCEL"),
                Pair("c.appEventName", event.name.stringOrEmpty()),
                Pair("c.appHostID", event.hostId.stringOrEmpty()),
                Pair("c.appDiscoveryID", event.discoveryId.stringOrEmpty()),
                Pair("c.appCancelReason", reason.name),
                Pair("c.appUserId", userId.stringOrEmpty())
        ))
        MobileCore.trackAction("ticketmaster", adobeTrackState)
    }

    fun trackCheckoutCancelEvent() {
        firebaseAnalytics.logEvent("tm_checkout_cancel", null)
    }

    fun trackSelectionStart(eventId: String) {
        val bundle = Bundle()
        bundle.putString("TM_EVENT_ID", eventId)
        firebaseAnalytics.logEvent("tm_start_selection", null)
    }


    /**
     * Sends TM_TICKET_SELECTION_START with the same event fields as trackCheckoutStart.
     */
    fun trackTicketSelectionStart(event: DiscoveryEvent) {

        val adobeTrackState = linkedMapOf<String, String>()
        adobeTrackState.putAll(mapOf
            (
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TM_TICKET_SELECTION_START"),
                Pair("c.appEventName", event.name.stringOrEmpty()),
                Pair("c.appHostID", event.hostId.stringOrEmpty()),
                Pair("c.appDiscoveryID", event.discoveryId.stringOrEmpty()),
                Pair("c.appUserId", userId.stringOrEmpty())
        ))
        MobileCore.trackAction("ticketmaster", adobeTrackState)
    }

    fun trackSelectionCancelEvent() {
        firebaseAnalytics.logEvent("tm_selection_cancel", null)
    }

    /**
     * The selection-cancel counterpart on the Adobe side. trackSelectionCancelEvent sends the
     * Firebase event.
     */
    fun trackTicketSelectionCancel(event: DiscoveryEvent) {
        val adobeTrackState = linkedMapOf<String, String>()

        adobeTrackState.putAll(mapOf
            (
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TM_TICKET_SELECTION_CANCEL"),
                Pair("c.appEventName", event.name.stringOrEmpty()),
                Pair("c.appHostID", event.hostId.stringOrEmpty()),
                Pair("c.appDiscoveryID", event.discoveryId.stringOrEmpty()),
                Pair("c.appUserId", userId.stringOrEmpty())
        ))
        MobileCore.trackAction("ticketmaster", adobeTrackState)
    }

    /**
     * An empty manager is sent as "No STM". The action name and page name are both
     * "account-manager:", including the trailing colon, and the section is set to
     * "account-manager".
     */
    fun trackAccountManager(action: String, manager:String){
        val adobePageName = "account-manager:"
        val section = "account-manager"
        val stm = if (manager == "") "No STM" else manager

        val eventListenersMap = linkedMapOf<String, String>()
        eventListenersMap.putAll(mapOf(
                Pair("c.appPageName", adobePageName),
                Pair("c.appSection", section),
                Pair("c.appSiteName", "mobile app"),
                Pair("c.accountManager", stm),
                Pair("c.appAction", action)
        ))
        MobileCore.trackAction("$adobePageName", eventListenersMap)
    }

    /**
     * This is the Adobe counterpart of trackWidgetEvent. The action name is actionName after
     * toSnakeCase, and the widget fields go in as variables.
     */
    fun trackWidgetClick(actionName: String, widgetId: String, widgetType: String, programId: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf (
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appWidgetID", widgetId),
                Pair("c.appWidgetType", widgetType),
                Pair("c.appProgramID", programId)
        ))
        MobileCore.trackAction(actionName.toSnakeCase(), varMap)
    }

    /**
     * eventTicket may be null, and every field is read through safe calls passed to stringOrEmpty
     * or intOrZero. c.appCurrentTicketCount comes from the ticket's transfer data, while the
     * initiate count and face value are caller strings sent as given. c.appVenueId is always sent
     * empty.
     */
    fun trackTransferInitiated(
        eventTicket: TmxEventTicketsResponseBody.EventTicket?,
        initiateTransferTicketCount: String,
        initiateTransferTicketFaceValue: String
    ) {
        val transferTicketCount = eventTicket?.mTransfer?.ticketCount
        val eventDateString = eventTicket?.mEventDate?.mDate

        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf (
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TMX_TRANSFERINITIATED"),
                Pair("c.appArtistName", eventTicket?.mArtistName.stringOrEmpty()),
                Pair("c.appCurrentTicketCount", transferTicketCount.intOrZero().toString()),
                Pair("c.appEventName", eventTicket?.mEventName.stringOrEmpty()),
                Pair("c.appEventId", eventTicket?.eventId.stringOrEmpty()),
                Pair("c.appEventImageUrl", eventTicket?.mEventImageLink.stringOrEmpty()),
                Pair("c.appArtistId", eventTicket?.mArtistId.stringOrEmpty()),
                Pair("c.appVenueName", eventTicket?.mVenue.stringOrEmpty()),
                Pair("c.appInitiateTransferTicketFacevalue", initiateTransferTicketFaceValue),
                Pair("c.appInitiateTransferTicketCount", initiateTransferTicketCount),
                Pair("c.appVenueId", ""),
                Pair("c.appEventDate", eventDateString.stringOrEmpty())
        ))
        MobileCore.trackAction("ticketmaster", varMap)
    }

    /**
     * Sends TMX_TRANSFERCANCELLED with the two caller ids unchanged.
     */
    fun trackTransferCancelled(cancelTransferId: String, cancelTransferOrderId: String) {
        val varMap = linkedMapOf<String, String>()
        varMap.putAll(mapOf (
                Pair("c.appSiteName", "mobile app"),
                Pair("c.appTicketmasterAction", "TMX_TRANSFERCANCELLED"),
                Pair("c.appCancelTransferId", cancelTransferId),
                Pair("c.appCancelTransferOrderId", cancelTransferOrderId)
        ))
        MobileCore.trackAction("ticketmaster", varMap)
    }

    /**
     * These Firebase events, from here to trackCancelPost, carry no parameters and pair with the
     * Adobe calls above.
     */
    fun trackTransfer() {
        firebaseAnalytics.logEvent("tm_transfer", null)
    }

    fun trackTransferCancel() {
        firebaseAnalytics.logEvent("tm_transfer_cancel", null)
    }

    fun trackViewAllEvents() {
        firebaseAnalytics.logEvent("tm_view_all_events", null)
    }

    fun trackViewTicketDetails() {
        firebaseAnalytics.logEvent("tm_view_ticket_details", null)
    }

    fun trackViewBarcode() {
        firebaseAnalytics.logEvent("tm_view_barcode", null)
    }

    fun trackAddPaymentMethod() {
        firebaseAnalytics.logEvent("tm_add_payment_method", null)
    }

    fun trackCancelPost() {
        firebaseAnalytics.logEvent("tm_cancel_post", null)
    }

    fun trackPurchaseCompleted(orderId: String) {
        val bundle = Bundle()
        bundle.putString("TM_ORDER_ID", orderId)
        firebaseAnalytics.logEvent("tm_purchase_completed", null)
    }
}
