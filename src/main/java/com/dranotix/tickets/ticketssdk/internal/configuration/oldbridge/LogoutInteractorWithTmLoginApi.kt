/*
 * Implements logout by delegating to TMLoginApi.logOutAll, obtaining the API instance from a
 * Context when only a Context is given.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context
import com.dranotix.tickets.login.TMLoginApi

internal class LogoutInteractorWithTmLoginApi(private val tmLoginApi: TMLoginApi) : LogoutInteractor {
    constructor(context: Context) : this(TMLoginApi.getInstance(context))

    override fun logout() {
        tmLoginApi.logOutAll()
    }
}
