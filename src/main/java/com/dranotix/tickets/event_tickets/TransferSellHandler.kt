package com.dranotix.tickets.event_tickets

import android.content.Intent

/** Builds the intents of the sell, transfer and posting web pages of an event. */
interface TransferSellHandler {
    fun sell(eventId: String): Intent
    fun transfer(eventId: String): Intent
    fun cancelPosting(eventId: String, postingId: String): Intent
    fun editListing(eventId: String, postingId: String): Intent
}
