/*
 * Blocks to read a token for a source from the singleton's authentication client, returning an
 * empty string when the client or the token is null.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.runBlocking

internal class TokenGetterWithSingleton : TokenGetter {
    override fun getToken(clientType: AuthSource): String {
        return runBlocking {
             TicketsSDKSingleton.getTMAuthentication()?.getToken(clientType)?: ""
        }

    }
}
