/*
 * Builds the checkout view model from the marketplace Koin graph and loads it with an event and a
 * checkout URL. It then feeds a completed-order JSON string to the view model's JavaScript
 * interface. A recording CheckoutAnalyticsListener captures what gets reported, and the test
 * expects exactly one completion carrying the loaded event and one dismissal reason. The order
 * must be built from the JSON fields plus the event's name. The main looper is drained before
 * asserting so that work posted to it has run.
 */
package com.dranotix.purchase.internal.ui.checkout

import android.app.Application
import android.os.Looper
import app.analytics.AnalyticsAppIDs
import app.analytics.CheckoutAnalyticsListener
import app.analytics.TMPurchaseOrder
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.internal.MarketPlaceDI
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A completed checkout, as the checkout screen's view model reports it to the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {

    /**
     * Each completion appends its event and order as a pair, so completed.single() fails if none
     * or more than one arrived.
     */
    private val completed = mutableListOf<Pair<DiscoveryEvent, TMPurchaseOrder>>()
    /**
     * Dismissal reasons, in the order they arrive.
     */
    private val ended = mutableListOf<TMCheckoutEndReason>()

    /**
     * Only the dismiss and complete callbacks record anything; the other five do nothing.
     */
    private val listener = object : CheckoutAnalyticsListener {
        override fun onTicketSelectionStart(event: DiscoveryEvent) {}
        override fun onTicketSelectionDismiss(event: DiscoveryEvent, reason: TMTicketSelectionEndReason) {}
        override fun onCheckoutStart(event: DiscoveryEvent) {}
        override fun onCheckoutDismiss(event: DiscoveryEvent, reason: TMCheckoutEndReason) { ended += reason }
        override fun onCheckoutComplete(event: DiscoveryEvent, order: TMPurchaseOrder) { completed += event to order }
        override fun onPurchaseSubPage(event: DiscoveryEvent, subPage: TMPurchaseSubPage) {}
        override fun onPurchaseMenuItemSelected(event: DiscoveryEvent, menuItemSelected: TMPurchaseMenuItem) {}
    }

    @Test
    fun completedOrderReachesTheHostWithItsTotals() {
        val app = RuntimeEnvironment.getApplication()
        // Voltron is set up with a default config before the view model is fetched from Koin, the
        // same order PurchaseViewModelTest follows.
        Voltron.with(app, VoltronConfig.Builder().build(), GoogleAnalytics(0))
        // The Koin application receives the Android context before any get() call that resolves
        // from it.
        MarketPlaceDI.koinApplication.androidContext(app)
        val viewModel: CheckoutViewModel = MarketPlaceDI.koinApplication.koin.get()
        val event = DiscoveryEvent(discoveryId = "E1", name = "Finals, game 7")

        // After the checkout params come null, the listener, null and the app IDs; only the
        // listener is observed here.
        viewModel.onLoad(
            TMPurchaseWebsiteConfiguration("E1", TMMarketDomain.US),
            CheckoutParams("https://checkout.tixhub.example/checkout/order/1", "token", event),
            null, listener, null, AnalyticsAppIDs("installer", "app")
        )
        // The JSON has no event name. The order's identifier, quantity, total and venue come from
        // orderID, ticketQuantity, grandTotal and venueName, while eventName is asserted below to
        // equal the DiscoveryEvent's name.
        viewModel.checkoutJavaScriptInterface.didCompleteOrder(
            """{"orderID":"O-77","ticketQuantity":2,"grandTotal":240.5,"currencyCode":"USD","venueName":"Arena"}"""
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(TMCheckoutEndReason.UserCompletedPurchase), ended)
        val (reported, order) = completed.single()
        assertEquals(event, reported)
        assertEquals("O-77", order.identifier)
        assertEquals(2, order.ticketQuantity)
        // grandTotal is nullable, and 240.5 must match exactly, since the delta is 0.0.
        assertEquals(240.5, order.grandTotal!!, 0.0)
        assertEquals("Finals, game 7", order.eventName)
        assertEquals("Arena", order.venueName)
    }
}
