/*
 * Looks up the event by id. If the returned live data already holds a value, updates the title,
 * then the ticket URL.
 */
package com.dranotix.purchase.internal.ui.ticket

internal suspend fun updateTicketUrlForEvent(
    viewModel: PurchaseViewModel,
    eventId: String
) {
    val selectedEvent = viewModel.fetchEventDetails(eventId).value
    selectedEvent?.let {
        viewModel.updateEventTitle(it)
        viewModel.updateTicketUrl(it)
    }
}
