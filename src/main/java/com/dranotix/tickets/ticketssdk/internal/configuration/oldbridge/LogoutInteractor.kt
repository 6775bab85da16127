package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

/** Signs the user out of the tickets SDK's own session. */
interface LogoutInteractor {
    fun logout()
}
