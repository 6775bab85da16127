package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.AuthSource

/** Gives the stored access token of a source (blank when signed out). */
interface TokenGetter {
    fun getToken(clientType: AuthSource): String
}
