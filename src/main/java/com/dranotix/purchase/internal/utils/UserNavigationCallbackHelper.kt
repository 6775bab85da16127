/*
 * Forwards checkout and ticket-selection milestones to the navigation listener held by the
 * purchase singleton, converting the event, and on completion also the order, for analytics first.
 * When no listener is set or its reference yields null, the safe call skips the whole call, and
 * the conversions are skipped with it.
 */
package com.dranotix.purchase.internal.utils

import com.dranotix.purchase.TicketmasterPurchase
import com.dranotix.purchase.UserNavigationListener
import order.OrderData
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData

internal fun fireOnCheckoutStartCallback(event: DiscoveryEventDetailsData) {
    getUserNavigationListener()?.onCheckoutStart(getEventForAnalytics(event))
}

internal fun fireOnCheckoutCompleteCallback(event: DiscoveryEventDetailsData, orderData: OrderData) {
    getUserNavigationListener()?.onCheckoutComplete(getEventForAnalytics(event),
            getOrderForAnalytics(orderData))
}

internal fun fireOnCheckoutDismissCallback(event: DiscoveryEventDetailsData,
                                           reason: UserNavigationListener.CheckoutDismissalReason) {
    getUserNavigationListener()?.onCheckoutDismiss(getEventForAnalytics(event), reason)
}

internal fun fireOnTicketSelectionStartCallback(event: DiscoveryEventDetailsData) {
    getUserNavigationListener()?.onTicketSelectionStart(getEventForAnalytics(event))
}

internal fun fireOnTicketSelectionDismissCallback(event: DiscoveryEventDetailsData) {
    getUserNavigationListener()?.onTicketSelectionDismiss(getEventForAnalytics(event))
}

/**
 * The listener is looked up again on every call, so registering or clearing it takes effect on the
 * next event.
 */
private fun getUserNavigationListener(): UserNavigationListener? =
        TicketmasterPurchase.getInstance().userNavigationListener?.get()
