/*
 * Sends a purchase-page screen view to the analytics tracker for the selected event. It returns
 * without tracking when no event is selected. Venue id and name come from the event's first venue,
 * and app ids come from the view model.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.ScreenName
import analytics.GoogleAnalyticsConfiguration

internal suspend fun trackPurchaseScreen(viewModel: PurchaseViewModel) {
    val event = viewModel.selectedEvent ?: return
    // A missing venue list or missing app ids leave those fields null. userLoggedIn becomes text
    // such as "Login Status: true".
    viewModel.analyticsTracker.trackData(
        GoogleAnalyticsConfiguration(
            screenName = ScreenName.PURCHASE_PAGE,
            screenClass = Event.EDP,
            pagePath = event.name,
            venueId = event.venues?.firstOrNull()?.discoveryId,
            pageURL = event.shareURL,
            userLoggedIn = "Login Status: ${viewModel.isUserLoggedIn()}",
            venueName = event.venues?.firstOrNull()?.name,
            appId = viewModel.analyticsAppIds?.appID,
            appInstallerId = viewModel.analyticsAppIds?.appInstallerID,
            appName = viewModel.analyticsAppIds?.appID
        ),
        TicketListenerSucceededLogger,
        TicketListenerFailedLogger
    )
}
