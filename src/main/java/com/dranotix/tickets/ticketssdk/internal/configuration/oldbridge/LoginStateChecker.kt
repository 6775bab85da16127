/*
 * Treats the user as logged into the host when the HOST token is non-blank, using the
 * singleton-backed getter by default.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.AuthSource

internal class LoginStateChecker(private val tokenGetter: TokenGetter) {
    constructor() : this(TokenGetterWithSingleton())

    fun isLoggedIntoHost(): Boolean {
        return tokenGetter.getToken(AuthSource.HOST).isNotBlank()
    }
}
