package com.dranotix.purchase.internal.ui.ticket

internal suspend fun updateTicketUrlForEvent(
    viewModel: PurchaseViewModel,
    eventId: String
) {
    // Reads the current value once; if it is null, the title and URL stay unchanged.
    val selectedEvent = viewModel.fetchEventDetailsOf(eventId).value
    selectedEvent?.let {
        viewModel.updateEventTitleOf(it)
        viewModel.updateTicketUrlOf(it)
    }
}
