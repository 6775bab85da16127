/*
 * Drives a web-based checkout screen. onLoad stores the event, the listeners and the app IDs,
 * wires callbacks onto the checkout JavaScript bridge and saves a checkout cookie, then publishes
 * the checkout URL for the view to load. Callbacks from the bridge flow back through this class
 * into LiveData streams for progress, enabled state, errors, subtitle, cart timer and completion,
 * and into analytics and web view listener calls. An order can finish either as JSON or as a
 * transaction response, and each path reports the end of checkout, the order properties and a
 * Google Analytics checkout hit. onUnload closes the timing that begins when the URL is published.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.GoogleAnalyticsConfiguration
import analytics.Product

import app.analytics.AnalyticsAppIDs
import app.action.ActionRunner
import app.checkout.CheckoutJavaScriptInterface
import app.checkout.links.CheckoutLinks

import mapper.OrderDataMapper
import mapper.PurchaseOrderMapper
import mapper.UalCommerceEventMapper

import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.analytics.google.ScreenName
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.exception.TMWebViewException
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutState
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieUseCase

import java.net.URL

import requests.CookieRequest

import kotlinx.coroutines.launch

import app.analytics.CheckoutAnalyticsListener
import checkout.CheckoutUiListener
import listeners.CheckoutWebViewListener

import logging.Logger

import result.ConsumableEvent
import result.Timestamps
import app.usecase.isSuccess

import ticketmaster.event.subtitle.SubtitleProvider

import timer.CartTimerDelegate

/**
 * Implements CartTimerDelegate and SubtitleProvider by forwarding to the injected instances, so
 * their members can be called directly on the view model; the callbacks also use the same objects
 * by name.
 */
internal class CheckoutViewModel(
    private val saveCheckoutCookieUseCase: SaveCheckoutCookieUseCase,
    private val updateCheckoutUrlUseCase: CheckoutLinks,
    private val timeDuration: Timestamps,
    private val progressBarTimer: ActionRunner,
    val checkoutJavaScriptInterface: CheckoutJavaScriptInterface,
    private val tmPurchaseOrderMapper: PurchaseOrderMapper,
    private val orderDataMapper: OrderDataMapper,
    private val subtitleDateFormatter: SubtitleProvider,
    private val cartTimerDelegate: CartTimerDelegate,
    private val checkoutUALCommerceEventMapper: UalCommerceEventMapper,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker
) : ViewModel(), CartTimerDelegate by cartTimerDelegate,
    SubtitleProvider by subtitleDateFormatter {

    /**
     * Set by onLoad before any bridge callback is registered, so the analytics configurations
     * built in those callbacks see the IDs from the latest onLoad.
     */
    private var analyticsAppIds: AnalyticsAppIDs? = null

    private var checkoutListener: CheckoutUiListener? = null
    /**
     * Readable by callers but assigned only in onLoad, like webViewListener below.
     */
    var analyticsListener: CheckoutAnalyticsListener? = null
        private set
    var webViewListener: CheckoutWebViewListener? = null
        private set
    private var marketDomain: TMMarketDomain? = null
    private var discoveryEvent: DiscoveryEvent? = null
    private val subtitleLiveData = MutableLiveData<String>()
    private val transactionCompleteLiveData = MutableLiveData<Boolean>()
    private val urlLiveData = MutableLiveData<String>()
    private val progressVisibleLiveData = MutableLiveData<Boolean>()
    private val checkoutEnabledLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Exception>()
    /**
     * Receives true when the cart expiry callback starts the timer and false when a transaction
     * response cancels it.
     */
    private val cartTimerEventLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    private val timerExpiredLiveData = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * Starts pending and changes only in onCartTimerExpired and onCheckoutCanceled; neither order
     * completion path changes it.
     */
    private var checkoutState = CheckoutState.CHECKOUT_PENDING
    val platform = "android"
    /**
     * Holds the raw checkout URL from onLoad until the load coroutine replaces it with the result
     * of addAppView.
     */
    private var cartId: String = ""

    val url: LiveData<String> get() = urlLiveData
    val progressVisible: LiveData<Boolean> get() = progressVisibleLiveData
    val timerExpiredEvent: LiveData<ConsumableEvent<Unit>> get() = timerExpiredLiveData
    val cartTimerEvent: LiveData<ConsumableEvent<Boolean>> get() = cartTimerEventLiveData
    val subtitle: LiveData<String> get() = subtitleLiveData
    val transactionComplete: LiveData<Boolean> get() = transactionCompleteLiveData
    val checkoutEnabled: LiveData<Boolean> get() = checkoutEnabledLiveData

    private fun setupUIListeners() {
        checkoutJavaScriptInterface.apply {
            // The value given to this callback goes to startTimer together with the launched
            // coroutine's scope, which is a child of viewModelScope.
            setOnCartExpired {
                viewModelScope.launch {
                    cartTimerEventLiveData.postValue(ConsumableEvent(true))
                    cartTimerDelegate.startTimer(it, this)
                }
            }

            setOnStartAnimating {
                setLoadingState(true)
            }

            setOnStopAnimating {
                setLoadingState(false)
            }

            // Bridge errors carry code 0 because this callback supplies only a message.
            setOnError {
                errorLiveData.postValue(TMWebViewException(0, it))
            }
            // Each add-to-cart request becomes an AddToCart commerce event. The Google Analytics
            // cart hit is sent only when a discovery event is set, but the commerce event reaches
            // the web view listener either way.
            listener.addRequestHandler { cart, products, customAttributes ->
                val event = checkoutUALCommerceEventMapper.invoke(UALCommerceEvent.EventType.AddToCart, cart, products, null, customAttributes)
                discoveryEvent?.let {
                    googleAnalyticsTracker.trackData(
                        configuration = GoogleAnalyticsConfiguration(
                            clientAppName = analyticsAppIds?.appInstallerID,
                            clientAppID = analyticsAppIds?.appInstallerID,
                            sdkAppID = analyticsAppIds?.appID,
                            screenName = ScreenName.CHECKOUT_PAGE,
                            event = Event.CART,
                            eventId = it.discoveryId,
                            productAction = "Login Status: true",
                            venueId = it.venues?.firstOrNull()?.discoveryId,
                            artistName = it.name,
                            venueName = it.venues?.firstOrNull()?.name
                        ),
                        onSuccess = { Logger.i("Checkout Fragment - Google Analytics Succeeded") },
                        onFail = { Logger.i("Checkout Fragment - Google Analytics Failed") }
                    )
                }
                webViewListener?.onCommerceEvent(event)
            }
        }
    }

    // The checkout is enabled only while nothing is loading.
    private fun setLoadingState(isLoading: Boolean) {
        setProgressVisible(isLoading)
        // postValue lets bridge callbacks call this from any thread; observers get the value later
        // on the main thread.
        checkoutEnabledLiveData.postValue(!isLoading)
    }

    private fun setupAnalyticListener() {
        checkoutJavaScriptInterface.apply {
            // Page views and state actions are forwarded unchanged. The three sub-page callbacks
            // report only when a discovery event exists.
            listener.addEventListener { pageView -> webViewListener?.onPageViewed(pageView) }
            listener.addStateListener { action -> webViewListener?.onActionPerformed(action) }
            setOnViewUpsells { discoveryEvent?.let { analyticsListener?.onPurchaseSubPage(it, TMPurchaseSubPage.CartUpsells) } }
            setOnViewShipping { discoveryEvent?.let { analyticsListener?.onPurchaseSubPage(it, TMPurchaseSubPage.CartShipping) } }
            setOnViewBilling { discoveryEvent?.let { analyticsListener?.onPurchaseSubPage(it, TMPurchaseSubPage.CartBilling) } }
        }
    }

    /**
     * The handlers registered here read discoveryEvent, analyticsAppIds and the listeners when
     * they fire, not when they are registered, so they use whatever onLoad last stored.
     */
    private fun setupListeners() {
        setupUIListeners()
        setupTransactionListener()
        setupAnalyticListener()
    }

    private fun setupTransactionListener() {
        checkoutJavaScriptInterface.apply {
            // This JSON path mirrors the response handler below, but it maps the order from JSON,
            // sends no transaction ID or revenue, and does not touch the cart timer or
            // transactionComplete. It reports nothing when discoveryEvent is null.
            setOnOrderComplete { json ->
                discoveryEvent?.let {
                    analyticsListener?.onCheckoutDismiss(it, TMCheckoutEndReason.UserCompletedPurchase)
                    val orderData = orderDataMapper(json)
                    val orderProperties = tmPurchaseOrderMapper(orderData, it)
                    googleAnalyticsTracker.trackData(
                        configuration = GoogleAnalyticsConfiguration(
                            clientAppName = analyticsAppIds?.appInstallerID,
                            clientAppID = analyticsAppIds?.appInstallerID,
                            sdkAppID = analyticsAppIds?.appID,
                            screenName = ScreenName.CHECKOUT_PAGE,
                            event = Event.CHECKOUT,
                            venueName = orderProperties.venueName,
                            product = Product(
                                name = orderProperties.eventName,
                                id = orderProperties.identifier,
                                currency = orderProperties.currencyCode,
                                quantity = orderProperties.ticketQuantity,
                                feeTotal = orderProperties.orderProcessingFeeTotal,
                                basePrice = orderProperties.basePriceTotal,
                                majorCategory = orderProperties.majorCategoryName,
                                ticketType = orderProperties.ticketType
                            ),
                            productAction = "Login Status: true"
                        ),
                        onSuccess = { Logger.i("Checkout ViewModel onOrderCompleted - Google Analytics Succeeded") },
                        onFail = { Logger.i("Checkout ViewModel onOrderCompleted - Google Analytics Failed") }
                    )
                    analyticsListener?.onCheckoutComplete(it, orderProperties)
                }
            }
            // The cart timer is cancelled and the transaction is marked complete before the null
            // check, so the view updates even without a discovery event. The analytics calls and
            // the commerce event need one.
            listener.addResponseHandler { transaction, products, customAttributes ->
                Logger.i("checkoutWebListener.onTransactionComplete")
                cartTimerDelegate.cancelTimer()
                cartTimerEventLiveData.postValue(ConsumableEvent(false))
                transactionCompleteLiveData.postValue(true)
                discoveryEvent?.let {
                    analyticsListener?.onCheckoutDismiss(it, TMCheckoutEndReason.UserCompletedPurchase)
                    val orderProperties = tmPurchaseOrderMapper(transaction, products, customAttributes, it)
                    analyticsListener?.onCheckoutComplete(it, orderProperties)
                    googleAnalyticsTracker.trackData(
                        configuration = GoogleAnalyticsConfiguration(
                            clientAppName = analyticsAppIds?.appInstallerID,
                            clientAppID = analyticsAppIds?.appInstallerID,
                            sdkAppID = analyticsAppIds?.appID,
                            screenName = ScreenName.CHECKOUT_PAGE,
                            event = Event.CHECKOUT,
                            transactionId = transaction.transactionId,
                            transactionRevenue = transaction.totalAmount,
                            venueName = orderProperties.venueName,
                            product = Product(
                                name = orderProperties.eventName,
                                id = orderProperties.identifier,
                                currency = orderProperties.currencyCode,
                                quantity = orderProperties.ticketQuantity,
                                feeTotal = orderProperties.orderProcessingFeeTotal,
                                basePrice = orderProperties.basePriceTotal,
                                majorCategory = orderProperties.majorCategoryName,
                                ticketType = orderProperties.ticketType
                            ),
                            productAction = "Login Status: true"
                        ),
                        onSuccess = { Logger.i("Checkout ViewModel onTransactionComplete - Google Analytics Succeeded") },
                        onFail = { Logger.i("Checkout ViewModel onTransactionComplete - Google Analytics Failed") }
                    )
                    // Unlike the AddToCart event, this one passes no cart and supplies the
                    // transaction instead.
                    val event = checkoutUALCommerceEventMapper.invoke(UALCommerceEvent.EventType.Transaction, null, products, transaction, customAttributes)
                    webViewListener?.onCommerceEvent(event)
                }
            }
        }
    }

    fun onCartTimerExpired() {
        // Setting value directly requires the main thread, unlike the postValue calls made from
        // the bridge callbacks.
        checkoutState = CheckoutState.CART_TIME_EXPIRED
        timerExpiredLiveData.value = ConsumableEvent(Unit)
        discoveryEvent?.let { analyticsListener?.onCheckoutDismiss(it, TMCheckoutEndReason.CartTimerExpired) }
    }

    fun onCheckoutCanceled() {
        // Emits the same timerExpiredEvent as a timer expiry, so observers of that stream also
        // react to a cancel. Here the dismiss is reported before the event; onCartTimerExpired
        // reports it after.
        checkoutState = CheckoutState.CHECKOUT_CANCELED
        discoveryEvent?.let { analyticsListener?.onCheckoutDismiss(it, TMCheckoutEndReason.UserDismissedCheckout) }
        timerExpiredLiveData.value = ConsumableEvent(Unit)
    }

    // Returns true only when the error was reported to the web view listener.
    fun onPageError(url: String, hasError: Boolean, errorDescription: String?): Boolean {
        // Both conditions are needed: hasError with a null description reports nothing and returns
        // false. A malformed url makes URL throw before the listener is reached.
        if (hasError && errorDescription != null) {
            webViewListener?.onWebViewError(URL(url), TMWebViewException(0, errorDescription))
            return true
        }
        return false
    }

    fun onLoad(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        checkoutParams: CheckoutParams,
        checkoutListener: CheckoutUiListener?,
        analyticsListener: CheckoutAnalyticsListener?,
        webViewListener: CheckoutWebViewListener?,
        analyticsAppIDs: AnalyticsAppIDs
    ) {
        // Fields are filled and loading is shown before the handlers are registered and the
        // coroutine starts.
        cartId = checkoutParams.checkoutUrl
        marketDomain = tmPurchaseWebsiteConfiguration.hostType
        discoveryEvent = checkoutParams.discoveryEvent
        analyticsAppIds = analyticsAppIDs
        setLoadingState(true)
        this.checkoutListener = checkoutListener
        this.analyticsListener = analyticsListener
        this.webViewListener = webViewListener
        setupListeners()
        viewModelScope.launch {
            // A null event name shows as an empty subtitle.
            subtitleLiveData.value = checkoutParams.discoveryEvent.name ?: ""
            bind(checkoutParams.discoveryEvent)
            // A fallback that hides the progress bar if it is still showing when the runner fires
            // the action. It works apart from the bridge's stop-animating callback.
            progressBarTimer.runAction(
                { if (progressVisible.value == true) setProgressVisible(false) }, this
            )
            // The result is only logged. The URL is published whether or not the cookie was saved,
            // but only after this call returns.
            val saveCookieResult = saveCheckoutCookieUseCase(
                CookieRequest(tmPurchaseWebsiteConfiguration.hostType, checkoutParams.accessToken)
            )
            if (saveCookieResult.isSuccess())
                Logger.i("Cookie use case success")
            else
                Logger.i("Cookie use case error = ${saveCookieResult.error}")
            // cartId ends up as the URL returned by addAppView, and the view is told to load that
            // same string.
            cartId = updateCheckoutUrlUseCase.addAppView(checkoutParams.checkoutUrl, tmPurchaseWebsiteConfiguration.hostType)
            urlLiveData.value = cartId
            // The start time is recorded only after the URL is published, so the span measured up
            // to onUnload does not include saving the cookie.
            timeDuration.setStartTime()
        }
    }

    fun onUnload() {
        // Hides progress and re-enables checkout, then records the end time before clearing the
        // timestamps.
        setLoadingState(false)
        timeDuration.setEndTime()
        timeDuration.clear()
    }

    fun onWebViewError(url: String, hasError: Boolean?, errorCode: Int?, description: CharSequence?) {
        // hasError must be exactly true and errorCode non-null. For example, hasError = true with
        // errorCode = null reports nothing and leaves the loading state unchanged. A null
        // description becomes an empty message.
        if (hasError != null && hasError != false && errorCode != null) {
            webViewListener?.onWebViewLoadError(URL(url), TMWebViewException(errorCode, description?.toString() ?: ""))
            setLoadingState(false)
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        progressVisibleLiveData.postValue(isVisible)
    }

    fun buildUserAgent(userAgentString: String): String {
        // The argument is appended with no separator, so "abc" yields
        // "TM-Android-Mobile-App/1.0abc"; the caller must supply any leading space.
        return "TM-Android-Mobile-App/1.0$userAgentString"
    }

    fun updateUrl(url: String) {
        // Sets the value synchronously, so this must be called on the main thread; cartId is not
        // updated.
        urlLiveData.value = url
    }

    override fun onCleared() {
        super.onCleared()
    }
}
