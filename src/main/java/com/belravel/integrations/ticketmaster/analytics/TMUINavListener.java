/*
 * Forwards each purchase-flow navigation callback to two analytics sinks. Each handler first
 * records the step with AnalyticsManager, keyed by the event's discovery ID. It then posts a
 * matching event object, built from the same arguments, on the bus obtained by the name
 * ANALYTICS_BUS. Because of that order, a bus subscriber sees the event only after
 * AnalyticsManager has already been called for it.
 */
package com.belravel.integrations.ticketmaster.analytics;

import com.dranotix.purchase.Event;
import com.dranotix.purchase.Order;
import com.dranotix.purchase.UserNavigationListener;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.RxBus;
import com.belravel.integrations.ticketmaster.analytics.events.AnalyticsEventTMPurchaseCheckoutComplete;
import com.belravel.integrations.ticketmaster.analytics.events.AnalyticsEventTMPurchaseCheckoutDismiss;
import com.belravel.integrations.ticketmaster.analytics.events.AnalyticsEventTMPurchaseCheckoutStart;
import com.belravel.integrations.ticketmaster.analytics.events.AnalyticsEventTMPurchaseSelectionDismiss;
import com.belravel.integrations.ticketmaster.analytics.events.AnalyticsEventTMPurchaseSelectionStart;

import org.jetbrains.annotations.NotNull;

public class TMUINavListener implements UserNavigationListener
{
    /**
     * Holds no state, because every handler reaches the static AnalyticsManager and looks the
     * named bus up on each call, so one instance can be shared freely.
     */
    public TMUINavListener()
    {

    }

    public void onCheckoutStart(@NotNull Event event)
    {
        AnalyticsManager.registerTMPurchaseCheckoutStart(event.getDiscoveryID());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseCheckoutStart(event));
    }

    public void onCheckoutComplete(@NotNull Event event, @NotNull Order order)
    {
        // Completion is the only step that also passes the order's ID alongside the discovery ID.
        AnalyticsManager.registerTMPurchaseCheckoutComplete(event.getDiscoveryID(), order.getId());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseCheckoutComplete(event, order));
    }

    public void onCheckoutDismiss(@NotNull Event event, @NotNull CheckoutDismissalReason reason)
    {
        // The reason reaches AnalyticsManager as its enum constant name, while the bus event
        // carries the enum value itself.
        AnalyticsManager.registerTMPurchaseCheckoutDismiss(event.getDiscoveryID(), reason.name());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseCheckoutDismiss(event, reason));
    }

    public void onTicketSelectionStart(@NotNull Event event)
    {
        AnalyticsManager.registerTMPurchaseTicketSelectionStart(event.getDiscoveryID());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseSelectionStart(event));
    }

    public void onTicketSelectionDismiss(@NotNull Event event)
    {
        AnalyticsManager.registerTMPurchaseTicketSelectionDismiss(event.getDiscoveryID());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseSelectionDismiss(event));
    }
}
