package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi

/**
 * The token source of a backend. A team configured for SportXR signs in there only, so both
 * backends read its token.
 */
fun TMLoginApi.BackendName.toClientType(context: Context): AuthSource =
    if (ConfigManager.getInstance(context).isSportXR == true) {
        AuthSource.SPORTXR
    } else when (this) {
        TMLoginApi.BackendName.HOST -> AuthSource.HOST
        TMLoginApi.BackendName.ARCHTICS -> AuthSource.ARCHTICS
    }
