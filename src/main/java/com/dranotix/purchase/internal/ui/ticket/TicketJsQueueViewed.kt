/*
 * Handles the queue being viewed on the purchase page. When an event is selected, it opens the
 * smart-queue sub page and sends one analytics record for that event. It then logs a line when a
 * host token is held and params were passed.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.action.TMPurchaseSubPage
import analytics.GoogleAnalyticsConfiguration
import logging.Logger2
import kotlinx.coroutines.CoroutineScope

internal class TicketJsQueueViewed(
    private val viewModel: PurchaseViewModel,
    private val params: Map<String, Any>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Without a selected event, neither the sub page nor the analytics call happens. Inside
        // apply, name, shareURL and venues belong to that event.
        viewModel.selectedEvent?.apply {
            viewModel.ticketSelectionListener?.openSubPage(this, TMPurchaseSubPage.EdpSmartQueue)
            // Venue name and ID come from the first venue only, and both are null when venues is
            // null or empty. Login status goes out as a custom dimension, and the shared callbacks
            // only log the outcome.
            viewModel.analyticsTracker.trackData(
                data = GoogleAnalyticsConfiguration(
                    appInstaller = viewModel.analyticsAppIds?.appInstallerID,
                    userId = viewModel.analyticsAppIds?.appInstallerID,
                    appId = viewModel.analyticsAppIds?.appID,
                    screen = ScreenName.PURCHASE_PAGE,
                    category = Event.SQ,
                    actionWithLabel = name,
                    storeUrl = shareURL,
                    venueName = venues?.firstOrNull()?.name,
                    venueId = venues?.firstOrNull()?.discoveryId,
                    customDimension = "Login Status: ${viewModel.isUserLoggedIn()}"
                ),
                successCallback = analyticsSuccess,
                failureCallback = analyticsFailure
            )
        }
        // Only logs, and changes no state. It writes a line when the token is non-empty and params
        // has entries.
        viewModel.tmAuthentication.getToken(AuthSource.HOST).let {
            if (!it.isNullOrEmpty()) {
                if (params.isNotEmpty())
                    Logger2.i("PurchaseViewModel didViewQueueIt while login status is true")
            }
        }

    }
}
