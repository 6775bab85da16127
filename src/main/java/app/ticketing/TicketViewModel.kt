/*
 * Receives ticket-selection and checkout callbacks as a CheckoutAnalyticsListener, logs them and
 * republishes them through SingleEventLiveData fields that UI code can observe. Every publish uses
 * postValue, so the callbacks may run off the main thread. Order completion is published as an
 * (order, event) pair and checkout dismissal as (event, reason). Dismissals are forwarded only for
 * explicit user-dismissal reasons, and checkout start also reports whether the tickets SDK is
 * ready.
 */
package app.ticketing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.analytics.CheckoutAnalyticsListener
import app.analytics.TMPurchaseOrder
import app.location.SingleEventLiveData
import logging.Logger2
import com.daltafen.ui.utils.isTicketsSdkReady
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import javax.inject.Inject

class TicketViewModel @Inject constructor(
    private val context: Application,
) : AndroidViewModel(context), CheckoutAnalyticsListener {
    /**
     * Pairs are posted as (order, event), which reverses the argument order of onCheckoutComplete.
     */
    val orderCompletedEvents = SingleEventLiveData<Pair<TMPurchaseOrder, DiscoveryEvent>>()

    val checkoutDismissedEvents =
        SingleEventLiveData<Pair<DiscoveryEvent, TMCheckoutEndReason>>()
    val checkoutStartEvents = SingleEventLiveData<DiscoveryEvent>()
    val ticketSelectionStartEvents = SingleEventLiveData<DiscoveryEvent>()
    val ticketSelectionDismissedEvents = SingleEventLiveData<DiscoveryEvent>()
    /**
     * Posted only from onCheckoutStart, carrying the result of
     * TicketsSDKSingleton.isTicketsSdkReady() read at that moment.
     */
    val ticketsSdkReady = SingleEventLiveData<Boolean>()

    override fun onTicketSelectionDismiss(
        event: DiscoveryEvent,
        reason: TMTicketSelectionEndReason,
    ) {
        // Invoked when Ticket Selection page is dismissed
        when (reason) {
            // Other end reasons fall through to the empty branch, so observers see only
            // user-initiated dismissals.
            TMTicketSelectionEndReason.UserDismissedTicketSelection -> {
                Logger2.tag("TicketMasterViewModel")
                    .log("onTicketSelectionDismiss ${event.hostId}, ${event.discoveryId}")
                ticketSelectionDismissedEvents.postValue(event)
            }
            else -> {}
        }
    }

    override fun onCheckoutDismiss(
        event: DiscoveryEvent,
        reason: TMCheckoutEndReason,
    ) {
        // Invoked when Checkout page is dismissed
        when (reason) {
            TMCheckoutEndReason.UserDismissedCheckout -> {
                Logger2.tag("TicketMasterViewModel")
                    .log("onCheckoutDismiss ${event.hostId}, ${event.discoveryId}")
                // The reason stays in the pair even though it can only be UserDismissedCheckout
                // here.
                checkoutDismissedEvents.postValue(Pair(event, reason))
            }
            else -> {}
        }
    }

    override fun onCheckoutStart(event: DiscoveryEvent) {
        // Invoked when Checkout page is started
        Logger2.tag("TicketMasterViewModel")
            .log("onCheckoutStart ${event.hostId}, ${event.discoveryId}")
        // The start event is posted before the readiness flag. Because both use postValue,
        // observers receive them later on the main thread rather than inside this call.
        checkoutStartEvents.postValue(event)
        ticketsSdkReady.postValue(TicketsSDKSingleton.isTicketsSdkReady())
    }

    override fun onCheckoutComplete(event: DiscoveryEvent, order: TMPurchaseOrder) {
        // Invoked when Checkout page is completed
        Logger2.tag("TicketMasterViewModel")
            .log("onCheckoutComplete ${event.hostId}, ${event.discoveryId}")
        orderCompletedEvents.postValue(Pair(order, event))
    }

    override fun onPurchaseSubPage(event: DiscoveryEvent, subPage: TMPurchaseSubPage) {
        // Invoked when Sub page is started
    }

    override fun onTicketSelectionStart(event: DiscoveryEvent) {
        // Invoked when Ticket Selection page is started
        Logger2.tag("TicketMasterViewModel")
            .log("onTicketSelectionStart ${event.hostId}, ${event.discoveryId}")
        ticketSelectionStartEvents.postValue(event)
    }

    override fun onPurchaseMenuItemSelected(
        event: DiscoveryEvent,
        menuItemSelected: TMPurchaseMenuItem,
    ) {
        // Call back for Analytics Tracking Optional Menu Items.
    }
}
