/*
 * Implements TransferSellHandler by delegating every action to
 * NAMWebPageSettings.openWebWithCookie, differing only in the NAMFlow passed. Sell and transfer
 * supply the event id alone, while cancel-posting and edit-listing also pass the posting id
 * positionally as the second argument.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent

class TransferSellNAMHandler(
    private val namWebPageSettings: NAMWebPageSettings
) : TransferSellHandler {

    override fun sell(eventId: String): Intent =
        namWebPageSettings.openWebWithCookie(eventId, flow = NAMWebPageSettings.NAMFlow.SELL)

    override fun transfer(eventId: String): Intent =
        namWebPageSettings.openWebWithCookie(eventId, flow = NAMWebPageSettings.NAMFlow.TRANSFER)

    override fun cancelPosting(eventId: String, postingId: String): Intent =
        namWebPageSettings.openWebWithCookie(eventId, postingId, NAMWebPageSettings.NAMFlow.CANCEL_POSTING)

    override fun editListing(eventId: String, postingId: String): Intent =
        namWebPageSettings.openWebWithCookie(eventId, postingId, NAMWebPageSettings.NAMFlow.EDIT_LISTING)
}
