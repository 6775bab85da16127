/*
 * Implemented by the invite details screen: showDetails takes the whole UI model and showError the
 * message to display.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.interactions

import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/** What the invite details screen shows. */
interface EventDetailsUIActions {
    fun showDetails(event: EventDetailUIModel)
    fun showError(errorMsg: String)
    fun showLoading()
}
