package com.dranotix.tickets.ticketssdk

/** Implemented by a host activity that wants to hear when the signed-in session has expired. */
interface SessionExpiredHandler {
    fun onSessionExpired()
}
