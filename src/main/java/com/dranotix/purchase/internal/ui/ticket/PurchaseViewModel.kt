/*
 * Drives a WebView ticket selection and checkout screen by turning page events and host callbacks
 * into LiveData the screen observes. initialize stores the host listeners and services, registers
 * handlers on the JavaScript bridge, then loads the event in the background and publishes the
 * ticket URL to load. Bridge messages toggle animation and loading, refresh sign-in state, and
 * emit reset events when the page asks for login or MFA. An arriving access token goes through
 * routeAccessToken: if MFA is pending it becomes auth cookies on every allowed origin, otherwise
 * it opens checkout with the URL recorded earlier by shouldHandleUrl. initialize must run first,
 * because tmAuthentication and tmDiscoveryAPI are lateinit and the bridge handlers are only
 * registered there.
 */
package com.dranotix.purchase.internal.ui.ticket

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.GoogleAnalyticsConfiguration
import app.analytics.CheckoutAnalyticsListener
import checkout.CheckoutUiListener
import listeners.CheckoutWebViewListener
import listeners.TicketSelectionConfig
import listeners.TicketWebsiteOptions
import com.google.gson.JsonParser
import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.usecase.UseCaseResult
import com.dranotix.mobile.discovery.unified.UnifiedWebViewUtil
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.exception.TMWebViewException
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieUseCase
import java.io.Serializable
import java.net.URI
import java.net.URL
import app.sheet.TicketJavaScriptInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger
import mfa.MfaRequest
import org.json.JSONObject
import result.ConsumableEvent
import result.Timestamps
import result.buildAuthCookie
import result.buildSotcCookie
import result.getAllowedOrigins
import ticketmaster.event.subtitle.SubtitleProvider
import menu.TicketMenuDelegate
import requests.MfaCookieRequest
import app.deeplink.CheckoutUrlResolver
import app.deeplink.UrlRouter
import app.action.ActionRunner
import app.analytics.AnalyticsAppIDs
import app.usecase.isFailure
import app.usecase.isSuccess

/**
 * Members of TicketMenuDelegate and SubtitleProvider are forwarded to menuDelegate and
 * subtitleDateFormatter, so those calls act on the injected objects rather than on this class.
 */
internal class PurchaseViewModel(
    private val getTicketSelectionUrlUseCase: CheckoutUrlResolver,
    private val timeDuration: Timestamps,
    private val progressBarTimer: ActionRunner,
    internal val ticketJavaScriptInterface: TicketJavaScriptInterface,
    private val ticketUrlHandlers: UrlRouter,
    private val saveMFACookieUseCase: SaveMFACookieUseCase,
    private val subtitleDateFormatter: SubtitleProvider,
    private val menuDelegate: TicketMenuDelegate,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val mainCoroutineDispatcher: CoroutineDispatcher,
    private val cookieManager: CookieManager,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
) : ViewModel(), TicketMenuDelegate by menuDelegate, SubtitleProvider by subtitleDateFormatter {

    /**
     * Kept for onMfaSuccess, which needs its hostType to save the MFA cookie.
     */
    private var websiteConfiguration: TMPurchaseWebsiteConfiguration? = null
    private var ticketSelectionCallback: CheckoutUiListener? = null
    private var webViewCallback: CheckoutWebViewListener? = null
    private var ticketSelectionListener: CheckoutAnalyticsListener? = null
    private var ticketSelectionConfig: TicketSelectionConfig? = null
    internal lateinit var tmAuthentication: TMAuthentication
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI
    /**
     * Counts completed sotc cookie callbacks across the allowed origins. It resets to zero once
     * every origin has answered.
     */
    private var loadCounter = 0
    /**
     * Chooses the branch in routeAccessToken. MFA callbacks from the page set it when getMfaParams
     * finds parameters, and onMfaSuccess clears it.
     */
    private var mfaPending = false
    /**
     * Carries both the initial ticket URL from loadTicketDetails and queue URLs from the router.
     * It is exposed through clearSelectionState.
     */
    private val queueUrlLiveData = MutableLiveData<String>()
    internal val animatingLiveData = MutableLiveData<Boolean>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val eventTitleLiveData = MutableLiveData<String>()
    internal val errorLiveData = MutableLiveData<Exception>()
    private val checkoutLiveData = MutableLiveData<ConsumableEvent<CheckoutParams>>()
    private val streamUrlLiveData = MutableLiveData<ConsumableEvent<String>>()
    private val messageLiveData = MutableLiveData<String>()
    internal val signedInLiveData = MutableLiveData<Boolean>()
    private val mfaErrorLiveData = MutableLiveData<ConsumableEvent<String>>()
    internal val resetLiveData = MutableLiveData<ConsumableEvent<Unit>>()
    private val menuLiveData = MutableLiveData<ConsumableEvent<MfaRequest>>()
    private var selectedEvent: DiscoveryEvent? = null
    private var queueViewed = false
    /**
     * Set by the checkout callback in shouldHandleUrl and consumed by openCheckout, which empties
     * it afterwards.
     */
    private var checkoutUrl = ""
    /**
     * Built in loadTicketDetails. It stays empty until the event fetch succeeds, so code that
     * parses it wraps URL() in runCatching.
     */
    private var ticketUrl = ""
    private var analyticsAppIds: AnalyticsAppIDs? = null
    private val platform = "android"

    /**
     * Uses postValue so bridge handlers can call it from any thread.
     */
    private fun setAnimating(isAnimating: Boolean){
        animatingLiveData.postValue(isAnimating)
    }

    /**
     * Bridge handlers that assign with .value do so inside viewModelScope.launch, which runs on
     * the main dispatcher by default, because setValue requires the main thread.
     */
    private fun setupTicketJavaScriptListeners() {
        // Animation on and loading off are always set together, and onStopAnimating sets the
        // opposite pair.
        ticketJavaScriptInterface.onStartAnimating = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onStartAnimation called")
            setAnimating(true)
            loadingLiveData.postValue(false)

        }
        // Passing keepTimer = true makes stopTimer do nothing, so the start time recorded in
        // initialize is left in place.
        ticketJavaScriptInterface.onStopAnimating = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onStopAnimation called")
            setAnimating(false)
            loadingLiveData.postValue(true)

            stopTimer(keepTimer = true)
        }
        // Reports the list sub page only once selectedEvent is known, then refreshes sign-in state
        // from the stored host token.
        ticketJavaScriptInterface.onViewList = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onViewList called")
            selectedEvent?.let { event ->
                ticketSelectionListener?.onPurchaseSubPage(event, TMPurchaseSubPage.EdpListView)
                viewModelScope.launch {
                    signedInLiveData.value = isUserLoggedIn()
                }
            }
        }

        ticketJavaScriptInterface.onViewMap = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onViewMap called")
            selectedEvent?.let { event -> ticketSelectionListener?.onPurchaseSubPage(event, TMPurchaseSubPage.EdpSeatMap) }
        }
        ticketJavaScriptInterface.onViewOfferCard = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onViewOfferCard called")
            selectedEvent?.let { event -> ticketSelectionListener?.onPurchaseSubPage(event, TMPurchaseSubPage.EdpOfferCard) }
        }
        // The page's message becomes the exception text. If ticketUrl is not yet a parsable URL,
        // runCatching yields null and the error is not forwarded.
        ticketJavaScriptInterface.onPresentError = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onError called")
            val message = it
            runCatching { URL(ticketUrl) }.getOrNull()?.let { url ->
                (webViewCallback)?.onWebViewError(url, Exception(message))
            }
        }
        // The reset event is what the screen receives when the page asks for sign-in.
        ticketJavaScriptInterface.onShowSignIn = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onShowSignInCallback called")
            viewModelScope.launch {
                resetLiveData.value = ConsumableEvent(Unit)
            }
        }
        ticketJavaScriptInterface.onUpdateLogin = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onUpdateLoginCallback called")
            viewModelScope.launch {
                signedInLiveData.value = isUserLoggedIn()
            }
        }
        // The payload is a JSON string literal that wraps JSON text, so asString unwraps it before
        // parsing. A reset is emitted only if MFA parameters are present, and unlike the MFA
        // handlers this one leaves mfaPending unchanged.
        ticketJavaScriptInterface.onViewQueueIt = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface didViewQueueIt called")
            queueViewed = true
            val stringJson = JsonParser.parseString(it).asString
            val params = UnifiedWebViewUtil.getMfaParams(stringJson)
            viewModelScope.launch {
                if (params.isNotEmpty()) {
                    resetLiveData.value = ConsumableEvent(Unit)
                }
            }
        }
        // Shows signed-out right away, then sets the state again from whether a host token still
        // exists.
        ticketJavaScriptInterface.onSignOut = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onSignOut called")
            signedInLiveData.postValue(false)
            viewModelScope.launch {
                signedInLiveData.value = isUserLoggedIn()
            }
        }
        ticketJavaScriptInterface.onEnableCalendar = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface enableCalendar called")
            dismissMenu()
        }
        // Refetches the event named by the page's eventId. selectedEvent and the title change only
        // when the fetch succeeds, and a failure leaves the previous event in place.
        ticketJavaScriptInterface.onSpaLoad = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface appSpaLoaded called")
            val json = JSONObject(it)
            json.optString("eventId")?.let { eventId ->
                viewModelScope.launch {
                    val result = fetchEventDetails(eventId)
                    if (result.isSuccess()) {
                        result.value?.let { event ->
                            selectedEvent = event
                            updateEventTitle(event)
                        }
                    }
                }
            }
        }

    }

    /**
     * These handlers either forward page activity to webViewCallback or feed the MFA and login
     * flow.
     */
    private fun setupTicketWebViewListeners() {
        ticketJavaScriptInterface.listener.setSelectionListener {
            Logger.i("PurchaseViewModel ticketWebViewListener onPageViewed called")
            webViewCallback?.onPageViewed(it)
        }
        ticketJavaScriptInterface.listener.setItemSelectedListener {
            Logger.i("PurchaseViewModel ticketWebViewListener onActionPerformed called")
            webViewCallback?.onActionPerformed(it)
        }
        // mfaPending is set only when MFA parameters are found, but a reset is emitted in every
        // case.
        ticketJavaScriptInterface.listener.setTextChangeListener {
            Logger.i("PurchaseViewModel ticketWebViewListener onShowSignInWithJsonCallback called")
            val params = UnifiedWebViewUtil.getMfaParams(it)
            if (params.isNotEmpty()) {
                mfaPending = true
            }
            viewModelScope.launch {
                resetLiveData.value = ConsumableEvent(Unit)
            }
        }
        ticketJavaScriptInterface.listener.setDismissListener {
            Logger.i("PurchaseViewModel ticketWebViewListener onLoginStatusRequestedCallback called")
            viewModelScope.launch {
                signedInLiveData.value = isUserLoggedIn()
            }
        }
        // Unwraps a JSON string literal first, as onViewQueueIt does, and then behaves like
        // onInitMFA.
        ticketJavaScriptInterface.listener.setTitleListener {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface ticketWebViewListener onInitMFACallback called")
            val stringJson = JsonParser.parseString(it).asString
            val params = UnifiedWebViewUtil.getMfaParams(stringJson)
            viewModelScope.launch {
                if (params.isNotEmpty()) {
                    mfaPending = true
                }
                resetLiveData.value = ConsumableEvent(Unit)
            }
        }
        // Here the raw payload goes straight to getMfaParams without unwrapping.
        ticketJavaScriptInterface.onInitMFA = {
            Logger.i("PurchaseViewModel ticketJavaScriptInterface onInitMFACallback called json: $it")
            val params = UnifiedWebViewUtil.getMfaParams(it)
            viewModelScope.launch {
                if (params.isNotEmpty()) {
                    mfaPending = true
                }
                resetLiveData.value = ConsumableEvent(Unit)
            }
        }
    }

    /**
     * Only keepTimer = false records the end time and clears timeDuration.
     */
    private fun stopTimer(keepTimer: Boolean){
        if(!keepTimer){
            timeDuration.setEndTime()
            timeDuration.clear()
        }
    }

    /**
     * The parameter is the host access token. It needs selectedEvent; without one, an error is
     * published instead of checkout params.
     */
    private fun openCheckout(s: String) {
        selectedEvent?.let { event ->

            val params = CheckoutParams(checkoutUrl, s, event)
            // Both installer fields take appInstallerID. The two empty lambdas ignore the
            // tracker's callbacks.
            googleAnalyticsTracker.trackData(
                GoogleAnalyticsConfiguration(
                    clientAppID = analyticsAppIds?.appInstallerID,
                    clientAppName = analyticsAppIds?.appInstallerID,
                    sdkAppID = analyticsAppIds?.appID,
                    screenName = ScreenName.PURCHASE_PAGE,
                    event = Event.CHECKOUT,
                    eventId = event.discoveryId,
                    artistName = event.name,
                    venueName = event.venues?.firstOrNull()?.name,
                    venueId = event.venues?.firstOrNull()?.discoveryId,
                    productAction = "Login Status: true"),
                {},
                {}
            )

            checkoutLiveData.value = ConsumableEvent(params)
            // Cleared so that a later token does not reopen the same checkout URL.
            checkoutUrl = ""
            ticketSelectionListener?.onTicketSelectionDismiss(
                event,
                TMTicketSelectionEndReason.CheckoutBegan
            )
            // Makes the let block return non-null Unit, so the run branch fires only when
            // selectedEvent is null, even if ticketSelectionListener is null.
            Unit

        } ?: run {
            Logger.i("Event details null")
            errorLiveData.value = Exception("Can't go to checkout. Please try again.")
        }
    }

    /**
     * Reports with an empty DiscoveryEvent, so it works even before any event has loaded.
     */
    fun handleCheckoutError() {
        ticketSelectionCallback?.onError(Exception("Ticket selection error"))
        ticketSelectionListener?.onTicketSelectionDismiss(
            DiscoveryEvent(),
            TMTicketSelectionEndReason.TicketSelectionError
        )
    }

    /**
     * Example: with three allowed origins, the third sotc callback reaches 3 >= 3, posts signed-in
     * true and resets the counter to 0.
     */
    private fun onCookieSetCompleted() {
        loadCounter++
        if (loadCounter >= getAllowedOrigins().size) {
            onWebCookiesSet()
            loadCounter = 0
        }
    }

    private val onWebCookiesSet = {
        signedInLiveData.postValue(true)
    }

    /**
     * Used when a token arrives while MFA is pending: the token goes into web cookies instead of
     * starting checkout.
     */
    private val onMfaAccessToken = { accessToken: String ->
        setupWebCookies(accessToken)
    }

    /**
     * The order matters. Listeners are registered before init, startAnimating and the load so that
     * no early page callback is missed. The start time is recorded before the asynchronous event
     * fetch begins.
     */
    fun initialize(
        tmAuthentication: TMAuthentication,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        ticketSelectionCallback: CheckoutUiListener?,
        webViewCallback: CheckoutWebViewListener?,
        ticketSelectionListener: CheckoutAnalyticsListener?,
        ticketSelectionConfig: TicketSelectionConfig?,
        ticketWebsiteOptions: TicketWebsiteOptions?,
        tmDiscoveryAPI: TMDiscoveryAPI,
        analyticsAppIDs: AnalyticsAppIDs
    ) {

        websiteConfiguration = tmPurchaseWebsiteConfiguration
        this.ticketSelectionCallback = ticketSelectionCallback
        this.ticketSelectionListener = ticketSelectionListener
        this.webViewCallback = webViewCallback
        this.ticketSelectionConfig = ticketSelectionConfig
        this.tmAuthentication = tmAuthentication
        this.tmDiscoveryAPI = tmDiscoveryAPI
        this.analyticsAppIds = analyticsAppIDs
        setupTicketWebViewListeners()
        setupTicketJavaScriptListeners()
        init(
            tmPurchaseWebsiteConfiguration,
            ticketSelectionConfig,
            ticketSelectionListener,
            ticketWebsiteOptions
        )
        ticketJavaScriptInterface.startAnimating()
        timeDuration.setStartTime()
        loadTicketDetails(tmPurchaseWebsiteConfiguration)
    }

    /**
     * Only the host token is routed; other token data is ignored here.
     */
    fun onAccessTokenReceived(accessTokenData: AccessTokenData) {
        Logger.i("Access token host received")
        Logger.i("Access token team received")
        routeAccessToken(accessTokenData.hostAccessToken)
    }

    /**
     * Example: after onInitMFA finds parameters, a token becomes cookies; otherwise the same token
     * opens checkout.
     */
    internal fun routeAccessToken(s: String) {
        if (mfaPending) onMfaAccessToken(s) else openCheckout(s)
    }

    /**
     * The flag is cleared before the cookie is saved. Without a websiteConfiguration or hostType,
     * no cookie is saved.
     */
    fun onMfaSuccess(deviceVerificationToken: String) {
        mfaPending = false
        viewModelScope.launch {
            websiteConfiguration?.hostType?.let {
                saveMFACookieUseCase(MfaCookieRequest(it, deviceVerificationToken))
            }
        }
    }

    /**
     * Reports only when url, errorCode and shouldReport are all non-null and shouldReport is true.
     * Invoking onStopAnimating runs the bridge's stop handler, so animation ends and loading turns
     * true.
     */
    fun onWebViewLoadError(
        url: String?,
        shouldReport: Boolean?,
        errorCode: Int?,
        description: CharSequence?
    ) {
        if (url == null || errorCode == null || shouldReport == null || shouldReport == false) return
        webViewCallback?.onWebViewLoadError(URL(url), TMWebViewException(errorCode, description?.toString() ?: ""))
        ticketJavaScriptInterface.onStopAnimating?.invoke()
    }

    fun onTicketSelectionDismissed() {
        selectedEvent?.let {
            ticketSelectionListener?.onTicketSelectionDismiss(
                it,
                TMTicketSelectionEndReason.UserDismissedTicketSelection
            )
        }
    }
    /**
     * @return false if onWebViewError not triggered
     */
    fun onWebViewError(
        url: String,
        hasError: Boolean,
        errorMessage: String?
    ): Boolean {
        // Errors without a message are not reported. Reported ones use code 0 because no HTTP code
        // is available.
        if (hasError && errorMessage != null) {
            webViewCallback?.onWebViewError(URL(url), TMWebViewException(0, errorMessage))
            return true
        }
        return false
    }

    /**
     * The shared router gets fresh event data, chaining and callbacks on every call, so they
     * always reflect the current selectedEvent. URI() throws for an invalid string before any of
     * this runs.
     */
    fun shouldHandleUrl(url: String): Boolean {
        val uri = URI(url)
        ticketUrlHandlers.setEventData(selectedEvent, ticketSelectionCallback)

        ticketUrlHandlers.chainHandlers()
        // The checkout branch stores the full URL and emits a reset. Checkout itself opens later,
        // when routeAccessToken passes a token to openCheckout. Stream and default URLs both go to
        // streamUrlLiveData.
        ticketUrlHandlers
            .setCallbacks(
                handleUrlForCheckout = { uriValue ->
                    Logger.i("checkout url -> $uriValue")
                    checkoutUrl = uri.toString()
                    Logger.i("Sending value in login live data from handleUrlForCheckout")
                    viewModelScope.launch {
                        resetLiveData.value = ConsumableEvent(Unit)
                    }
                },
                handleUrlForLiveNationStream = { uriValue ->
                    streamUrlLiveData.value = ConsumableEvent(uriValue.toString())
                },
                handleUrlForDefaultUseCase = { uriValue ->
                    streamUrlLiveData.value = ConsumableEvent(uriValue.toString())
                },
                handleUrlForQueue = handleUrlForQueue@{ uriValue ->
                    Logger.i("handleUrlForQueue")

                    queueUrlLiveData.value = uriValue.toString()
                }
            )

        // The router's result is returned, so the caller's handling depends entirely on the
        // chained handlers.
        return ticketUrlHandlers.routeUrl(uri)
    }

    /**
     * Compares the name case-insensitively against two fixed package names.
     */
    fun isTicketmasterPackage(packageName: String): Boolean {
        return "com.dranotix.mobile.android.na".equals(
            packageName,
            ignoreCase = true
        ) || "com.dranotix.purchase".equals(packageName, ignoreCase = true)
    }

    /**
     * Runs on the main dispatcher. Each origin gets an auth cookie and an sotc cookie, but only
     * the sotc callback advances loadCounter, so sign-in is posted after the last origin's sotc
     * write completes.
     */
    private fun setupWebCookies(accessToken: String) {
        viewModelScope.launch(mainCoroutineDispatcher) {
            getAllowedOrigins().forEach { url ->
                cookieManager.setCookie(
                    url,
                    buildAuthCookie(accessToken)
                ) { success ->
                    Logger.i("Setting hmac cookie for $url with status $success")
                }
                cookieManager.setCookie(
                    url,
                    buildSotcCookie(accessToken),
                ) { success ->
                    Logger.i("Setting sotc cookie for $url with status $success")
                    onCookieSetCompleted()
                }
            }
            // Persists the cookies to storage. It is called after the writes are requested, while
            // their callbacks may still be pending.
            cookieManager.flush()

        }
    }

    private fun loadTicketDetails(configuration: TMPurchaseWebsiteConfiguration) {
        // Runs on the IO dispatcher, so LiveData updates here use postValue.
        viewModelScope.launch(ioCoroutineDispatcher) {
            progressBarTimer.runAction(FetchEventDetailsLambda(this@PurchaseViewModel), this)
            val result = fetchEventDetails(configuration.eventId)
            if (result.isSuccess()) {
                selectedEvent = result.value
                selectedEvent?.let { ticketSelectionListener?.onTicketSelectionStart(it) }
                result.value?.let {
                    updateEventTitle(it)
                    // Builds the URL from the configuration and the event's hostId, then appends
                    // the platform parameter to it.
                    ticketUrl = getTicketSelectionUrlUseCase.buildCheckoutUrl(
                        configuration,
                        selectedEvent?.hostId
                    ) + "&tmplatform=android-wv"
                    updateTicketUrl(it)
                }
                // Publishes ticketUrl itself, even when updateTicketUrl chose the event's
                // externalURL for binding.
                queueUrlLiveData.postValue(ticketUrl)
            } else {
                // A non-Exception error is replaced by an empty Exception so that the host
                // callbacks still receive one.
                val errorMessage =
                    result.error as? Exception ?: Exception("")

                errorLiveData.postValue(Exception("Could not fetch event details."))
                ticketSelectionCallback?.onError(errorMessage)
                // On failure ticketUrl may not parse, and runCatching keeps that from throwing
                // inside the coroutine.
                runCatching {
                    val url = URL(ticketUrl)
                    webViewCallback?.onWebViewLoadError(
                        url,
                        errorMessage
                    )
                }
            }
        }
    }

    /**
     * Makes at most two requests and returns the second result whether or not it succeeded. A null
     * eventId is sent as an empty string.
     */
    internal suspend fun fetchEventDetails(eventId: String?): UseCaseResult<DiscoveryEvent> {
        var eventDetailsResult: UseCaseResult<DiscoveryEvent> =
            tmDiscoveryAPI.getMarketServiceValue().fetchEventDetails(eventId.orEmpty())
        // one retry after a failed request
        if (eventDetailsResult.isFailure())
            eventDetailsResult = tmDiscoveryAPI.getMarketServiceValue().fetchEventDetails(eventId.orEmpty())
        return eventDetailsResult
    }

    /**
     * Prefers a non-empty externalURL. Example: an externalURL of "" or null falls back to
     * ticketUrl.
     */
    internal fun updateTicketUrl(event: DiscoveryEvent) {
        val checkoutUrl = event.externalURL?.takeIf { it.isNotEmpty() }
        val openUrl = checkoutUrl ?: ticketUrl
        bindEvent(event, openUrl)
    }

    /**
     * A null name shows as empty text. postValue lets the IO coroutine in loadTicketDetails call
     * this.
     */
    internal fun updateEventTitle(event: DiscoveryEvent) {
        eventTitleLiveData.postValue(event.name ?: "")
        bind(event)
    }

    /**
     * Returns the same LiveData that carries the ticket URL and queue URLs.
     */
    fun clearSelectionState(): LiveData<String> {
        return queueUrlLiveData
    }

    fun getIsAnimating(): LiveData<Boolean> {
        return animatingLiveData
    }

    fun getErrorLiveData(): LiveData<Exception> {
        return errorLiveData
    }

    fun getCheckoutLiveData(): LiveData<ConsumableEvent<CheckoutParams>> {
        return checkoutLiveData
    }

    fun getStreamUrlLiveData(): LiveData<ConsumableEvent<String>> {
        return streamUrlLiveData
    }

    fun getResetLiveData(): LiveData<ConsumableEvent<Unit>> {
        return resetLiveData
    }

    fun getMenuLiveData(): LiveData<ConsumableEvent<MfaRequest>> {
        return menuLiveData
    }

    fun getJavaScriptInterface(): TicketJavaScriptInterface {
        return ticketJavaScriptInterface
    }

    fun getEventTitle(): LiveData<String> {
        return eventTitleLiveData
    }

    fun getMessageLiveData(): LiveData<String> {
        return messageLiveData
    }

    fun getSignedInLiveData(): LiveData<Boolean> {
        return signedInLiveData
    }

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }

    fun getPlatform(): String {
        return platform
    }

    /**
     * Signed in means a non-empty token is stored for the HOST source.
     */
    suspend fun isUserLoggedIn(): Boolean {
        return !tmAuthentication.getToken(AuthSource.HOST).isNullOrEmpty()
    }

    /**
     * The result's string form is embedded in the message, and a null result appears as "null".
     */
    fun onMfaFailed(result: Serializable?) {
        mfaErrorLiveData.postValue(ConsumableEvent("MFA failed $result"))
    }

    fun getMfaErrorLiveData(): LiveData<ConsumableEvent<String>> = mfaErrorLiveData

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * The given string is appended directly after the fixed prefix, with no separator added.
     */
    fun buildUserAgent(userAgentString: String): String {
        return "TM-Android-Mobile-App/1.0$userAgentString"
    }

    companion object

}
